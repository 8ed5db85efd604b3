/*
 * Holds a stored map from dates to integers, sorted by date. The parent constructor starts it with
 * an empty TreeMap.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class HistoryRecordMap extends RecordBean {
    /**
     * A raw ModifiableField is declared with TreeMap.class, so the generic key and value types are
     * not checked at runtime.
     */
    private static final ModifiableField<HistoryRecordMap, TreeMap<Date, Integer>> entries = new ModifiableField("entries", HistoryRecordMap.class, TreeMap.class);

    public HistoryRecordMap(Database database, long id, int version) {
        super(database, id, version);
    }

    public HistoryRecordMap(StatisticsRecord parent) {
        // Sets the empty map at creation, so getMap on a new record returns a map rather than
        // null.
        super(parent);
        set(entries, new TreeMap<>());
    }

    public Map<Date, Integer> getMap() {
        return get(entries);
    }
}
