/*
 * Holds one URL's keyword count and traffic total; all three values are set only by the
 * constructor, with no setters.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.util.UnicodeURL;

import org.jetbrains.annotations.Nullable;

public class TotalTrafficResult {

    private UnicodeURL url;
    private long keywordCount;
    private long traffic;

    public TotalTrafficResult(UnicodeURL url, long keywordCount, long traffic) {
        this.url = url;
        this.keywordCount = keywordCount;
        this.traffic = traffic;
    }

    /**
     * Marked nullable because the constructor stores whatever URL it is given, including null,
     * without checking.
     */
    @Nullable
    public UnicodeURL getUrl() {
        return url;
    }

    public long getKeywordCount() {
        return keywordCount;
    }

    public long getTraffic() {
        return traffic;
    }
}
