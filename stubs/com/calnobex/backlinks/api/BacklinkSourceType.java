// Stand-in for the maker's library com.calnobex.backlinks: a source that backlinks are collected from.
package com.calnobex.backlinks.api;

import java.io.Serializable;

public class BacklinkSourceType implements Serializable {
    private final String name;

    public BacklinkSourceType(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BacklinkSourceType && name.equals(((BacklinkSourceType) o).name);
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
