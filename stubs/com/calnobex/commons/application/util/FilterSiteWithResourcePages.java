// Stand-in for the maker's library com.calnobex.commons: names of the pages that link directories keep their links on.
package com.calnobex.commons.application.util;

public class FilterSiteWithResourcePages {
    public static final String[] PAGE_NAMES = {"directory", "link-exchange", "links.htm", "links.php", "resources.htm"};
}
