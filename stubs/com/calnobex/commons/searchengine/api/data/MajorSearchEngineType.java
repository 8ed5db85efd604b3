// Stand-in for the maker's library com.calnobex.commons: the family a search engine type belongs to.
package com.calnobex.commons.searchengine.api.data;

import java.io.Serializable;

public class MajorSearchEngineType implements Serializable {
    public static final MajorSearchEngineType GOOGLE = new MajorSearchEngineType("Google", MajorType.SEARCH_ENGINE);
    public static final MajorSearchEngineType BING = new MajorSearchEngineType("Bing", MajorType.SEARCH_ENGINE);
    public static final MajorSearchEngineType GOOGLE_ANALYTICS = new MajorSearchEngineType("Google Analytics", MajorType.ANALYTICS);

    private final String name;
    private final MajorType majorType;

    private MajorSearchEngineType(String name, MajorType majorType) {
        this.name = name;
        this.majorType = majorType;
    }

    public MajorType getMajorType() {
        return majorType;
    }

    @Override
    public String toString() {
        return name;
    }

    public enum MajorType {
        SEARCH_ENGINE,
        ANALYTICS
    }
}
