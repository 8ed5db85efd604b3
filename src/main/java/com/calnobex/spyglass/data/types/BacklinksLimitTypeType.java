package com.calnobex.spyglass.data.types;

import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.spyglass.data.BacklinksLimitType;

/**
 * Value type of the fields holding a {@link BacklinksLimitType}.
 */
public class BacklinksLimitTypeType extends ElementalType {
    public static final BacklinksLimitTypeType TYPE = new BacklinksLimitTypeType();

    private BacklinksLimitTypeType() {
        super(BacklinksLimitType.class);
    }
}
