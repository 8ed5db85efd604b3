// Stand-in for the maker's library com.calnobex.commons: the bytes of a small file, such as a favicon.
package com.calnobex.commons.util;

import java.io.Serializable;

public class BinaryFile implements Serializable {
    private final byte[] bytes;

    public BinaryFile(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }
}
