// Stand-in for the maker's library com.calnobex.commons: the history of a domain's popularity factors (a record).
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class PopularityHistoryMap extends RecordBean {
    public PopularityHistoryMap(Database database, long id, int version) {
        super(database, id, version);
    }

    public PopularityHistoryMap(Record owner) {
        super(owner);
    }
}
