// Stand-in for the maker's library com.calnobex.commons: the user's export templates (a record).
package com.calnobex.commons.application.modules.export.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class ExportTemplatesList extends RecordBean {
    public ExportTemplatesList(Database database, long id, int version) {
        super(database, id, version);
    }

    public ExportTemplatesList(Record owner) {
        super(owner);
    }
}
