// Stand-in for the maker's library com.calnobex.commons: the ranking factor values of one record, by factor type.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.factors.FactorType;
import com.calnobex.factors.SearchEngineFactorType;

import java.util.HashMap;

public class PopularityMap extends RecordBean {
    private static final ModifiableField<PopularityMap, HashMap> factors = new ModifiableField<>("factors", PopularityMap.class, HashMap.class);
    private static final ModifiableField<PopularityMap, Double> linkValue = new ModifiableField<>("linkValue", PopularityMap.class, Double.class);

    public PopularityMap(Database database, long id, int version) {
        super(database, id, version);
    }

    public PopularityMap(Record owner) {
        super(owner);
        set(factors, new HashMap<FactorType<?>, SearchEngineFactor<?>>());
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable> SearchEngineFactor<T> getFactor(FactorType<T> type) {
        return (SearchEngineFactor<T>) get(factors).get(type);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable> void put(SearchEngineFactorType<T> type, SearchEngineFactor<T> factor) {
        get(factors).put(type, factor);
    }

    public Double getLinkValue() {
        return get(linkValue);
    }

    public void setLinkValue(Double value) {
        set(linkValue, value);
    }
}
