/*
 * Read-only pair of a page URL and its nullable status code.
 */
package com.calnobex.spyglass.data.api;

import com.calnobex.commons.util.UnicodeURL;

public interface ILinkingPage {
    UnicodeURL getUrl();

    Integer getStatusCode();
}
