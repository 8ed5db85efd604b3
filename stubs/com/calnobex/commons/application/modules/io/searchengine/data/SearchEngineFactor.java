// Stand-in for the maker's library com.calnobex.commons: a factor value of a record.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.application.modules.io.searchengine.data.api.ISearchEngineFactor;
import com.calnobex.factors.FactorType;

import java.io.Serializable;

public class SearchEngineFactor<T extends Comparable> implements ISearchEngineFactor<T>, Serializable {
    private final FactorType<T> type;
    private final T value;

    public SearchEngineFactor(PopularityMap map, FactorType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    public FactorType<T> getType() {
        return type;
    }

    @Override
    public T getFactorValue() {
        return value;
    }
}
