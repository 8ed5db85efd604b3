package com.calnobex.spyglass.data.util;

import com.calnobex.commons.application.modules.datagroup.data.settings.DataGroupSettings;

/**
 * Predefined settings of the domain info group.
 */
public class BacklinkDomainInfoDataGroupSettings extends DataGroupSettings {
    public BacklinkDomainInfoDataGroupSettings() {
        super("Domain IP", "Domain age", "Alexa rank");
    }
}
