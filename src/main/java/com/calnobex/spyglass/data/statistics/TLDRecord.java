/*
 * Stores a tld string with a long count as one record of a TLDRecordList; the static descriptors
 * name both values, and the getters read them back from this instance.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.LongValueField;
import com.calnobex.commons.data.field.StringValueField;

public class TLDRecord extends RecordBean {
    private static final StringValueField<TLDRecord> tld = new StringValueField<>("tld", TLDRecord.class);
    private static final LongValueField<TLDRecord> count = new LongValueField<>("count", TLDRecord.class);

    public TLDRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    /**
     * Both counts come straight from the arguments; the class prefix in the set calls is needed
     * because the parameters shadow the static descriptors.
     */
    public TLDRecord(TLDRecordList list, String tld, long count) {
        super(list);
        set(TLDRecord.tld, tld);
        set(TLDRecord.count, count);
    }

    public String getTld() {
        return get(tld);
    }

    public long getCount() {
        return get(count);
    }
}
