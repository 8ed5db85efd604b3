// Stand-in for the maker's library com.calnobex.commons: makes the predefined settings of a data group.
package com.calnobex.commons.application.modules.datagroup.data;

import com.calnobex.commons.application.modules.datagroup.data.settings.DataGroupSettings;

public interface DataGroupPredefinedSettingsFactory<E> {
    /** The predefined settings of the group, or null where it has none. */
    DataGroupSettings createPredefinedSettings(E id);
}
