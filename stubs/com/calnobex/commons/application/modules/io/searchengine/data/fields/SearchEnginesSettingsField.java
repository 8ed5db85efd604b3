// Stand-in for the maker's library com.calnobex.commons: a field holding the search engine settings.
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;
import com.calnobex.commons.data.field.ModifiableField;

public class SearchEnginesSettingsField<T> extends ModifiableField<T, SearchEnginesAPIKeys> {
    public SearchEnginesSettingsField(Class<T> recordClass) {
        super("searchEnginesSettings", recordClass, SearchEnginesAPIKeys.class);
    }
}
