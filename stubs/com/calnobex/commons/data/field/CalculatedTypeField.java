// Stand-in for the maker's library com.calnobex.commons (record framework): a field computed from the record, not stored.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.types.ElementalType;

public abstract class CalculatedTypeField<T, V> extends RecordBeanField<T, V> {
    public CalculatedTypeField(String key, ElementalType type) {
        super(key, null, type, null);
    }

    public abstract V getObject(T record);

    @Override
    @SuppressWarnings("unchecked")
    public V valueOf(RecordBean record, Object stored) {
        return getObject((T) record);
    }
}
