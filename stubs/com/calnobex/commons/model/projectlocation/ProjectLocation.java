// Stand-in for the maker's library com.calnobex.commons: where a project file is kept.
package com.calnobex.commons.model.projectlocation;

public class ProjectLocation {
    private final StorageType storageType;
    private final String path;

    public ProjectLocation(StorageType storageType, String path) {
        this.storageType = storageType;
        this.path = path;
    }

    public StorageType getStorageType() {
        return storageType;
    }

    public String getPath() {
        return path;
    }
}
