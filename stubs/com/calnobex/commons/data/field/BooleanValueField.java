// Stand-in for the maker's library com.calnobex.commons (record framework): a field holding a Boolean.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public class BooleanValueField<T> extends RecordBeanField<T, Boolean> {
    public BooleanValueField(String key, Class<T> recordClass) {
        super(key, recordClass, new ElementalType(Boolean.class), false);
    }

    public BooleanValueField(String key, Class<T> recordClass, boolean defaultValue) {
        super(key, recordClass, new ElementalType(Boolean.class), defaultValue);
    }
}
