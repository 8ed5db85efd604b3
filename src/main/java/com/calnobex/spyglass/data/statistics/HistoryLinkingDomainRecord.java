/*
 * A stored history entry for one linking domain: the domain as a string, a long rank, and its
 * first-seen and lost dates. All of these are set in the list-parented constructor, and no setters
 * exist.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.LongValueField;
import com.calnobex.commons.data.field.StringValueField;

import java.util.Date;

public class HistoryLinkingDomainRecord extends RecordBean {
    /**
     * The domain is kept as a plain string, not as a UnicodeURL.
     */
    private static final StringValueField<HistoryLinkingDomainRecord> domain = new StringValueField<>("domain", HistoryLinkingDomainRecord.class);
    private static final LongValueField<HistoryLinkingDomainRecord> inlinkRank = new LongValueField<>("inlinkRank", HistoryLinkingDomainRecord.class);
    private static final DateValueField<HistoryLinkingDomainRecord> firstSeen = new DateValueField<>("firstSeen", HistoryLinkingDomainRecord.class);
    private static final DateValueField<HistoryLinkingDomainRecord> lostDate = new DateValueField<>("lostDate", HistoryLinkingDomainRecord.class);

    public HistoryLinkingDomainRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    public HistoryLinkingDomainRecord(HistoryLinkingDomainList list, String domain, long inlinkRank, Date firstSeen, Date lostDate) {
        // Either date may be passed as null.
        super(list);
        set(HistoryLinkingDomainRecord.domain, domain);
        set(HistoryLinkingDomainRecord.inlinkRank, inlinkRank);
        set(HistoryLinkingDomainRecord.firstSeen, firstSeen);
        set(HistoryLinkingDomainRecord.lostDate, lostDate);
    }

    public String getDomain() {
        return get(domain);
    }

    public long getInlinkRank() {
        return get(inlinkRank);
    }

    public Date getFirstSeen() {
        return get(firstSeen);
    }

    public Date getLostDate() {
        return get(lostDate);
    }
}
