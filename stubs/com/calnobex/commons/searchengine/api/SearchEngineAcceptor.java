// Stand-in for the maker's library com.calnobex.commons: which search engine types a task can use.
package com.calnobex.commons.searchengine.api;

import com.calnobex.commons.localization.stringkey.Country;

import java.util.Arrays;
import java.util.function.Predicate;

public class SearchEngineAcceptor {
    public static final SearchEngineAcceptor BACKLINKS = new SearchEngineAcceptor(SearchEngineType::isBacklinks);

    private final Predicate<SearchEngineType> accepts;

    private SearchEngineAcceptor(Predicate<SearchEngineType> accepts) {
        this.accepts = accepts;
    }

    boolean accept(SearchEngineType type) {
        return accepts.test(type);
    }

    /** Types of the country (or of every country) that one of the acceptors accepts. */
    public static SearchEngineAcceptor getCountryGroupedAcceptor(Country country, SearchEngineAcceptor[] acceptors) {
        return new SearchEngineAcceptor(type -> (type.getCountry() == null || type.getCountry().equals(country))
                && Arrays.stream(acceptors).anyMatch(acceptor -> acceptor.accept(type)));
    }
}
