/*
 * Declares an enumerated field holding a BacklinksLimitType on the given record bean class; unlike
 * the other field classes here, the caller chooses the field name.
 */
package com.calnobex.spyglass.data.fields;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.spyglass.data.BacklinksLimitType;
import com.calnobex.spyglass.data.types.BacklinksLimitTypeType;

public class BacklinkLimitTypeValueField<T extends RecordBean> extends EnumerateValueField<T, BacklinksLimitType> {

	public BacklinkLimitTypeValueField(String fieldName, Class<T> bindClass) {
		super(fieldName, bindClass, BacklinksLimitTypeType.TYPE);
	}

}
