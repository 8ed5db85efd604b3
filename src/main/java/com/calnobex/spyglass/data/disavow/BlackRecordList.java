/*
 * Persisted list of blacklisted page URLs, kept in one record field keyed "url". It can be opened
 * by database, id and version, or wrapped around an existing record; both constructors use the
 * same descriptor. addIfNotExists adds a URL without creating duplicates.
 */
package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.application.data.UnicodeURLList;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.UnicodeURL;

public class BlackRecordList extends RecordList<UnicodeURLList, UnicodeURL> {
    
    private static final URLValueField valueField = new URLValueField("url", BlackRecordList.class);

    public BlackRecordList(Database database, long id, int version) {
        super(database, id, new RecordList.RecordListDescriptor(valueField.getKey(), valueField.getType()), version);
    }

    public BlackRecordList(Record record) {
        super(record, new RecordListDescriptor(valueField.getKey(), valueField.getType()));
    }

    /**
     * Checks contains first, so adding a URL that is already present leaves the list unchanged.
     */
    public void addIfNotExists(UnicodeURL pageUrl) {
        if (!contains(pageUrl)) {
            add(pageUrl);
        }
    }

}
