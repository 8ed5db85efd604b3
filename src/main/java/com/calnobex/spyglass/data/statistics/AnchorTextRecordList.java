/*
 * The list of AnchorTextRecord entries inside a StatisticsRecord, stored under "records". It is
 * created either from a database, id and version or with its parent.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

public class AnchorTextRecordList extends RecordList<AnchorTextRecordList, AnchorTextRecord> {
    /**
     * Created as a ModifiableField naming the item class.
     */
    private static final RecordBeanField records = new ModifiableField("records", AnchorTextRecordList.class, AnchorTextRecord.class);

    public AnchorTextRecordList(Database database, long id, int version) {
        super(database, id, records, version);
    }

    public AnchorTextRecordList(StatisticsRecord parent) {
        super(parent, records);
    }
}
