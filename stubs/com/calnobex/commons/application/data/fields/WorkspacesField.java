// Stand-in for the maker's library com.calnobex.commons: a field holding a table's workspaces.
package com.calnobex.commons.application.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.table.model.Workspaces;

public class WorkspacesField<T> extends ModifiableField<T, Workspaces> {
    public WorkspacesField(String key, Class<T> recordClass) {
        super(key, recordClass, Workspaces.class);
    }
}
