// Stand-in for the maker's library com.calnobex.commons (record framework): which field of which record changed.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.Field;

public class RecordModifiedEvent {
    private final RecordBean record;
    private final Field field;

    public RecordModifiedEvent(RecordBean record, Field field) {
        this.record = record;
        this.field = field;
    }

}
