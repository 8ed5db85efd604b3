// Stand-in for the maker's library com.calnobex.commons: a link found on a page.
package com.calnobex.commons.io.searchengine.validator;

import com.calnobex.commons.util.UnicodeURL;

public interface ILinkInfo {
    /** The anchor text. */
    String getName();

    /** The URL the link points to. */
    UnicodeURL getDomain();

    /** The image of an image link. */
    UnicodeURL getBanner();

    boolean isTextLink();
}
