/*
 * Mutable accumulator for the outcome of analysing one backlink. The id and URLs are fixed at
 * construction, while partner validator scan results and factor values with their check dates are
 * added afterwards through addScanResult and addFactorValue. The getters return unmodifiable
 * views, so outside code sees later additions but cannot change the collections directly.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.factors.SearchEngineFactorType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class BacklinkAnalyzeResult {
    private final long id;
    private final UnicodeURL backlinkUrl;
    private final UnicodeURL oldLinkedUrl;
    private final List<PartnerValidatorScanResult> scanResults;
    /**
     * Keyed by factor type, so each factor holds at most one value at a time.
     */
    private final Map<SearchEngineFactorType<Comparable>, FactorValue> factorsValues;

    public BacklinkAnalyzeResult(long id, UnicodeURL backlinkUrl, UnicodeURL oldLinkedUrl) {
        this.id = id;
        this.backlinkUrl = backlinkUrl;
		this.oldLinkedUrl = oldLinkedUrl;
		scanResults = new ArrayList<>();
        factorsValues = new HashMap<>();
    }

    public long getId() {
        return id;
    }

    public @NotNull UnicodeURL getBacklinkUrl() {
        return backlinkUrl;
    }

    public UnicodeURL getOldLinkedUrl() {
        return oldLinkedUrl;
    }

    @NotNull
    public List<PartnerValidatorScanResult> getScanResults() {
        return Collections.unmodifiableList(scanResults);
    }

    public void addScanResult(PartnerValidatorScanResult partnerValidatorScanResult) {
        scanResults.add(partnerValidatorScanResult);
    }

    public @NotNull Map<SearchEngineFactorType<Comparable>, FactorValue> getFactorsValues() {
        return Collections.unmodifiableMap(factorsValues);
    }

    /**
     * Wraps value and checkDate together so each factor keeps the date of its own check. A second
     * call for the same factor type replaces the first pair.
     */
    public void addFactorValue(SearchEngineFactorType<Comparable> factorType, Comparable value,
                               Date checkDate) {
        factorsValues.put(factorType, new FactorValue<>(value, checkDate));
    }

    /**
     * Pairs a comparable factor value with its check date; neither can change after construction.
     */
    public static class FactorValue<T extends Comparable> {
        private final T value;
        private final Date checkDate;

        public FactorValue(T value, Date checkDate) {
            this.value = value;
            this.checkDate = checkDate;
        }

        public T getValue() {
            return value;
        }

        public Date getCheckDate() {
            return checkDate;
        }
    }
}
