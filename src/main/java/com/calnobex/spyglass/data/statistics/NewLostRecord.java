/*
 * Stores a pair of long counts, new and lost, as one record under a NewLostHistoryRecordMap; the
 * two static field descriptors are shared by every instance and name the values that set and get
 * store on each one.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.LongValueField;

public class NewLostRecord extends RecordBean {
    private static final LongValueField<NewLostRecord> newCount = new LongValueField<>("newCount", NewLostRecord.class);
    private static final LongValueField<NewLostRecord> lostCount = new LongValueField<>("lostCount", NewLostRecord.class);

    /**
     * Passes database, id and version to the superclass and sets neither count.
     */
    public NewLostRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    public NewLostRecord(NewLostHistoryRecordMap map, long newCount, long lostCount) {
        // The parameters shadow the static fields, so the set calls below need the class prefix to
        // reach the descriptors.
        super(map);
        set(NewLostRecord.newCount, newCount);
        set(NewLostRecord.lostCount, lostCount);
    }

    public long getNewCount() {
        return get(newCount);
    }

    public long getLostCount() {
        return get(lostCount);
    }
}
