package com.calnobex.spyglass.data.history;

/**
 * Except ALL_LINK_TYPES, the names match Follow, so Follow.valueOf maps them.
 */
public enum LinkTypeFilter {
	ALL_LINK_TYPES,
	DOFOLLOW,
	NOFOLLOW
}
