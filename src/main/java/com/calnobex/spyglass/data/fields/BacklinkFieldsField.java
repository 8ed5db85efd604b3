/*
 * Declares the modifiable field named backlinkFields that holds a BacklinkFields value on the
 * record bean class given to the constructor.
 */
package com.calnobex.spyglass.data.fields;

import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.spyglass.data.BacklinkFields;

public class BacklinkFieldsField<T extends RecordBean> extends ModifiableField<T, BacklinkFields> {
    private static final String fieldName = "backlinkFields";

	public BacklinkFieldsField(Class<T> bindClass) {
		super(fieldName, bindClass, BacklinkFields.class);
	}

}
