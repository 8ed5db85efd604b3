package com.calnobex.spyglass.data.util;

import com.calnobex.commons.application.modules.datagroup.data.settings.DataGroupSettings;

/**
 * Predefined settings of the backlink authority group.
 */
public class BacklinkAuthorityDataGroupSettings extends DataGroupSettings {
    public BacklinkAuthorityDataGroupSettings() {
        super("InLink Rank", "Domain InLink Rank");
    }
}
