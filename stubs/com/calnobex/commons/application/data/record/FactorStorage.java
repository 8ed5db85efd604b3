// Stand-in for the maker's library com.calnobex.commons: a record that holds ranking factors.
package com.calnobex.commons.application.data.record;

import com.calnobex.commons.application.modules.io.searchengine.data.api.ISearchEngineFactor;
import com.calnobex.factors.FactorType;

public interface FactorStorage {
    <T extends Comparable> ISearchEngineFactor<T> getRankingFactor(FactorType<T> type);
}
