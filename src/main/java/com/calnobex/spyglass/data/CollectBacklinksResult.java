/*
 * Collects everything gathered for one project's backlink run: per-item collect results, favicon,
 * statistics, factor results and new/lost data. The project URL and scope mode are fixed at
 * construction. The two collect-result lists are only ever appended to, through the add methods.
 * Every other piece is replaced wholesale by its setter. The list fields start as empty
 * ArrayLists, so their getters return an empty list rather than null until a setter installs
 * something else.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.io.blex.api.newlost.backlink.NewLostBacklink;
import com.calnobex.commons.io.blex.api.newlost.backlink.NewLostBacklinksCount;
import com.calnobex.commons.io.blex.api.newlost.linkingdomain.NewLostLinkingDomain;
import com.calnobex.commons.io.blex.api.newlost.linkingdomain.NewLostLinkingDomainsCount;
import com.calnobex.commons.io.blex.statistics.api.BacklinkStatisticsExtended;
import com.calnobex.commons.util.BinaryFile;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.data.linkingdomain.LinkingDomainCollectResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

public class CollectBacklinksResult {
    private final UnicodeURL projectUrl;
    private final ScopeMode scopeMode;
    /**
     * Final and private; the only way in is addBacklinkCollectResult, and readers get an
     * unmodifiable view of it.
     */
    private final List<BacklinkCollectResult> backlinkCollectResults;
    private final List<LinkingDomainCollectResult> linkingDomainCollectResults;
    /**
     * Null until setFavicon; getFavicon wraps it in Optional so absence is explicit.
     */
    private BinaryFile favicon;
    private BacklinkStatisticsExtended statistics;
    /**
     * Starts as Collections.emptyMap(), which rejects put, so callers must install a new map
     * through setFactorResultMap rather than add entries through the getter. It also lets
     * getBacklinkFactorResult return null before any map is set instead of failing.
     */
    private Map<UnicodeURL, BacklinkFactorResult> factorResultMap = Collections.emptyMap();

    private List<NewLostBacklink> newBacklinks;
    private List<NewLostBacklink> lostBacklinks;

    private List<NewLostBacklinksCount> backlinksCounts;
    private List<NewLostBacklinksCount> dofollowBacklinksCounts;

    private List<NewLostLinkingDomain> newLinkingDomains;
    private List<NewLostLinkingDomain> lostLinkingDomains;

    private List<NewLostLinkingDomainsCount> linkingDomainsCounts;

    public CollectBacklinksResult(UnicodeURL projectUrl, ScopeMode scopeMode) {
        this.projectUrl = projectUrl;
        this.scopeMode = scopeMode;
        // Every list is created here so none of the getters below returns null for a fresh result.
        this.backlinkCollectResults = new ArrayList<>();
        this.linkingDomainCollectResults = new ArrayList<>();

        this.newBacklinks = new ArrayList<>();
        this.lostBacklinks = new ArrayList<>();

        this.backlinksCounts = new ArrayList<>();
        this.dofollowBacklinksCounts = new ArrayList<>();

        this.newLinkingDomains = new ArrayList<>();
        this.lostLinkingDomains = new ArrayList<>();

        this.linkingDomainsCounts = new ArrayList<>();
    }

    public UnicodeURL getProjectUrl() {
        return projectUrl;
    }

    public void addBacklinkCollectResult(BacklinkCollectResult backlinkCollectResult) {
        this.backlinkCollectResults.add(backlinkCollectResult);
    }

    /**
     * The returned view is live: results added after this call show up in it, but the caller
     * cannot modify the list through it.
     */
    public @NotNull List<BacklinkCollectResult> getBacklinkCollectResults() {
        return Collections.unmodifiableList(backlinkCollectResults);
    }

    public void addLinkingDomainCollectResult(LinkingDomainCollectResult linkingDomainCollectResult) {
        this.linkingDomainCollectResults.add(linkingDomainCollectResult);
    }

    public @NotNull List<LinkingDomainCollectResult> getLinkingDomainCollectResults() {
        return Collections.unmodifiableList(linkingDomainCollectResults);
    }

    /**
     * Wraps a possibly-null field, so Optional.empty() means setFavicon was never called or was
     * given null.
     */
    public Optional<BinaryFile> getFavicon() {
        return Optional.ofNullable(favicon);
    }

    public void setFavicon(BinaryFile favicon) {
        this.favicon = favicon;
    }

    public Optional<BacklinkStatisticsExtended> getStatistics() {
        return Optional.ofNullable(statistics);
    }

    public void setStatistics(BacklinkStatisticsExtended statistics) {
        this.statistics = statistics;
    }

    public ScopeMode getScopeMode() {
        return scopeMode;
    }

    public void setFactorResultMap(Map<UnicodeURL, BacklinkFactorResult> factorResultMap) {
        this.factorResultMap = factorResultMap;
    }

    public Map<UnicodeURL, BacklinkFactorResult> getFactorResultMap() {
        return factorResultMap;
    }

    /**
     * Returns the stored list itself, unlike the collect-result getters, so changes made through
     * it alter this result.
     */
    public List<NewLostBacklink> getNewBacklinks() {
        return newBacklinks;
    }

    /**
     * Replaces the whole list reference; the previous list is dropped, not merged.
     */
    public void setNewBacklinks(List<NewLostBacklink> newBacklinks) {
        this.newBacklinks = newBacklinks;
    }

    public List<NewLostBacklink> getLostBacklinks() {
        return lostBacklinks;
    }

    public void setLostBacklinks(List<NewLostBacklink> lostBacklinks) {
        this.lostBacklinks = lostBacklinks;
    }

    public List<NewLostBacklinksCount> getBacklinksCounts() {
        return backlinksCounts;
    }

    public void setBacklinksCounts(List<NewLostBacklinksCount> backlinksCounts) {
        this.backlinksCounts = backlinksCounts;
    }

    public List<NewLostBacklinksCount> getDofollowBacklinksCounts() {
        return dofollowBacklinksCounts;
    }

    public void setDofollowBacklinksCounts(List<NewLostBacklinksCount> dofollowBacklinksCounts) {
        this.dofollowBacklinksCounts = dofollowBacklinksCounts;
    }

    public List<NewLostLinkingDomain> getNewLinkingDomains() {
        return newLinkingDomains;
    }

    public void setNewLinkingDomains(List<NewLostLinkingDomain> newLinkingDomains) {
        this.newLinkingDomains = newLinkingDomains;
    }

    public List<NewLostLinkingDomain> getLostLinkingDomains() {
        return lostLinkingDomains;
    }

    public void setLostLinkingDomains(List<NewLostLinkingDomain> lostLinkingDomains) {
        this.lostLinkingDomains = lostLinkingDomains;
    }

    public List<NewLostLinkingDomainsCount> getLinkingDomainsCounts() {
        return linkingDomainsCounts;
    }

    public void setLinkingDomainsCounts(List<NewLostLinkingDomainsCount> linkingDomainsCounts) {
        this.linkingDomainsCounts = linkingDomainsCounts;
    }

    /**
     * Plain Map.get lookup: returns null when the URL has no entry, which includes every URL while
     * the map is still the initial empty map. The key must match a stored UnicodeURL under that
     * type's equals.
     */
    public BacklinkFactorResult getBacklinkFactorResult(UnicodeURL pageUrl) {
        return factorResultMap.get(pageUrl);
    }
}
