// Stand-in for the maker's library com.calnobex.commons: the application's report data (a settings record).
package com.calnobex.commons.application.modules.report.util.settings;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

public class ReportApplicationData extends RecordBean {
    private static final ModifiableField<ReportApplicationData, ReportTemplatesList> reportTemplates = new ModifiableField<>("reportTemplates", ReportApplicationData.class, ReportTemplatesList.class);

    public ReportApplicationData(Database database, long id, int version) {
        super(database, id, version);
    }

    public ReportApplicationData(Record owner) {
        super(owner);
        set(reportTemplates, new ReportTemplatesList(this));
    }

    public ReportTemplatesList getReportTemplatesList() {
        return get(reportTemplates);
    }
}
