// Stand-in for the maker's library com.calnobex.factors: what a factor parser writes when a value is not available.
package com.calnobex.factors;

public interface IFactorParser {
    String NOT_AVAILABLE_DATA_STR = "n/a";
    String NA_DATA = "N/A";
}
