// Stand-in for the maker's library com.calnobex.commons (record framework): a record list that also keeps an index by key.
package com.calnobex.commons.data;

import com.calnobex.commons.data.field.ModifiableField;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class IndexRecordList<L, V, K> extends RecordList<L, V> {
    private final Function<V, K> keyFunction;
    private final Map<K, V> index = new HashMap<>();

    public IndexRecordList(Database database, long id, ModifiableField field, Function<V, K> keyFunction, int version) {
        super(database, id, field, version);
        this.keyFunction = keyFunction;
    }

    public IndexRecordList(Record parent, ModifiableField field, Function<V, K> keyFunction) {
        super(parent, field);
        this.keyFunction = keyFunction;
    }

    @Override
    public void add(V item) {
        super.add(item);
        index.put(keyFunction.apply(item), item);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        if (removed) {
            index.remove(keyFunction.apply((V) item));
        }
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        index.clear();
    }

    public V getByKey(K key) {
        return index.get(key);
    }
}
