// Stand-in for the maker's library com.calnobex.commons: the report templates (a record list).
package com.calnobex.commons.application.modules.report.util.settings;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;

public class ReportTemplatesList extends RecordList<ReportTemplatesList, ReportTemplate> {
    private static final ModifiableField<ReportTemplatesList, ReportTemplate> itemField = new ModifiableField<>("templates", ReportTemplatesList.class, ReportTemplate.class);

    public ReportTemplatesList(Database database, long id, int version) {
        super(database, id, itemField, version);
    }

    public ReportTemplatesList(Record owner) {
        super(owner, itemField);
    }
}
