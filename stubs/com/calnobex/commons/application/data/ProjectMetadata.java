// Stand-in for the maker's library com.calnobex.commons: what the application knows of an open project file.
package com.calnobex.commons.application.data;

import com.calnobex.commons.model.projectlocation.ProjectLocation;

public class ProjectMetadata {
    private final ProjectLocation location;

    public ProjectMetadata(ProjectLocation location) {
        this.location = location;
    }

    public ProjectLocation getLocation() {
        return location;
    }
}
