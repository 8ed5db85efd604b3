// Stand-in for the maker's library com.calnobex.commons: visits from social media by Google Analytics (a record).
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class GASocialVisitsMap extends RecordBean {
    public GASocialVisitsMap(Database database, long id, int version) {
        super(database, id, version);
    }

    public GASocialVisitsMap(Record owner) {
        super(owner);
    }
}
