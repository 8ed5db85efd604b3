// Stand-in for the maker's library com.calnobex.commons (record framework): a record with typed fields.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.RecordBeanField;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordBean implements Record {
    private final Database database;
    private final long recordId;
    private final Map<String, Object> values = new HashMap<>();
    private final List<FieldModifiedListener> listeners = new ArrayList<>();

    /** A new record in the parent's database. */
    public RecordBean(Record parent) {
        this(parent.getDatabase());
    }

    /** A new record in the given database; the first one made in a database is its root. */
    protected RecordBean(Database database) {
        this(database, database.newId(), 0);
    }

    /** The record with the given id, as the database makes it when it opens a file. */
    public RecordBean(Database database, long id, int version) {
        this.database = database;
        this.recordId = id;
        database.register(id, this);
    }

    @Override
    public Database getDatabase() {
        return database;
    }

    @Override
    public long getRecordId() {
        return recordId;
    }

    public <V> V get(RecordBeanField<?, V> field) {
        return field.valueOf(this, values.get(field.getKey()));
    }

    public <V> void set(RecordBeanField<?, V> field, V value) {
        set(field, value, false);
    }

    /** Stores the value (null clears it); a silent change is not told to the listeners. */
    public <V> void set(RecordBeanField<?, V> field, V value, boolean silent) {
        if (value == null) {
            values.remove(field.getKey());
        } else {
            values.put(field.getKey(), value);
        }
        if (!silent) {
            for (FieldModifiedListener listener : listeners) {
                listener.modified(this, field);
            }
        }
    }

    public void addRecordModifiedListener(FieldModifiedListener listener) {
        listeners.add(listener);
    }

    /** Called by the database after it has opened a file and filled every record. */
    public void recordLoaded() throws IOException {
    }

    Object writeState() {
        return new HashMap<>(values);
    }

    @SuppressWarnings("unchecked")
    void readState(Object state) {
        values.putAll((Map<String, Object>) state);
    }
}
