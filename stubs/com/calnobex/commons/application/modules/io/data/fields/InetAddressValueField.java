// Stand-in for the maker's library com.calnobex.commons: a field holding an internet address (legacy).
package com.calnobex.commons.application.modules.io.data.fields;

import com.calnobex.commons.data.field.ModifiableField;

import java.net.InetAddress;

public class InetAddressValueField<T> extends ModifiableField<T, InetAddress> {
    public InetAddressValueField(String key, Class<T> recordClass) {
        super(key, recordClass, InetAddress.class);
    }
}
