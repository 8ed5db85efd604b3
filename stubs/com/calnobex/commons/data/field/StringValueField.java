// Stand-in for the maker's library com.calnobex.commons (record framework): a field holding a String.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public class StringValueField<T> extends RecordBeanField<T, String> {
    public StringValueField(String key, Class<T> recordClass) {
        super(key, recordClass, new ElementalType(String.class), null);
    }
}
