// Stand-in for the maker's library com.calnobex.commons (record framework): a calculated Double field.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public abstract class CalculatedDoubleField<T> extends CalculatedTypeField<T, Double> {
    public CalculatedDoubleField(String key) {
        super(key, new ElementalType(Double.class));
    }
}
