// Stand-in for the maker's library com.calnobex.factors: a factor that a search engine or index provides.
package com.calnobex.factors;

public class SearchEngineFactorType<T extends Comparable> extends FactorType<T> {
    public SearchEngineFactorType(String name) {
        super(name);
    }
}
