package com.calnobex.spyglass.data.disavow;

/**
 * What a disavow rule matches.
 */
public enum DisavowType {
    /** A single backlink, by its page URL. */
    BACKLINK,
    /** A domain and all its subdomains. */
    DOMAIN
}
