package com.calnobex.spyglass.data.disavow;

/**
 * A disavow rule: a backlink (full URL) or a domain (host name without "www.") to disavow.
 */
public interface DisavowRule {
    /** The kind of the rule. */
    DisavowType getType();

    /**
     * The key of the rule: the URL string for {@link DisavowType#BACKLINK},
     * the domain key (lower-case host without "www.") for {@link DisavowType#DOMAIN}.
     */
    String getRuleKey();

    /** The user's comment, may be null. */
    String getComment();
}
