/*
 * A deprecated enum with three backlink check states.
 */
package com.calnobex.spyglass.data;

@Deprecated
public enum BacklinkStatus {
    NOT_CHECKED,
    FOUND,
    NOT_FOUND
}
