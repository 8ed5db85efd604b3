// Stand-in for the maker's library com.calnobex.backlinks: the backlink sources.
package com.calnobex.backlinks.api;

public class BacklinkSourceList {
    public static final BacklinkSourceType BLEX_BACKLINK_SOURCE_TYPE = new BacklinkSourceType("BLEX");
}
