// Stand-in for the maker's library com.calnobex.commons (record framework): a field holding a Date.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

import java.util.Date;

public class DateValueField<T> extends RecordBeanField<T, Date> {
    public DateValueField(String key, Class<T> recordClass) {
        super(key, recordClass, new ElementalType(Date.class), null);
    }
}
