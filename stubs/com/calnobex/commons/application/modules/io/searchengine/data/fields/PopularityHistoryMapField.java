// Stand-in for the maker's library com.calnobex.commons: a field holding a domain's popularity history.
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistoryMap;
import com.calnobex.commons.data.field.ModifiableField;

public class PopularityHistoryMapField<T> extends ModifiableField<T, PopularityHistoryMap> {
    public PopularityHistoryMapField(Class<T> recordClass) {
        super("domainPopularityHistoryMap", recordClass, PopularityHistoryMap.class);
    }
}
