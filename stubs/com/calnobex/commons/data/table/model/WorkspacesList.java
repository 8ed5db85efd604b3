// Stand-in for the maker's library com.calnobex.commons: the workspaces (saved column and filter sets) of a table.
package com.calnobex.commons.data.table.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkspacesList extends ArrayList<WorkspacesList.Workspace> {
    public static class Workspace implements Serializable {
        private final List<String> filter = new ArrayList<>();

        /** The filter conditions of the workspace. */
        public List<String> getFilter() {
            return filter;
        }
    }
}
