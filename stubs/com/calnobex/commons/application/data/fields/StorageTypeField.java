// Stand-in for the maker's library com.calnobex.commons: a field holding the storage type of a project location.
package com.calnobex.commons.application.data.fields;

import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.commons.model.projectlocation.StorageType;

public class StorageTypeField<T> extends EnumerateValueField<T, StorageType> {
    public StorageTypeField(Class<T> recordClass) {
        super("storageType", recordClass, new ElementalType(StorageType.class));
    }
}
