// Stand-in for the maker's library com.calnobex.commons: the numbers of new and lost linking domains of one day in the BLEX index.
package com.calnobex.commons.io.blex.api.newlost.linkingdomain;

import java.util.Date;

public class NewLostLinkingDomainsCount {
    private final Date date;
    private final long newCount;
    private final long lostCount;

    public NewLostLinkingDomainsCount(Date date, long newCount, long lostCount) {
        this.date = date;
        this.newCount = newCount;
        this.lostCount = lostCount;
    }

    public Date getDate() {
        return date;
    }

    public long getNewCount() {
        return newCount;
    }

    public long getLostCount() {
        return lostCount;
    }
}
