/*
 * Typed enum field that stores a StatisticsMode value in a SpyGlassProject record, constructible
 * only within this package.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.types.ElementalType;

final class StatisticsModeField extends EnumerateValueField<SpyGlassProject, StatisticsMode> {

	StatisticsModeField(String name, Class recordClass, ElementalType elementalType) {
		super(name, recordClass, elementalType);
	}
}
