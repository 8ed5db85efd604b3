// Stand-in for the maker's library com.calnobex.commons: the factors to check for a project's domains (a record).
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.factors.SearchEngineFactorType;

import java.util.ArrayList;
import java.util.List;

public class UseSearchEngineFactorList extends RecordBean {
    private static final ModifiableField<UseSearchEngineFactorList, ArrayList> factorTypes = new ModifiableField<>("factorTypes", UseSearchEngineFactorList.class, ArrayList.class);

    public UseSearchEngineFactorList(Database database, long id, int version) {
        super(database, id, version);
    }

    public UseSearchEngineFactorList(Record owner, List<SearchEngineFactorType<?>> factorTypes) {
        super(owner);
        set(UseSearchEngineFactorList.factorTypes, new ArrayList<>(factorTypes));
    }
}
