// Stand-in for the maker's library com.calnobex.commons (record framework): a field of a record class, with its default value.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.types.ElementalType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RecordBeanField<T, V> extends Field {
    private static final Map<Class<?>, Set<String>> KEYS = new HashMap<>();

    private final V defaultValue;

    /** Two fields of one record class under one key are a fault. */
    public RecordBeanField(String key, Class<T> recordClass, ElementalType type, V defaultValue) {
        super(key, type);
        this.defaultValue = defaultValue;
        if (recordClass != null) {
            synchronized (KEYS) {
                if (!KEYS.computeIfAbsent(recordClass, c -> new HashSet<>()).add(key)) {
                    throw new IllegalStateException("Two fields of " + recordClass.getName() + " under the key '" + key + "'");
                }
            }
        }
    }

    /** The field's value in the record, from what the record stores under the key. */
    @SuppressWarnings("unchecked")
    public V valueOf(RecordBean record, Object stored) {
        return stored != null ? (V) stored : defaultValue;
    }
}
