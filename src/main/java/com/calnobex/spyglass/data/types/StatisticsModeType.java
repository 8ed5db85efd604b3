package com.calnobex.spyglass.data.types;

import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.spyglass.data.StatisticsMode;

/**
 * Value type of the fields holding a {@link StatisticsMode}.
 */
public class StatisticsModeType extends ElementalType {
    public static final StatisticsModeType TYPE = new StatisticsModeType();

    private StatisticsModeType() {
        super(StatisticsMode.class);
    }
}
