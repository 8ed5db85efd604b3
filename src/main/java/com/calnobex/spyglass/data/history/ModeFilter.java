package com.calnobex.spyglass.data.history;

/**
 * The first name differs from ScopeMode's DOMAIN_WITH_SUBDOMAINS, so mapping by name fails there.
 */
public enum ModeFilter {
	DOMAIN_AND_SUBDOMAINS,
	DOMAIN,
	EXACT_URL
}
