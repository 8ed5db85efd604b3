// Stand-in for the maker's library com.calnobex.commons (record framework): a record that is a list of records or values.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.types.ElementalType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecordList<L, V> extends RecordBean implements Iterable<V> {
    private final RecordListDescriptor descriptor;
    private final List<V> items = new ArrayList<>();

    public RecordList(Database database, long id, RecordBeanField field, int version) {
        this(database, id, new RecordListDescriptor(field.getKey(), field.getType()), version);
    }

    public RecordList(Record parent, RecordBeanField field) {
        this(parent, new RecordListDescriptor(field.getKey(), field.getType()));
    }

    public RecordList(Database database, long id, RecordListDescriptor descriptor, int version) {
        super(database, id, version);
        this.descriptor = descriptor;
    }

    public RecordList(Record parent, RecordListDescriptor descriptor) {
        super(parent);
        this.descriptor = descriptor;
    }

    public void add(V item) {
        items.add(item);
    }

    public boolean remove(Object item) {
        return items.remove(item);
    }

    public void clear() {
        items.clear();
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }

    public int size() {
        return items.size();
    }

    public V get(int index) {
        return items.get(index);
    }

    public List<V> getList() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public Iterator<V> iterator() {
        return getList().iterator();
    }

    @Override
    @SuppressWarnings("unchecked")
    Object writeState() {
        Map<String, Object> state = (Map<String, Object>) super.writeState();
        state.put(descriptor.key, new ArrayList<>(items));
        return state;
    }

    @Override
    @SuppressWarnings("unchecked")
    void readState(Object state) {
        super.readState(state);
        for (V item : (List<V>) ((Map<String, Object>) state).get(descriptor.key)) {
            add(item);
        }
    }

    /** The storage key and value type of the list's items. */
    public static class RecordListDescriptor {
        private final String key;
        private final ElementalType type;

        public RecordListDescriptor(String key, ElementalType type) {
            this.key = key;
            this.type = type;
        }
    }
}
