// Stand-in for the maker's library com.calnobex.commons (record framework): a field holding a sub-record or a value object.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public class ModifiableField<T, V> extends RecordBeanField<T, V> {
    public ModifiableField(String key, Class<T> recordClass, Class<V> valueClass) {
        super(key, recordClass, new ElementalType(valueClass), null);
    }
}
