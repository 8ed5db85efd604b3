package com.calnobex.spyglass.data.linkingdomain;

import com.calnobex.backlinks.api.BacklinkSourceType;
import com.calnobex.commons.util.UnicodeURL;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a linking domain with the backlink source it came from.
 */
public class LinkingDomainCollectResult {
    private final UnicodeURL domain;
    private final BacklinkSourceType backlinkSourceType;

    public LinkingDomainCollectResult(UnicodeURL domain, BacklinkSourceType backlinkSourceType) {
        this.domain = domain;
        this.backlinkSourceType = backlinkSourceType;
    }

    public @NotNull UnicodeURL getDomain() {
        return domain;
    }

    public @NotNull BacklinkSourceType getBacklinkSourceType() {
        return backlinkSourceType;
    }
}
