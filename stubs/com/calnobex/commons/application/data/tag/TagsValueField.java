// Stand-in for the maker's library com.calnobex.commons: a field holding a tags line.
package com.calnobex.commons.application.data.tag;

import com.calnobex.commons.data.field.StringValueField;

public class TagsValueField<T> extends StringValueField<T> {
    public TagsValueField(String key, Class<T> recordClass) {
        super(key, recordClass);
    }
}
