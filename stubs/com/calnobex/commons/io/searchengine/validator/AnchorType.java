// Stand-in for the maker's library com.calnobex.commons: kinds of link anchors.
package com.calnobex.commons.io.searchengine.validator;

public enum AnchorType {
    TEXT_LINK,
    IMAGE_LINK
}
