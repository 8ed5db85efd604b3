/*
 * Holds a link's penalty risk score as a Number together with the rules that produced it. Scores
 * come from a sum over rules, or are given directly via the factory methods. When some required
 * factors are not yet available, the score is the NOT_CALCULATED marker and the missing factor
 * types travel with it in searchEngineTypes. Instances sort by their integer score.
 */
package com.calnobex.spyglass.data.util;

import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.spyglass.data.penaltyrisk.PenaltyRiskRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PenaltyRisk extends Number implements Comparable<PenaltyRisk> {


    /**
     * Score marker for a link that could not be scored yet; isCalculated compares against it.
     */
    public static final int NOT_CALCULATED = -1;

    private int risk;
    private Collection<PenaltyRiskRule> riskRules = Collections.emptyList();
    /**
     * Filled only for not-calculated risks, listing the factor types that must be fetched before
     * scoring can succeed.
     */
    private transient List<SearchEngineFactorType<?>> searchEngineTypes = new ArrayList<>();

    private PenaltyRisk(int risk) {
        this.risk = risk;
    }

    private PenaltyRisk(int risk, Collection<PenaltyRiskRule> riskRules) {
        this.risk = risk;
        this.riskRules = riskRules;
    }

    public static PenaltyRisk createNotCalculatedLinkRisk() {
        return createImitative(NOT_CALCULATED);
    }

    /**
     * Builds a score with no rules attached, so getRiskRules returns the empty list.
     */
    public static PenaltyRisk createImitative(int risk) {
        return new PenaltyRisk(risk);
    }

    /**
     * Rounds the given number half-up, so 42.5 becomes 43.
     */
    public static PenaltyRisk createCumulative(Number risk, Collection<PenaltyRiskRule> risks) {
        return new PenaltyRisk((int)Math.round(risk.doubleValue()), risks);
    }

    /**
     * Scores the rules via PenaltyRiskUtils.calcSum, which yields 0 to 100 or 0 when any non-calc
     * rule is present.
     */
    public PenaltyRisk(Collection<PenaltyRiskRule> riskRules) {
        this.riskRules = riskRules;
        this.risk = PenaltyRiskUtils.calcSum(riskRules);
    }

    public List<SearchEngineFactorType<?>> getSearchEngineTypes() {
        return this.searchEngineTypes;
    }

    public void setSearchEngineTypes(List<SearchEngineFactorType<?>> searchEngineTypes) {
        this.searchEngineTypes = searchEngineTypes;
    }

    public int getRisk() {
        return this.risk;
    }

    public boolean isCalculated() {
        return this.risk != NOT_CALCULATED;
    }

    public Collection<PenaltyRiskRule> getRiskRules() {
        return this.riskRules;
    }

    /**
     * Orders by raw score, so NOT_CALCULATED (-1) sorts before every computed score of 0 or more.
     */
    @Override
    public int compareTo(@NotNull PenaltyRisk o) {
        return this.risk - o.risk;
    }

    @Override
    public int intValue() {
        return this.risk;
    }

    @Override
    public long longValue() {
        return this.risk;
    }

    @Override
    public float floatValue() {
        return this.risk;
    }

    @Override
    public double doubleValue() {
        return this.risk;
    }
}
