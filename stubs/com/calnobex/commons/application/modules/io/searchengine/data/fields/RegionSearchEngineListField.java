// Stand-in for the maker's library com.calnobex.commons: a field holding a list of search engine types (legacy).
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.searchengine.api.SearchEngineType;

import java.util.ArrayList;

public class RegionSearchEngineListField<T> extends ModifiableField<T, ArrayList<SearchEngineType>> {
    @SuppressWarnings("unchecked")
    public RegionSearchEngineListField(Class<T> recordClass) {
        super("regionSearchEngineList", recordClass, (Class<ArrayList<SearchEngineType>>) (Class<?>) ArrayList.class);
    }
}
