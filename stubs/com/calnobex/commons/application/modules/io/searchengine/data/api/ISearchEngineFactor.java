// Stand-in for the maker's library com.calnobex.commons: a factor value of a record.
package com.calnobex.commons.application.modules.io.searchengine.data.api;

public interface ISearchEngineFactor<T> {
    T getFactorValue();
}
