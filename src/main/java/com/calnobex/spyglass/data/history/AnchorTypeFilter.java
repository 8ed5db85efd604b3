package com.calnobex.spyglass.data.history;

/**
 * ANY has no AnchorType counterpart, so AnchorType.valueOf throws for it.
 */
public enum AnchorTypeFilter {
	ANY,
	TEXT,
	IMAGE
}
