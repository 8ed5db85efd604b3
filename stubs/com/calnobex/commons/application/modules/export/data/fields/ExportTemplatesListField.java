// Stand-in for the maker's library com.calnobex.commons: a field holding the export templates.
package com.calnobex.commons.application.modules.export.data.fields;

import com.calnobex.commons.application.modules.export.data.ExportTemplatesList;
import com.calnobex.commons.data.field.ModifiableField;

public class ExportTemplatesListField<T> extends ModifiableField<T, ExportTemplatesList> {
    public ExportTemplatesListField(Class<T> recordClass) {
        super("exportTemplates", recordClass, ExportTemplatesList.class);
    }
}
