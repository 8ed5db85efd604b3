// Stand-in for the maker's library com.calnobex.factors: the title, description and keywords of a page (null where the page has none).
package com.calnobex.factors.data;

import java.io.Serializable;

public class PageInfo implements Comparable<PageInfo>, Serializable {
    private final String title;
    private final String description;
    private final String keywords;

    public PageInfo(String title, String description, String keywords) {
        this.title = title;
        this.description = description;
        this.keywords = keywords;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getKeywords() {
        return keywords;
    }

    @Override
    public String toString() {
        return title == null ? "" : title;
    }

    @Override
    public int compareTo(PageInfo o) {
        return String.valueOf(title).compareTo(String.valueOf(o.title));
    }
}
