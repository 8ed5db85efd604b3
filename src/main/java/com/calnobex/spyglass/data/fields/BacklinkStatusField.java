/*
 * Declares the enumerated field named status, holding a BacklinkStatus, on the given record bean
 * class.
 */
package com.calnobex.spyglass.data.fields;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.spyglass.data.BacklinkStatus;
import com.calnobex.spyglass.data.types.BacklinkStatusType;

@Deprecated
public class BacklinkStatusField<T extends RecordBean> extends EnumerateValueField<T, BacklinkStatus> {
    public BacklinkStatusField(Class<T> bindClass) {
        super(fieldName, bindClass, BacklinkStatusType.TYPE);
    }

    /**
     * Being a compile-time constant, it can be used in the constructor above even though it is
     * declared after it.
     */
    private static final String fieldName = "status";
}
