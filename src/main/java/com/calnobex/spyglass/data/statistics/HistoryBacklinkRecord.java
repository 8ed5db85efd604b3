/*
 * A stored history entry for one backlink: the linking URL, page title, anchor, a long domain
 * rank, and the dates it was first seen and lost. Every value is set once in the list-parented
 * constructor and only read afterwards. The database-based constructor sets nothing itself.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.LongValueField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

public class HistoryBacklinkRecord extends RecordBean {
    /**
     * The URL is stored as a UnicodeURL, unlike the plain string URLs in the anchor statistics.
     */
    private static final URLValueField<HistoryBacklinkRecord> url = new URLValueField<>("url", HistoryBacklinkRecord.class);
    private static final StringValueField<HistoryBacklinkRecord> title = new StringValueField<>("title", HistoryBacklinkRecord.class);
    private static final StringValueField<HistoryBacklinkRecord> anchor = new StringValueField<>("anchor", HistoryBacklinkRecord.class);
    /**
     * A primitive long goes in, so this field is always given a value by the list constructor.
     */
    private static final LongValueField<HistoryBacklinkRecord> domainInlinkRank = new LongValueField<>("domainInlinkRank", HistoryBacklinkRecord.class);
    private static final DateValueField<HistoryBacklinkRecord> firstSeen = new DateValueField<>("firstSeen", HistoryBacklinkRecord.class);
    private static final DateValueField<HistoryBacklinkRecord> lostDate = new DateValueField<>("lostDate", HistoryBacklinkRecord.class);

    public HistoryBacklinkRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    public HistoryBacklinkRecord(HistoryBacklinkList list, UnicodeURL url, String title, String anchor, long domainInlinkRank, Date firstSeen, Date lostDate) {
        // Either date may be passed as null.
        super(list);
        set(HistoryBacklinkRecord.url, url);
        set(HistoryBacklinkRecord.title, title);
        set(HistoryBacklinkRecord.anchor, anchor);
        set(HistoryBacklinkRecord.domainInlinkRank, domainInlinkRank);
        set(HistoryBacklinkRecord.firstSeen, firstSeen);
        set(HistoryBacklinkRecord.lostDate, lostDate);
    }

    public UnicodeURL getUrl() {
        return get(url);
    }

    public String getTitle() {
        return get(title);
    }

    public String getAnchor() {
        return get(anchor);
    }

    public long getDomainInlinkRank() {
        // The stored value is unboxed to long on return.
        return get(domainInlinkRank);
    }

    public Date getFirstSeen() {
        return get(firstSeen);
    }

    public Date getLostDate() {
        return get(lostDate);
    }
}
