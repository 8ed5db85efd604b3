/*
 * Holds the TLDRecord entries of a StatisticsRecord as a RecordList, keeping them under one
 * modifiable field named records.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

public class TLDRecordList extends RecordList<TLDRecordList, TLDRecord> {
    private static final RecordBeanField records = new ModifiableField("records", TLDRecordList.class, TLDRecord.class);

    public TLDRecordList(Database database, long id, int version) {
        super(database, id, records, version);
    }

    /**
     * Links the list to its parent record through the same records field the database constructor
     * uses.
     */
    public TLDRecordList(StatisticsRecord parent) {
        super(parent, records);
    }
}
