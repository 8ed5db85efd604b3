/*
 * The list of HistoryLinkingDomainRecord entries inside a StatisticsRecord, stored under
 * "records". It is created either from a database, id and version or with its parent.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

public class HistoryLinkingDomainList extends RecordList<HistoryLinkingDomainList, HistoryLinkingDomainRecord> {
    /**
     * Created as a ModifiableField naming the item class.
     */
    private static final RecordBeanField records = new ModifiableField("records", HistoryLinkingDomainList.class, HistoryLinkingDomainRecord.class);

    public HistoryLinkingDomainList(Database database, long id, int version) {
        super(database, id, records, version);
    }

    public HistoryLinkingDomainList(StatisticsRecord parent) {
        super(parent, records);
    }
}
