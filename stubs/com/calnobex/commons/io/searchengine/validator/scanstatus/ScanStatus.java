// Stand-in for the maker's library com.calnobex.commons: the result of checking whether a page links back.
package com.calnobex.commons.io.searchengine.validator.scanstatus;

public enum ScanStatus {
    NOT_YET_CHECKED("Not yet checked", true),
    DOFOLLOW("Links back", true),
    NOFOLLOW("Links back with nofollow", false),
    WRONG_ANCHOR("Links back with another anchor", true),
    LINK_NOT_FOUND("Link not found", false);

    private final String description;
    private final boolean dofollow;

    ScanStatus(String description, boolean dofollow) {
        this.description = description;
        this.dofollow = dofollow;
    }

    String getDescription() {
        return description;
    }

    /** The link passes weight, or is not yet checked and may. */
    public boolean isDofollowStatus() {
        return dofollow;
    }
}
