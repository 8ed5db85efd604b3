// Stand-in for the maker's library com.calnobex.commons: a field holding the factors to check (legacy).
package com.calnobex.commons.application.modules.io.searchengine.data.fields;

import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.data.field.ModifiableField;

public class UseSearchEngineFactorsListField<T> extends ModifiableField<T, UseSearchEngineFactorList> {
    public UseSearchEngineFactorsListField(Class<T> recordClass) {
        super("useSearchEngineFactors", recordClass, UseSearchEngineFactorList.class);
    }
}
