package com.calnobex.spyglass.data.history;

/**
 * Anchor kinds. AnchorTypeFilter repeats these names and adds ANY.
 */
public enum AnchorType {
	TEXT,
	IMAGE
}
