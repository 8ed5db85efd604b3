// Stand-in for the maker's library com.calnobex.commons (record framework): a calculated Boolean field.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public abstract class CalculatedBooleanField<T> extends CalculatedTypeField<T, Boolean> {
    public CalculatedBooleanField(String key) {
        super(key, new ElementalType(Boolean.class));
    }
}
