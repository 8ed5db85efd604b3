package com.calnobex.spyglass.data.history;

/**
 * Names match LinkTypeFilter's DOFOLLOW and NOFOLLOW.
 */
public enum Follow {
	DOFOLLOW,
	NOFOLLOW
}
