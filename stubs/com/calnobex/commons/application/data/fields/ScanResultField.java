// Stand-in for the maker's library com.calnobex.commons: a field holding a link check result.
package com.calnobex.commons.application.data.fields;

import com.calnobex.commons.application.data.ScanResult;
import com.calnobex.commons.data.field.ModifiableField;

public class ScanResultField<T> extends ModifiableField<T, ScanResult> {
    public ScanResultField(Class<T> recordClass) {
        super("scanResult", recordClass, ScanResult.class);
    }
}
