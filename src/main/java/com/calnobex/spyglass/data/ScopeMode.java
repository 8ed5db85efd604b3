package com.calnobex.spyglass.data;

/**
 * Which backlinks of the project's site are collected.
 */
public enum ScopeMode {
    /**
     * Default scope of a new project and of a compare project.
     */
    DOMAIN_WITH_SUBDOMAINS,
    DOMAIN,
    EXACT_URL
}
