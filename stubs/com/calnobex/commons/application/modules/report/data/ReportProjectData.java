// Stand-in for the maker's library com.calnobex.commons: the report settings of a project (a record).
package com.calnobex.commons.application.modules.report.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class ReportProjectData extends RecordBean {
    public ReportProjectData(Database database, long id, int version) {
        super(database, id, version);
    }

    public ReportProjectData(Record owner) {
        super(owner);
    }
}
