// Stand-in for the maker's library com.calnobex.commons (record framework): a field holding a Long.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public class LongValueField<T> extends RecordBeanField<T, Long> {
    public LongValueField(String key, Class<T> recordClass) {
        super(key, recordClass, new ElementalType(Long.class), 0L);
    }
}
