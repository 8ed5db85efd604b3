// Stand-in for the maker's library com.calnobex.commons: kinds of project storage.
package com.calnobex.commons.model.projectlocation;

public enum StorageType {
    LOCAL
}
