// Stand-in for the maker's library com.calnobex.commons: the scheduled tasks (a record list).
package com.calnobex.commons.application.modules.report.util.settings;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;

public class ScheduledTasksList extends RecordList<ScheduledTasksList, TaskBean> {
    private static final ModifiableField<ScheduledTasksList, TaskBean> itemField = new ModifiableField<>("tasks", ScheduledTasksList.class, TaskBean.class);

    public ScheduledTasksList(Database database, long id, int version) {
        super(database, id, itemField, version);
    }

    public ScheduledTasksList(Record owner) {
        super(owner, itemField);
    }
}
