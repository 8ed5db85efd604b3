// Stand-in for the maker's library com.calnobex.commons (record framework): a field's storage key and value type.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.field.types.ElementalType;

public class Field {
    private final String key;
    private final ElementalType type;

    public Field(String key, ElementalType type) {
        this.key = key;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public ElementalType getType() {
        return type;
    }
}
