// Stand-in for the maker's library com.calnobex.commons: a field holding the Google Analytics social visits.
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.field.ModifiableField;

public class GASocialVisitsMapModifiableField<T> extends ModifiableField<T, GASocialVisitsMap> {
    public GASocialVisitsMapModifiableField(Class<T> recordClass) {
        super("gaSocialVisitsMap", recordClass, GASocialVisitsMap.class);
    }
}
