// Stand-in for the maker's library com.calnobex.commons (record framework): a field holding a Color.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

import java.awt.Color;

public class ColorValueField<T> extends RecordBeanField<T, Color> {
    public ColorValueField(String key, Class<T> recordClass) {
        super(key, recordClass, new ElementalType(Color.class), null);
    }
}
