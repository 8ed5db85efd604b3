// Stand-in for the maker's library com.calnobex.commons: a country of a web site or search engine.
package com.calnobex.commons.localization.stringkey;

import java.io.Serializable;

public class Country implements Serializable {
    public static final Country USA = new Country("US", "United States");
    public static final Country NOT_AVAILABLE = new Country("", "n/a");

    private final String code;
    private final String name;

    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Country && code.equals(((Country) o).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
