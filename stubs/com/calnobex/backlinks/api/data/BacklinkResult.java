// Stand-in for the maker's library com.calnobex.backlinks: a backlink found by a backlink source.
package com.calnobex.backlinks.api.data;

import com.calnobex.commons.util.UnicodeURL;

public class BacklinkResult {
    private final UnicodeURL url;
    private final UnicodeURL anchorUrl;
    private final String anchorText;
    private final UnicodeURL imageUrl;

    public BacklinkResult(UnicodeURL url, UnicodeURL anchorUrl, String anchorText, UnicodeURL imageUrl) {
        this.url = url;
        this.anchorUrl = anchorUrl;
        this.anchorText = anchorText;
        this.imageUrl = imageUrl;
    }

    public UnicodeURL getUrl() {
        return url;
    }

    public UnicodeURL getAnchorUrl() {
        return anchorUrl;
    }

    public String getAnchorText() {
        return anchorText;
    }

    public UnicodeURL getImageUrl() {
        return imageUrl;
    }
}
