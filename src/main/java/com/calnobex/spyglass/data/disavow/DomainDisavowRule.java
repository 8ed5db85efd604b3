package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Disavows a domain with all its subdomains. The rule key is the host name
 * in lower case without "www." (e.g. "example.com").
 */
public final class DomainDisavowRule extends DisavowRuleImpl {

    public DomainDisavowRule(String ruleKey, String comment) {
        super(ruleKey, comment);
    }

    @Override
    public DisavowType getType() {
        return DisavowType.DOMAIN;
    }

    /**
     * The domain keys a URL is matched by: the key of its host and of each parent domain
     * down to two labels, most specific first.
     */
    public static List<String> getDomainKeys(UnicodeURL url) {
        return formDomainKeys(url);
    }

    /**
     * The key of the URL's host and of each parent domain down to two labels, most specific first:
     * a.b.example.com -> [a.b.example.com, b.example.com, example.com].
     */
    public static List<String> formDomainKeys(UnicodeURL url) {
        return withParentDomains(UnicodeURLUtil.removeWWWFromUnicodeHost(url));
    }

    /**
     * The most specific domain key of the URL: the key of its full host,
     * that is the key a domain rule for this host has.
     */
    public static String formLongestUrlKey(UnicodeURL url) {
        return formDomainKeys(url).get(0);
    }

    /**
     * The domain key itself and the keys of its parent domains down to two labels,
     * most specific first (the same list {@link #formDomainKeys} gives for a URL with this host).
     */
    public static List<String> keyToSubDomainsKey(String domainKey) {
        return withParentDomains(domainKey);
    }

    /** The host and its parent domains down to two labels. */
    private static List<String> withParentDomains(String host) {
        List<String> keys = new ArrayList<>();
        keys.add(host);
        String domain = host;
        int dot = domain.indexOf('.');
        // a parent is taken while it still has two labels (a dot of its own)
        while (dot >= 0 && domain.indexOf('.', dot + 1) >= 0) {
            domain = domain.substring(dot + 1);
            keys.add(domain);
            dot = domain.indexOf('.');
        }
        return keys;
    }
}
