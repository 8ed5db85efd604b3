// Stand-in for the maker's library com.calnobex.commons: what may be shown to trial users only in part.
package com.calnobex.commons.model;

public interface TrialAware {
    boolean isTrial();
}
