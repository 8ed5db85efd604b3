package com.calnobex.spyglass.data.types;

import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.spyglass.data.BacklinkStatus;

/**
 * Value type of the fields holding a {@link BacklinkStatus}.
 */
public class BacklinkStatusType extends ElementalType {
    public static final BacklinkStatusType TYPE = new BacklinkStatusType();

    private BacklinkStatusType() {
        super(BacklinkStatus.class);
    }
}
