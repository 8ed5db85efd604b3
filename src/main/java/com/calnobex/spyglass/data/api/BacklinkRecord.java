/*
 * Describes one found backlink: its id, page and domain URLs, title, an unsafe-link value, first
 * and last found dates, anchor URL and scan result. These sit on top of the penalty-risk inputs
 * and the factor, scan status, notes, tag and trial traits it extends. Anchor text is derived from
 * the link info rather than stored.
 */
package com.calnobex.spyglass.data.api;

import com.calnobex.commons.application.data.IScanResult;
import com.calnobex.commons.application.data.TagsAware;
import com.calnobex.commons.application.data.record.FactorStorage;
import com.calnobex.commons.application.data.record.NotesStorage;
import com.calnobex.commons.application.data.record.ScanStatusStorage;
import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.model.TrialAware;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

public interface BacklinkRecord extends PenaltyRiskSource, FactorStorage, ScanStatusStorage, NotesStorage, TagsAware, TrialAware {
    long getId();

    UnicodeURL getPage();

    UnicodeURL getDomain();

    String getTitle();

    Double getUnsafeLinkValue();

    Date getFirstFoundDate();

    Date getLastFoundDate();

    UnicodeURL getAnchorUrl();

    /**
     * Returns null when getLinkInfo yields null; otherwise returns the link's name passed through
     * StringUtil.removeBrakes.
     */
    default String getAnchorText() {
        ILinkInfo linkInfo = getLinkInfo();
        return linkInfo != null ? StringUtil.removeBrakes(linkInfo.getName()) : null;
    }

    IScanResult getScanResult();
}
