// Stand-in for the maker's library com.calnobex.commons: the API keys of the search engine services (a settings record).
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;

public class SearchEnginesAPIKeys extends RecordBean {
    public SearchEnginesAPIKeys(Database database, long id, int version) {
        super(database, id, version);
    }

    public SearchEnginesAPIKeys(Record owner) {
        super(owner);
    }
}
