/*
 * Maps each backlink data group to a fresh settings object so callers get their own default
 * settings per group. Group ids without an entry get null, which the @Nullable contract allows.
 */
package com.calnobex.spyglass.data.util;

import com.calnobex.commons.application.modules.datagroup.data.DataGroupPredefinedSettingsFactory;
import com.calnobex.commons.application.modules.datagroup.data.settings.DataGroupSettings;
import com.calnobex.commons.application.modules.datagroup.data.settings.IndexingInSearchEngineDataGroupSettings;
import com.calnobex.commons.application.modules.datagroup.data.settings.PopularityInSocialMediaDataGroupSettings;

import org.jetbrains.annotations.Nullable;

public class BacklinksDataGroupPredefinedSettingsFactory implements DataGroupPredefinedSettingsFactory<BacklinkDataGroup> {

    @Nullable
    @Override
    public DataGroupSettings createPredefinedSettings(BacklinkDataGroup id) {
        switch (id) {
            case DOMAIN_INFO: return new BacklinkDomainInfoDataGroupSettings();
            case BACKLINK_AUTHORITY: return new BacklinkAuthorityDataGroupSettings();
            case INDEXING_IN_SEARCH_ENGINES: return new IndexingInSearchEngineDataGroupSettings();
            case POPULARITY_IN_SOCIAL_MEDIA: return new PopularityInSocialMediaDataGroupSettings();
            // Any group not listed above lands here. Callers must handle null rather than expect a
            // settings object for every enum value.
            default: {
                return null;
            }
        }
    }

}
