// Stand-in for the maker's library com.calnobex.commons: a URL kept as written (Unicode host and path allowed).
package com.calnobex.commons.util;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UnicodeURL implements Serializable {
    private static final Pattern URL = Pattern.compile("([a-zA-Z][a-zA-Z0-9+.-]*)://([^/?#:\\s]+)(:\\d+)?([^\\s]*)");

    private final String url;

    public UnicodeURL(String url) throws MalformedURLException {
        if (url == null || !URL.matcher(url.trim()).matches()) {
            throw new MalformedURLException("Not a URL: " + url);
        }
        this.url = url.trim();
    }

    private Matcher parts() {
        Matcher matcher = URL.matcher(url);
        matcher.matches();
        return matcher;
    }

    public String getProtocol() {
        return parts().group(1);
    }

    public String getHost() {
        return parts().group(2);
    }

    /** Port (with its colon, or empty), path, query and fragment. */
    public String getFile() {
        Matcher parts = parts();
        return (parts.group(3) == null ? "" : parts.group(3)) + parts.group(4);
    }

    public String toUnicodeString() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UnicodeURL && url.equals(((UnicodeURL) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
