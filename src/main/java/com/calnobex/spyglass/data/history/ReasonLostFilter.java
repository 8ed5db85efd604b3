package com.calnobex.spyglass.data.history;

/**
 * No PAGE_REDIRECTED entry, and ALL has no ReasonLost counterpart.
 */
public enum ReasonLostFilter {
	ALL,
	LINK_REMOVED,
	PAGE_REMOVED
}
