package com.calnobex.spyglass.data.history;

/**
 * ReasonLostFilter has no PAGE_REDIRECTED value to filter on.
 */
public enum ReasonLost {
	LINK_REMOVED,
	PAGE_REMOVED,
	PAGE_REDIRECTED
}
