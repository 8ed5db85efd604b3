// Stand-in for the maker's library com.calnobex.commons: which factors of a data group are collected.
package com.calnobex.commons.application.modules.datagroup.data.settings;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DataGroupSettings implements Serializable {
    private final List<String> factorNames;

    public DataGroupSettings(String... factorNames) {
        this.factorNames = Arrays.asList(factorNames);
    }

    public List<String> getFactorNames() {
        return factorNames;
    }
}
