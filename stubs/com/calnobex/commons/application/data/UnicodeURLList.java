// Stand-in for the maker's library com.calnobex.commons: the kind of a record list of URLs.
package com.calnobex.commons.application.data;

public interface UnicodeURLList {
}
