/*
 * Holds what is known about one anchor text: scan status, link info, dofollow count, linking
 * domains and backlinks. Instances come only from the three static factories, which differ in the
 * scan status and link info they set. There are no setters, and the getters return the stored list
 * references as given.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.spyglass.data.api.BacklinkRecord;

import java.util.List;

public class AnchorText {
    private ScanStatus scanStatus;
    private ILinkInfo linkInfo;
    private int dofollowCount;
    private List<Domain> linkingDomains;
    private List<BacklinkRecord> backlinks;

    /**
     * Full factory that passes every argument through unchanged.
     */
    public static AnchorText create(ScanStatus scanStatus, ILinkInfo linkInfo, int dofollowCount,
                                    List<Domain> linkingDomains, List<BacklinkRecord> backlinks) {
        return new AnchorText(scanStatus, linkInfo, dofollowCount, linkingDomains, backlinks);
    }

    /**
     * Marks the anchor as not yet scanned: status NOT_YET_CHECKED with null link info.
     */
    public static AnchorText createNotYetChecked(int dofollowCount,
												 List<Domain> linkingDomains,
												 List<BacklinkRecord> backlinks) {
        return new AnchorText(ScanStatus.NOT_YET_CHECKED, null, dofollowCount, linkingDomains, backlinks);
    }

    /**
     * Leaves both scan status and link info null, so code reading getScanStatus must handle null
     * for anchors built here.
     */
    public static AnchorText createNA(int dofollowCount,
									  List<Domain> linkingDomains,
									  List<BacklinkRecord> backlinks) {
        return new AnchorText(null, null, dofollowCount, linkingDomains, backlinks);
    }

    private AnchorText(ScanStatus scanStatus, ILinkInfo linkInfo, int dofollowCount,
                       List<Domain> linkingDomains, List<BacklinkRecord> backlinks) {
        this.scanStatus = scanStatus;
        this.linkInfo = linkInfo;
        this.dofollowCount = dofollowCount;
        this.linkingDomains = linkingDomains;
        this.backlinks = backlinks;
    }

    public ScanStatus getScanStatus() {
        return scanStatus;
    }

    public ILinkInfo getLinkInfo() {
        return linkInfo;
    }

    public int getDofollowCount() {
        return dofollowCount;
    }

    public List<Domain> getLinkingDomains() {
        return linkingDomains;
    }

    public List<BacklinkRecord> getBacklinks() {
        return backlinks;
    }
}
