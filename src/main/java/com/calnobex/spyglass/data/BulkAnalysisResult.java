/*
 * Holds the metrics gathered for one target URL in a bulk analysis. The URL is fixed by the
 * constructor, and every other value is written through its own setter. All metric fields are
 * boxed types, so each one stays null until something assigns it. A caller must tell "not
 * collected" apart from zero before unboxing. The trial flag comes from TrialAware and can be
 * changed at any time.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.model.TrialAware;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.factors.data.AlexaPopularityResult;

public class BulkAnalysisResult implements TrialAware {
    /**
     * Defaults to false, so a result counts as non-trial until setTrial(true) is called.
     */
    private boolean trial;

    /**
     * Only the constructor assigns this, and there is no setter, so the URL that keys a result
     * cannot be swapped later.
     */
    private UnicodeURL targetUrl;

    /**
     * Boxed Integer rather than int, so a rank that was never fetched reads as null instead of 0;
     * auto-unboxing a null here throws NullPointerException.
     */
    private Integer inLinkRank;
    private Integer domainInLinkRank;

    /**
     * Domain, IP and C-block counts are also Integer and null until set; nothing here checks them
     * against each other.
     */
    private Integer linkingDomains;
    private Integer dofollowLinkingDomains;
    private Integer ips;
    private Integer cblocks;

    /**
     * Kept as the factor result object rather than a bare number, and null until
     * setAlexaRankFactor is called.
     */
    private AlexaPopularityResult alexaRankFactor;

    /**
     * The backlink and anchor counts use Long, wider than the Integer counts above; each is set on
     * its own, so nothing ties dofollow, nofollow, text and image totals to backlinks.
     */
    private Long backlinks;
    private Long dofollowBacklinks;
    private Long nofollowBacklinks;
    private Long textBacklinks;
    private Long imageBacklinks;
    private Long anchorUrls;
    private Long anchorTexts;
    /**
     * Stored exactly as given and never derived from anchorTexts or anchorUrls in this class.
     */
    private Double anchorTextDiversity;

    private Long keywords;
    private Long traffic;

    /**
     * After construction every metric is null and trial is false; callers fill in only the metrics
     * they obtained.
     */
    public BulkAnalysisResult(UnicodeURL targetUrl) {
        this.targetUrl = targetUrl;
    }

    @Override
    public boolean isTrial() {
        return trial;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    public UnicodeURL getTargetUrl() {
        return targetUrl;
    }

    public Integer getInLinkRank() {
        return inLinkRank;
    }

    public void setInLinkRank(Integer inLinkRank) {
        this.inLinkRank = inLinkRank;
    }

    public Integer getDomainInLinkRank() {
        return domainInLinkRank;
    }

    public void setDomainInLinkRank(Integer domainInLinkRank) {
        this.domainInLinkRank = domainInLinkRank;
    }

    public Integer getLinkingDomains() {
        return linkingDomains;
    }

    public void setLinkingDomains(Integer linkingDomains) {
        this.linkingDomains = linkingDomains;
    }

    public Integer getDofollowLinkingDomains() {
        return dofollowLinkingDomains;
    }

    public void setDofollowLinkingDomains(Integer dofollowLinkingDomains) {
        this.dofollowLinkingDomains = dofollowLinkingDomains;
    }

    public Integer getIps() {
        return ips;
    }

    public void setIps(Integer ips) {
        this.ips = ips;
    }

    public Integer getCblocks() {
        return cblocks;
    }

    public void setCblocks(Integer cblocks) {
        this.cblocks = cblocks;
    }

    public AlexaPopularityResult getAlexaRankFactor() {
        return alexaRankFactor;
    }

    public void setAlexaRankFactor(AlexaPopularityResult alexaRankFactor) {
        this.alexaRankFactor = alexaRankFactor;
    }

    public Long getBacklinks() {
        return backlinks;
    }

    public void setBacklinks(Long backlinks) {
        this.backlinks = backlinks;
    }

    public Long getDofollowBacklinks() {
        return dofollowBacklinks;
    }

    public void setDofollowBacklinks(Long dofollowBacklinks) {
        this.dofollowBacklinks = dofollowBacklinks;
    }

    public Long getNofollowBacklinks() {
        return nofollowBacklinks;
    }

    public void setNofollowBacklinks(Long nofollowBacklinks) {
        this.nofollowBacklinks = nofollowBacklinks;
    }

    public Long getTextBacklinks() {
        return textBacklinks;
    }

    public void setTextBacklinks(Long textBacklinks) {
        this.textBacklinks = textBacklinks;
    }

    public Long getImageBacklinks() {
        return imageBacklinks;
    }

    public void setImageBacklinks(Long imageBacklinks) {
        this.imageBacklinks = imageBacklinks;
    }

    public Long getAnchorUrls() {
        return anchorUrls;
    }

    public void setAnchorUrls(Long anchorUrls) {
        this.anchorUrls = anchorUrls;
    }

    public Long getAnchorTexts() {
        return anchorTexts;
    }

    public void setAnchorTexts(Long anchorTexts) {
        this.anchorTexts = anchorTexts;
    }

    public Double getAnchorTextDiversity() {
        return anchorTextDiversity;
    }

    public void setAnchorTextDiversity(Double anchorTextDiversity) {
        this.anchorTextDiversity = anchorTextDiversity;
    }

    public Long getKeywords() {
        return keywords;
    }

    public void setKeywords(Long keywords) {
        this.keywords = keywords;
    }

    public Long getTraffic() {
        return traffic;
    }

    public void setTraffic(Long traffic) {
        this.traffic = traffic;
    }
}
