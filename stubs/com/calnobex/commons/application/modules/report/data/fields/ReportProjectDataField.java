// Stand-in for the maker's library com.calnobex.commons: a field holding a project's report settings.
package com.calnobex.commons.application.modules.report.data.fields;

import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.data.field.ModifiableField;

public class ReportProjectDataField<T> extends ModifiableField<T, ReportProjectData> {
    public ReportProjectDataField(Class<T> recordClass) {
        super("reportProjectData", recordClass, ReportProjectData.class);
    }
}
