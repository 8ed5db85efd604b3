/*
 * A deprecated enum with two limit kinds.
 */
package com.calnobex.spyglass.data;

@Deprecated
public enum BacklinksLimitType {
    TOTAL,
    PER_DOMAIN
}
