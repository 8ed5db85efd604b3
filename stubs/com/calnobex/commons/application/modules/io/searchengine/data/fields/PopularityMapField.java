// Stand-in for the maker's library com.calnobex.commons: a field holding the ranking factors of a record.
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.data.field.ModifiableField;

public class PopularityMapField<T> extends ModifiableField<T, PopularityMap> {
    public PopularityMapField(String key, Class<T> recordClass) {
        super(key, recordClass, PopularityMap.class);
    }
}
