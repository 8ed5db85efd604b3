// Stand-in for the maker's library com.calnobex.commons: writes data-group choices as scheduled task parameters.
package com.calnobex.commons.application.modules.commands.util;

import com.calnobex.commons.application.modules.datagroup.data.settings.DataGroupSettings;

import java.util.List;
import java.util.stream.Collectors;

public class SchedulerDataGroupUtil {
    public static String serializeDataGroups(List dataGroups) {
        return ((List<?>) dataGroups).stream().map(String::valueOf).collect(Collectors.joining(","));
    }

    public static String serializedDataGroupSettings(DataGroupSettings settings) {
        return String.join(",", settings.getFactorNames());
    }
}
