// Stand-in for the maker's library com.calnobex.commons: the workspaces record of one table.
package com.calnobex.commons.data.table.model;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

import java.util.function.Function;

public class Workspaces extends RecordBean {
    private static final ModifiableField<Workspaces, WorkspacesList> workspacesList = new ModifiableField<>("workspacesList", Workspaces.class, WorkspacesList.class);

    public Workspaces(Database database, long id, int version) {
        super(database, id, version);
    }

    public Workspaces(Record owner, Function<Workspaces, WorkspacesList> workspacesListFactory) {
        super(owner);
        set(workspacesList, workspacesListFactory.apply(this));
    }

    public WorkspacesList getWorkspacesList() {
        return get(workspacesList);
    }
}
