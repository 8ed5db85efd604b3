// Stand-in for the maker's library com.calnobex.commons: the backlink sources a project collects from (a record list).
package com.calnobex.commons.application.modules.io.searchengine.data;

import com.calnobex.backlinks.api.BacklinkSourceType;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;

public class BackLinkSourceList extends RecordList<BackLinkSourceList, BacklinkSourceType> {
    private static final ModifiableField<BackLinkSourceList, BacklinkSourceType> sourceField = new ModifiableField<>("sources", BackLinkSourceList.class, BacklinkSourceType.class);

    public BackLinkSourceList(Database database, long id, int version) {
        super(database, id, sourceField, version);
    }

    public BackLinkSourceList(Record owner) {
        super(owner, sourceField);
    }
}
