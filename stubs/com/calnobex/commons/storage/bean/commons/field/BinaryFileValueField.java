// Stand-in for the maker's library com.calnobex.commons: a field holding a small file.
package com.calnobex.commons.storage.bean.commons.field;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.util.BinaryFile;

public class BinaryFileValueField<T> extends ModifiableField<T, BinaryFile> {
    public BinaryFileValueField(String key, Class<T> recordClass) {
        super(key, recordClass, BinaryFile.class);
    }
}
