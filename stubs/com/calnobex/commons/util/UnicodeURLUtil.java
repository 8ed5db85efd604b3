// Stand-in for the maker's library com.calnobex.commons: URL helpers (hosts, domains, normal forms).
package com.calnobex.commons.util;

import java.net.IDN;
import java.net.MalformedURLException;
import java.util.Locale;

public class UnicodeURLUtil {
    private static final String WWW = "www.";

    public static String removeProtocol(UnicodeURL url) {
        String text = url.toUnicodeString();
        return text.substring(text.indexOf("://") + 3);
    }

    public static String removeWWWFromUnicodeHost(UnicodeURL url) {
        String host = url.getHost().toLowerCase(Locale.ROOT);
        return host.startsWith(WWW) ? host.substring(WWW.length()) : host;
    }

    public static String getHostWithoutWWW(UnicodeURL url) {
        return removeWWWFromUnicodeHost(url);
    }

    /** Scheme and host in lower case, the host in its IDN (ASCII) form, no trailing slash. */
    public static String normalizeDomainSlashToIdnString(UnicodeURL url) {
        String file = url.getFile();
        if (file.endsWith("/")) {
            file = file.substring(0, file.length() - 1);
        }
        return url.getProtocol().toLowerCase(Locale.ROOT) + "://" + IDN.toASCII(url.getHost().toLowerCase(Locale.ROOT)) + file;
    }

    /** The URL of a name or key; a name without a scheme gets http. */
    public static UnicodeURL getURLHttp(String name) throws MalformedURLException {
        return new UnicodeURL(name.contains("://") ? name : "http://" + name);
    }

    /** Scheme and host of a page: the domain's home page. */
    public static UnicodeURL getDomain(UnicodeURL url) {
        try {
            return new UnicodeURL(url.getProtocol() + "://" + url.getHost() + "/");
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String getTld(UnicodeURL url) {
        String host = url.getHost().toLowerCase(Locale.ROOT);
        return host.substring(host.lastIndexOf('.') + 1);
    }
}
