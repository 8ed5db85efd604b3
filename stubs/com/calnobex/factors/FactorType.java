// Stand-in for the maker's library com.calnobex.factors: a kind of factor a page or domain is rated by.
package com.calnobex.factors;

import java.io.Serializable;

public class FactorType<T> implements Serializable {
    private final String name;

    public FactorType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FactorType && name.equals(((FactorType<?>) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
