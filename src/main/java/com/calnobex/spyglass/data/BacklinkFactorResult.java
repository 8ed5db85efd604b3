/*
 * Collects factor values that share one check date, keyed by factor type. setValue overwrites any
 * earlier value stored for the same key.
 */
package com.calnobex.spyglass.data;

import com.calnobex.factors.SearchEngineFactorType;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BacklinkFactorResult {
    private final Map<SearchEngineFactorType<Comparable>, Comparable> valuesMap = new HashMap<>();
    private final Date checkDate;

    public BacklinkFactorResult(Date checkDate) {
        this.checkDate = checkDate;
    }

    public void setValue(SearchEngineFactorType key, Comparable value) {
        valuesMap.put(key, value);
    }

    /**
     * Returns the live map rather than a copy, so changes made by a caller affect this object.
     */
    public Map<SearchEngineFactorType<Comparable>, Comparable> getMap() {
        return valuesMap;
    }

    public Date getCheckDate() {
        return checkDate;
    }
}
