// Stand-in for the maker's library com.calnobex.commons: a field holding a search engine type (legacy).
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.searchengine.api.SearchEngineType;

public class SearchEngineTypeValueField<T> extends ModifiableField<T, SearchEngineType> {
    public SearchEngineTypeValueField(String key, Class<T> recordClass) {
        super(key, recordClass, SearchEngineType.class);
    }
}
