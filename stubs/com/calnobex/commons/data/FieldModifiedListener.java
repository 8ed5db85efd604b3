// Stand-in for the maker's library com.calnobex.commons (record framework): told when one of the watched fields changes.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.Field;

import java.util.Arrays;

public abstract class FieldModifiedListener {
    private final Field[] fields;

    public FieldModifiedListener(Field[] fields) {
        this.fields = fields;
    }

    void modified(RecordBean record, Field field) {
        if (Arrays.asList(fields).contains(field)) {
            fieldModified(new RecordModifiedEvent(record, field));
        }
    }

    protected abstract void fieldModified(RecordModifiedEvent event);
}
