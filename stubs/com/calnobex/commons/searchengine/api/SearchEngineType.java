// Stand-in for the maker's library com.calnobex.commons: one search engine or data service, for a country or for all.
package com.calnobex.commons.searchengine.api;

import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.searchengine.api.data.MajorSearchEngineType;

import java.io.Serializable;

public class SearchEngineType implements Serializable {
    private final String name;
    private final MajorSearchEngineType majorType;
    private final Country country;
    private final boolean backlinks;

    public SearchEngineType(String name, MajorSearchEngineType majorType, Country country, boolean backlinks) {
        this.name = name;
        this.majorType = majorType;
        this.country = country;
        this.backlinks = backlinks;
    }

    public MajorSearchEngineType getMajorType() {
        return majorType;
    }

    /** The country the engine serves, or null for every country. */
    Country getCountry() {
        return country;
    }

    boolean isBacklinks() {
        return backlinks;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SearchEngineType && name.equals(((SearchEngineType) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
