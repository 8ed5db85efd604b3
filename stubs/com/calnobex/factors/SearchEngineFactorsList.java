// Stand-in for the maker's library com.calnobex.factors: the factor types the application knows.
package com.calnobex.factors;

import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.factors.data.AlexaPopularityResult;
import com.calnobex.factors.data.PageInfo;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SearchEngineFactorsList {
    public static final SearchEngineFactorType<IP> DOMAIN_IP_FACTOR_TYPE = new SearchEngineFactorType<>("Domain IP");
    public static final SearchEngineFactorType<Integer> TOTAL_LINKS_FACTOR_TYPE = new SearchEngineFactorType<>("Total links");
    public static final SearchEngineFactorType<Integer> EXTERNAL_LINKS_FACTOR_TYPE = new SearchEngineFactorType<>("External links");
    public static final SearchEngineFactorType<PageInfo> EXTRA_PAGE_INFO_FACTOR_TYPE = new SearchEngineFactorType<>("Page info");
    public static final SearchEngineFactorType<Integer> HTTP_RESPONSE_CODE_FACTOR_TYPE = new SearchEngineFactorType<>("HTTP response code");
    public static final SearchEngineFactorType<Integer> BLEX_PAGE_RANK = new SearchEngineFactorType<>("InLink Rank");
    public static final SearchEngineFactorType<Integer> BLEX_DOMAIN_RANK = new SearchEngineFactorType<>("Domain InLink Rank");
    public static final SearchEngineFactorType<Integer> DOMAIN_GOOGLE_PR = new SearchEngineFactorType<>("Domain PageRank");
    public static final SearchEngineFactorType<Integer> PAGE_GOOGLE_PR = new SearchEngineFactorType<>("PageRank");
    public static final SearchEngineFactorType<AlexaPopularityResult> ALEXA = new SearchEngineFactorType<>("Alexa rank");
    public static final SearchEngineFactorType<Date> DOMAIN_AGE_FACTOR_TYPE = new SearchEngineFactorType<>("Domain age");

    private static final SearchEngineFactorsList INSTANCE = new SearchEngineFactorsList();

    private final Map<String, SearchEngineFactorType<?>> types = new HashMap<>();

    private SearchEngineFactorsList() {
        for (SearchEngineFactorType<?> type : Arrays.asList(DOMAIN_IP_FACTOR_TYPE, TOTAL_LINKS_FACTOR_TYPE, EXTERNAL_LINKS_FACTOR_TYPE,
                EXTRA_PAGE_INFO_FACTOR_TYPE, HTTP_RESPONSE_CODE_FACTOR_TYPE, BLEX_PAGE_RANK, BLEX_DOMAIN_RANK, DOMAIN_GOOGLE_PR,
                PAGE_GOOGLE_PR, ALEXA, DOMAIN_AGE_FACTOR_TYPE)) {
            types.put(type.getName(), type);
        }
    }

    public static SearchEngineFactorsList getInstance() {
        return INSTANCE;
    }

    /** The factor type of the given name, or null. */
    @SuppressWarnings("unchecked")
    public <T extends Comparable> SearchEngineFactorType<T> getPopularityAnalyzerType(String name) {
        return (SearchEngineFactorType<T>) types.get(name);
    }
}
