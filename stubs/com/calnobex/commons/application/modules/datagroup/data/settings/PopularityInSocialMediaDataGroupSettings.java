// Stand-in for the maker's library com.calnobex.commons: the predefined settings of the social media group.
package com.calnobex.commons.application.modules.datagroup.data.settings;

public class PopularityInSocialMediaDataGroupSettings extends DataGroupSettings {
    public PopularityInSocialMediaDataGroupSettings() {
        super("Facebook", "Twitter", "Pinterest");
    }
}
