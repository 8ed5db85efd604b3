/*
 * A stored statistics entry pairing an anchor URL string with a long count. Both values are set in
 * the list-parented constructor, and the class has no setters.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.LongValueField;
import com.calnobex.commons.data.field.StringValueField;

public class AnchorUrlRecord extends RecordBean {
    private static final StringValueField<AnchorUrlRecord> url = new StringValueField<>("url", AnchorUrlRecord.class);
    private static final LongValueField<AnchorUrlRecord> count = new LongValueField<>("count", AnchorUrlRecord.class);

    public AnchorUrlRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    public AnchorUrlRecord(AnchorUrlRecordList list, String url, long count) {
        // The URL is kept as a plain string, not as a UnicodeURL.
        super(list);
        set(AnchorUrlRecord.url, url);
        set(AnchorUrlRecord.count, count);
    }

    public String getUrl() {
        return get(url);
    }

    public long getCount() {
        return get(count);
    }
}
