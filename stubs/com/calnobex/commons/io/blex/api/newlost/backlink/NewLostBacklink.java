// Stand-in for the maker's library com.calnobex.commons: a backlink that the BLEX index found new or lost.
package com.calnobex.commons.io.blex.api.newlost.backlink;

import java.util.Date;

public class NewLostBacklink {
    private final String urlFrom;
    private final String title;
    private final String anchor;
    private final int domainInlinkRank;
    private final Date firstSeen;
    private final Date date;

    public NewLostBacklink(String urlFrom, String title, String anchor, int domainInlinkRank, Date firstSeen, Date date) {
        this.urlFrom = urlFrom;
        this.title = title;
        this.anchor = anchor;
        this.domainInlinkRank = domainInlinkRank;
        this.firstSeen = firstSeen;
        this.date = date;
    }

    public String getUrlFrom() {
        return urlFrom;
    }

    public String getTitle() {
        return title;
    }

    public String getAnchor() {
        return anchor;
    }

    public int getDomainInlinkRank() {
        return domainInlinkRank;
    }

    public Date getFirstSeen() {
        return firstSeen;
    }

    public Date getDate() {
        return date;
    }
}
