package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds a stored map from dates to NewLostRecord values, kept in date order by a TreeMap. put and
 * clear work on the map the field already holds instead of setting a new one.
 */
public class NewLostHistoryRecordMap extends RecordBean {
    private static final ModifiableField<NewLostHistoryRecordMap, TreeMap<Date, NewLostRecord>> entries = new ModifiableField("entries", NewLostHistoryRecordMap.class, TreeMap.class);

    public NewLostHistoryRecordMap(Database database, long id, int version) {
        super(database, id, version);
    }

    public NewLostHistoryRecordMap(StatisticsRecord parent) {
        // Starts with an empty TreeMap, so put and clear on a new record have a map to act on.
        super(parent);
        set(entries, new TreeMap<>());
    }

    public Map<Date, NewLostRecord> getMap() {
        return get(entries);
    }

    public void put(Date date, NewLostRecord record) {
        get(entries).put(date, record);
    }

    public void clear() {
        get(entries).clear();
    }
}
