/*
 * Gives the link data a record exposes: page and domain URLs, page and domain rank integers, scan
 * status and link info, together with factor storage; BacklinkRecord extends it.
 */
package com.calnobex.spyglass.data.api;

import com.calnobex.commons.application.data.record.FactorStorage;
import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;

public interface PenaltyRiskSource extends FactorStorage {

    UnicodeURL getPage();

    UnicodeURL getDomain();

    int getBlexPageRank();

    int getBlexDomainRank();

    ScanStatus getScanStatus();

    ILinkInfo getLinkInfo();
}
