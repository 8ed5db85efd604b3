/*
 * A stored statistics entry pairing a country code string with a long count. Both values are set
 * only in the list-parented constructor.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.LongValueField;
import com.calnobex.commons.data.field.StringValueField;

public class CountryRecord extends RecordBean {
    private static final StringValueField<CountryRecord> code = new StringValueField<>("code", CountryRecord.class);
    private static final LongValueField<CountryRecord> count = new LongValueField<>("count", CountryRecord.class);

    public CountryRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    public CountryRecord(CountryRecordList list, String code, long count) {
        // The code and count are fixed here, since no setters exist.
        super(list);
        set(CountryRecord.code, code);
        set(CountryRecord.count, count);
    }

    public String getCode() {
        return get(code);
    }

    public long getCount() {
        return get(count);
    }
}
