// Stand-in for the maker's library com.calnobex.commons: the numbers of new and lost backlinks of one day in the BLEX index.
package com.calnobex.commons.io.blex.api.newlost.backlink;

import java.util.Date;

public class NewLostBacklinksCount {
    private final Date date;
    private final long newCount;
    private final long lostCount;

    public NewLostBacklinksCount(Date date, long newCount, long lostCount) {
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
