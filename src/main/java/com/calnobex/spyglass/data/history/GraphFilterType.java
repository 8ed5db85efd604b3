package com.calnobex.spyglass.data.history;

/**
 * Declared shortest period first; ordinal and compareTo follow this order.
 */
public enum GraphFilterType {
	ONE_MONTH,
	THREE_MONTH,
	ONE_YEAR
}
