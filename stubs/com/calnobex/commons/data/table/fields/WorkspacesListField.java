// Stand-in for the maker's library com.calnobex.commons: a field holding a table's legacy workspaces list.
package com.calnobex.commons.data.table.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.table.model.WorkspacesList;

public class WorkspacesListField<T> extends ModifiableField<T, WorkspacesList> {
    public WorkspacesListField(Class<T> recordClass) {
        super("workspacesList", recordClass, WorkspacesList.class);
    }
}
