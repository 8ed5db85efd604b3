// Stand-in for the maker's library com.calnobex.commons (record framework): a calculated Integer field.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public abstract class CalculatedIntegerField<T> extends CalculatedTypeField<T, Integer> {
    public CalculatedIntegerField(String key) {
        super(key, new ElementalType(Integer.class));
    }
}
