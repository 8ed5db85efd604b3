// Stand-in for the maker's library com.calnobex.commons (record framework): a field holding an enum constant.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public class EnumerateValueField<T, E> extends RecordBeanField<T, E> {
    public EnumerateValueField(String key, Class<T> recordClass, ElementalType enumType) {
        super(key, recordClass, enumType, null);
    }
}
