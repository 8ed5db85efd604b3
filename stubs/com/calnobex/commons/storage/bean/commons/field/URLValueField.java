// Stand-in for the maker's library com.calnobex.commons: a field holding a URL.
package com.calnobex.commons.storage.bean.commons.field;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.util.UnicodeURL;

public class URLValueField<T> extends ModifiableField<T, UnicodeURL> {
    public URLValueField(String key, Class<T> recordClass) {
        super(key, recordClass, UnicodeURL.class);
    }
}
