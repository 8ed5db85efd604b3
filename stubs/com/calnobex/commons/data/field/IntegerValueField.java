// Stand-in for the maker's library com.calnobex.commons (record framework): a field holding a Integer.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public class IntegerValueField<T> extends RecordBeanField<T, Integer> {
    public IntegerValueField(String key, Class<T> recordClass) {
        super(key, recordClass, new ElementalType(Integer.class), 0);
    }

    public IntegerValueField(String key, Class<T> recordClass, Integer defaultValue) {
        super(key, recordClass, new ElementalType(Integer.class), defaultValue);
    }
}
