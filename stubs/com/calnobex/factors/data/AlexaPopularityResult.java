// Stand-in for the maker's library com.calnobex.factors: the Alexa traffic rank of a site.
package com.calnobex.factors.data;

import com.calnobex.commons.localization.util.LocalizedStringUtil;

import java.io.Serializable;

public class AlexaPopularityResult implements Comparable<AlexaPopularityResult>, Serializable {
    /** The rank is not known. */
    public static final AlexaPopularityResult NA = new AlexaPopularityResult(-1);

    private final int globalRank;

    public AlexaPopularityResult(int globalRank) {
        this.globalRank = globalRank;
    }

    public int getGlobalRank() {
        return globalRank;
    }

    @Override
    public String toString() {
        return globalRank == NA.globalRank ? LocalizedStringUtil.NA_STRING.getString() : String.valueOf(globalRank);
    }

    @Override
    public int compareTo(AlexaPopularityResult o) {
        return Integer.compare(globalRank, o.globalRank);
    }
}
