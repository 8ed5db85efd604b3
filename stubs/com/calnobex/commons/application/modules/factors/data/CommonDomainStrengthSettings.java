// Stand-in for the maker's library com.calnobex.commons: the factors that tell a domain's strength.
package com.calnobex.commons.application.modules.factors.data;

import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.factors.SearchEngineFactorsList;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CommonDomainStrengthSettings {
    public static final List<SearchEngineFactorType<?>> DEFAULT_DOMAIN_FACTORS = Collections.unmodifiableList(Arrays.asList(
            SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE, SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE,
            SearchEngineFactorsList.BLEX_DOMAIN_RANK, SearchEngineFactorsList.ALEXA));
}
