// Stand-in for the maker's library com.calnobex.commons: what the link checker found on a page.
package com.calnobex.commons.io.searchengine.validator;

import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;

public class PartnerValidatorScanResult {
    private final ScanStatus scanStatus;
    private final String name;
    private final UnicodeURL anchorUrl;
    private final UnicodeURL banner;

    public PartnerValidatorScanResult(ScanStatus scanStatus, String name, UnicodeURL anchorUrl, UnicodeURL banner, String altText) {
        this.scanStatus = scanStatus;
        this.name = name;
        this.anchorUrl = anchorUrl;
        this.banner = banner;
    }

    public ScanStatus getScanStatus() {
        return scanStatus;
    }

    public String getName() {
        return name;
    }

    public UnicodeURL getAnchorUrl() {
        return anchorUrl;
    }

    public UnicodeURL getBanner() {
        return banner;
    }
}
