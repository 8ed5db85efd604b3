// Stand-in for the maker's library com.calnobex.commons: a field holding the name of a table's active workspace (legacy).
package com.calnobex.commons.data.table.fields;

import com.calnobex.commons.data.field.ModifiableField;

public class ActiveWorkspaceField<T> extends ModifiableField<T, String> {
    public ActiveWorkspaceField(Class<T> recordClass) {
        super("activeWorkspace", recordClass, String.class);
    }
}
