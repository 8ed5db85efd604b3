/*
 * The list of HistoryBacklinkRecord entries inside a StatisticsRecord, stored under "records". It
 * is created either from a database, id and version or with its parent.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

public class HistoryBacklinkList extends RecordList<HistoryBacklinkList, HistoryBacklinkRecord> {
    /**
     * Created as a ModifiableField naming the item class.
     */
    private static final RecordBeanField records = new ModifiableField("records", HistoryBacklinkList.class, HistoryBacklinkRecord.class);

    public HistoryBacklinkList(Database database, long id, int version) {
        super(database, id, records, version);
    }

    public HistoryBacklinkList(StatisticsRecord parent) {
        super(parent, records);
    }
}
