// Stand-in for the maker's library com.calnobex.commons (record framework): reads a field of a sub-record.
package com.calnobex.commons.data.field;

import com.calnobex.commons.data.RecordBean;

public class CompositTypeField<T, M, V> extends RecordBeanField<T, V> {
    private final RecordBeanField<T, M> outer;
    private final RecordBeanField<M, V> inner;

    public CompositTypeField(RecordBeanField<T, M> outer, RecordBeanField<M, V> inner) {
        super(outer.getKey() + '.' + inner.getKey(), null, inner.getType(), null);
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public V valueOf(RecordBean record, Object stored) {
        M subRecord = record.get(outer);
        return subRecord == null ? null : ((RecordBean) subRecord).get(inner);
    }
}
