package com.calnobex.spyglass.data.history;

/**
 * LinkTypeFilter's values match Follow's names, not these.
 */
public enum LinkType {
	HREF,
	REDIRECT,
	FRAME
}
