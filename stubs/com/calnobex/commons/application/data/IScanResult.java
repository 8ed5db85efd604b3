// Stand-in for the maker's library com.calnobex.commons: a link check result.
package com.calnobex.commons.application.data;

import com.calnobex.commons.io.searchengine.validator.ILinkInfo;

public interface IScanResult {
    ILinkInfo getLinkInfo();
}
