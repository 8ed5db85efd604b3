/*
 * Record field that holds a bean's Disavows object under the storage key "disavows"; T gives the
 * owning bean type.
 */
package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

public class DisavowField<T extends RecordBean> extends ModifiableField<T, Disavows>{
    private static final String storageKey = "disavows";

    public DisavowField(Class<T> clazz) {
        super(storageKey, clazz, Disavows.class);
    }
}
