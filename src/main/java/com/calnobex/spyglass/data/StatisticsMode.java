package com.calnobex.spyglass.data;

/**
 * Where the project's backlink statistics come from: the BLEX index or the project's own backlinks.
 */
public enum StatisticsMode {
    /**
     * Default statistics source of a new project.
     */
    BLEX,
    PROJECT
}
