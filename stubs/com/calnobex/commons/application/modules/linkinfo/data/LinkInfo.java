// Stand-in for the maker's library com.calnobex.commons: a link found on a page: anchor text, target URL and, for image links, the image.
package com.calnobex.commons.application.modules.linkinfo.data;

import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.util.UnicodeURL;

import java.io.Serializable;

public class LinkInfo implements ILinkInfo, Serializable {
    private final String name;
    private final UnicodeURL domain;
    private final UnicodeURL banner;

    public LinkInfo(String name, UnicodeURL domain, UnicodeURL banner) {
        this.name = name;
        this.domain = domain;
        this.banner = banner;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UnicodeURL getDomain() {
        return domain;
    }

    @Override
    public UnicodeURL getBanner() {
        return banner;
    }

    @Override
    public boolean isTextLink() {
        return banner == null;
    }
}
