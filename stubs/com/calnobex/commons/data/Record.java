// Stand-in for the maker's library com.calnobex.commons (record framework): what every stored record is.
package com.calnobex.commons.data;

public interface Record {
    Database getDatabase();

    long getRecordId();
}
