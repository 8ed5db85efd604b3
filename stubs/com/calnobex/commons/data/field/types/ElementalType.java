// Stand-in for the maker's library com.calnobex.commons (record framework): the value type of a field.
package com.calnobex.commons.data.field.types;

public class ElementalType {
    private final Class<?> valueClass;

    public ElementalType(Class<?> valueClass) {
        this.valueClass = valueClass;
    }
}
