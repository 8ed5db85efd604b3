// Stand-in for the maker's library com.calnobex.commons: a report template (a record).
package com.calnobex.commons.application.modules.report.util.settings;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.StringValueField;

public class ReportTemplate extends RecordBean {
    private static final StringValueField<ReportTemplate> id = new StringValueField<>("id", ReportTemplate.class);

    public ReportTemplate(Database database, long id, int version) {
        super(database, id, version);
    }

    public ReportTemplate(ReportTemplatesList list, String id) {
        super(list);
        set(ReportTemplate.id, id);
    }

    public String getId() {
        return get(id);
    }
}
