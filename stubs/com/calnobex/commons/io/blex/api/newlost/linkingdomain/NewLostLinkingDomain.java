// Stand-in for the maker's library com.calnobex.commons: a linking domain that the BLEX index found new or lost.
package com.calnobex.commons.io.blex.api.newlost.linkingdomain;

import java.util.Date;

public class NewLostLinkingDomain {
    private final String domain;
    private final int inlinkRank;
    private final Date firstSeen;
    private final Date date;

    public NewLostLinkingDomain(String domain, int inlinkRank, Date firstSeen, Date date) {
        this.domain = domain;
        this.inlinkRank = inlinkRank;
        this.firstSeen = firstSeen;
        this.date = date;
    }

    public String getDomain() {
        return domain;
    }

    public int getInlinkRank() {
        return inlinkRank;
    }

    public Date getFirstSeen() {
        return firstSeen;
    }

    public Date getDate() {
        return date;
    }
}
