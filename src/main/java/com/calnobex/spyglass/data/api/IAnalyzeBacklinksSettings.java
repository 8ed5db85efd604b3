/*
 * Holds a single settings flag: whether multiple links found on one page are added.
 */
package com.calnobex.spyglass.data.api;

public interface IAnalyzeBacklinksSettings {
    boolean isAddMultipleLinksPerPage();
}
