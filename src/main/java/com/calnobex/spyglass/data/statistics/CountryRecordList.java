/*
 * The list of CountryRecord entries inside a StatisticsRecord, stored under "records". It is
 * created either from a database, id and version or with its parent.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

public class CountryRecordList extends RecordList<CountryRecordList, CountryRecord> {
    /**
     * Created as a ModifiableField naming the item class.
     */
    private static final RecordBeanField records = new ModifiableField("records", CountryRecordList.class, CountryRecord.class);

    public CountryRecordList(Database database, long id, int version) {
        super(database, id, records, version);
    }

    public CountryRecordList(StatisticsRecord parent) {
        super(parent, records);
    }
}
