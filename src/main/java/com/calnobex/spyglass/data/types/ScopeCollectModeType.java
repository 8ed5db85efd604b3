package com.calnobex.spyglass.data.types;

import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.spyglass.data.ScopeMode;

/**
 * Value type of the fields holding a {@link ScopeMode}.
 */
public class ScopeCollectModeType extends ElementalType {
    public static final ScopeCollectModeType TYPE = new ScopeCollectModeType();

    private ScopeCollectModeType() {
        super(ScopeMode.class);
    }
}
