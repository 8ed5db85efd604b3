// Stand-in for the maker's library com.calnobex.commons: the search engine types the application knows.
package com.calnobex.commons.searchengine.api;

import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.searchengine.api.data.MajorSearchEngineType;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class SearchEngineList {
    private static final SearchEngineList INSTANCE = new SearchEngineList();

    private final List<SearchEngineType> types = Arrays.asList(
            new SearchEngineType("Google", MajorSearchEngineType.GOOGLE, Country.USA, true),
            new SearchEngineType("Google.de", MajorSearchEngineType.GOOGLE, new Country("DE", "Germany"), true),
            new SearchEngineType("Bing", MajorSearchEngineType.BING, Country.USA, true),
            new SearchEngineType("Bing Images", MajorSearchEngineType.BING, Country.USA, false),
            new SearchEngineType("Google Analytics", MajorSearchEngineType.GOOGLE_ANALYTICS, null, true));

    public static SearchEngineList getInstance() {
        return INSTANCE;
    }

    public List<SearchEngineType> getSupportedSearchEngineTypes(SearchEngineAcceptor acceptor) {
        return types.stream().filter(acceptor::accept).collect(Collectors.toList());
    }
}
