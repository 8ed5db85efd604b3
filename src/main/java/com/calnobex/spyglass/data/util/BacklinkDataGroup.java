package com.calnobex.spyglass.data.util;

/**
 * The groups of backlink data a collection can be limited to.
 */
public enum BacklinkDataGroup {
    DOMAIN_INFO("domainInfo"),
    BACKLINK_AUTHORITY("backlinkAuthority"),
    INDEXING_IN_SEARCH_ENGINES("indexingInSearchEngines"),
    POPULARITY_IN_SOCIAL_MEDIA("popularityInSocialMedia");

    private final String id;

    BacklinkDataGroup(String id) {
        this.id = id;
    }

    /** The stable id the group is stored under. */
    public String getId() {
        return id;
    }
}
