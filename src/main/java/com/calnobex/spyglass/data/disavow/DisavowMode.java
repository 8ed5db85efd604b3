package com.calnobex.spyglass.data.disavow;

/**
 * How disavowed backlinks are treated.
 */
public enum DisavowMode {
    /** Disavowed backlinks stay in the backlink list and are only marked. */
    MARK,
    /** Disavowed backlinks are moved out of the backlink list into the blacklist. */
    BLACKLIST
}
