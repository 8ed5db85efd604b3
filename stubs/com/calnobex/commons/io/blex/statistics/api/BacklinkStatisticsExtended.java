// Stand-in for the maker's library com.calnobex.commons: the backlink statistics of a site in the BLEX index.
package com.calnobex.commons.io.blex.statistics.api;

import java.util.ArrayList;
import java.util.List;

public class BacklinkStatisticsExtended {
    private long totalBacklinksCount;
    private long totalDofollowBacklinksCount;
    private long totalNofollowBacklinksCount;
    private long totalTextBacklinksCount;
    private long totalImageBacklinksCount;
    private long totalAnchorTextsCount;
    private long totalAnchorUrlsCount;
    private long totalBacklinksToHomepageCount;
    private long totalBacklinksToOtherPagesCount;
    private int totalLinkingDomainsCount;
    private int totalIpsCount;
    private int totalCBlocksCount;
    private int totalDofollowDomainsCount;
    private int totalDomainsLinkingFromHomepageCount;
    private int totalDomainsLinkingFromOtherPagesCount;
    private List<TLD> topTLD = new ArrayList<>();
    private List<Country> topCountry = new ArrayList<>();
    private List<Anchor> topAnchorsByBackLinks = new ArrayList<>();
    private List<Anchor> topAnchorsByDomains = new ArrayList<>();
    private List<AnchorUrl> topAnchorUrlsByBackLinks = new ArrayList<>();
    private List<AnchorUrl> topAnchorUrlsByDomains = new ArrayList<>();

    public long getTotalBacklinksCount() {
        return totalBacklinksCount;
    }

    public void setTotalBacklinksCount(long totalBacklinksCount) {
        this.totalBacklinksCount = totalBacklinksCount;
    }

    public long getTotalDofollowBacklinksCount() {
        return totalDofollowBacklinksCount;
    }

    public void setTotalDofollowBacklinksCount(long totalDofollowBacklinksCount) {
        this.totalDofollowBacklinksCount = totalDofollowBacklinksCount;
    }

    public long getTotalNofollowBacklinksCount() {
        return totalNofollowBacklinksCount;
    }

    public void setTotalNofollowBacklinksCount(long totalNofollowBacklinksCount) {
        this.totalNofollowBacklinksCount = totalNofollowBacklinksCount;
    }

    public long getTotalTextBacklinksCount() {
        return totalTextBacklinksCount;
    }

    public void setTotalTextBacklinksCount(long totalTextBacklinksCount) {
        this.totalTextBacklinksCount = totalTextBacklinksCount;
    }

    public long getTotalImageBacklinksCount() {
        return totalImageBacklinksCount;
    }

    public void setTotalImageBacklinksCount(long totalImageBacklinksCount) {
        this.totalImageBacklinksCount = totalImageBacklinksCount;
    }

    public long getTotalAnchorTextsCount() {
        return totalAnchorTextsCount;
    }

    public void setTotalAnchorTextsCount(long totalAnchorTextsCount) {
        this.totalAnchorTextsCount = totalAnchorTextsCount;
    }

    public long getTotalAnchorUrlsCount() {
        return totalAnchorUrlsCount;
    }

    public void setTotalAnchorUrlsCount(long totalAnchorUrlsCount) {
        this.totalAnchorUrlsCount = totalAnchorUrlsCount;
    }

    public long getTotalBacklinksToHomepageCount() {
        return totalBacklinksToHomepageCount;
    }

    public void setTotalBacklinksToHomepageCount(long totalBacklinksToHomepageCount) {
        this.totalBacklinksToHomepageCount = totalBacklinksToHomepageCount;
    }

    public long getTotalBacklinksToOtherPagesCount() {
        return totalBacklinksToOtherPagesCount;
    }

    public void setTotalBacklinksToOtherPagesCount(long totalBacklinksToOtherPagesCount) {
        this.totalBacklinksToOtherPagesCount = totalBacklinksToOtherPagesCount;
    }

    public int getTotalLinkingDomainsCount() {
        return totalLinkingDomainsCount;
    }

    public void setTotalLinkingDomainsCount(int totalLinkingDomainsCount) {
        this.totalLinkingDomainsCount = totalLinkingDomainsCount;
    }

    public int getTotalIpsCount() {
        return totalIpsCount;
    }

    public void setTotalIpsCount(int totalIpsCount) {
        this.totalIpsCount = totalIpsCount;
    }

    public int getTotalCBlocksCount() {
        return totalCBlocksCount;
    }

    public void setTotalCBlocksCount(int totalCBlocksCount) {
        this.totalCBlocksCount = totalCBlocksCount;
    }

    public int getTotalDofollowDomainsCount() {
        return totalDofollowDomainsCount;
    }

    public void setTotalDofollowDomainsCount(int totalDofollowDomainsCount) {
        this.totalDofollowDomainsCount = totalDofollowDomainsCount;
    }

    public int getTotalDomainsLinkingFromHomepageCount() {
        return totalDomainsLinkingFromHomepageCount;
    }

    public void setTotalDomainsLinkingFromHomepageCount(int totalDomainsLinkingFromHomepageCount) {
        this.totalDomainsLinkingFromHomepageCount = totalDomainsLinkingFromHomepageCount;
    }

    public int getTotalDomainsLinkingFromOtherPagesCount() {
        return totalDomainsLinkingFromOtherPagesCount;
    }

    public void setTotalDomainsLinkingFromOtherPagesCount(int totalDomainsLinkingFromOtherPagesCount) {
        this.totalDomainsLinkingFromOtherPagesCount = totalDomainsLinkingFromOtherPagesCount;
    }

    public List<TLD> getTopTLD() {
        return topTLD;
    }

    public void setTopTLD(List<TLD> topTLD) {
        this.topTLD = topTLD;
    }

    public List<Country> getTopCountry() {
        return topCountry;
    }

    public void setTopCountry(List<Country> topCountry) {
        this.topCountry = topCountry;
    }

    public List<Anchor> getTopAnchorsByBackLinks() {
        return topAnchorsByBackLinks;
    }

    public void setTopAnchorsByBackLinks(List<Anchor> topAnchorsByBackLinks) {
        this.topAnchorsByBackLinks = topAnchorsByBackLinks;
    }

    public List<Anchor> getTopAnchorsByDomains() {
        return topAnchorsByDomains;
    }

    public void setTopAnchorsByDomains(List<Anchor> topAnchorsByDomains) {
        this.topAnchorsByDomains = topAnchorsByDomains;
    }

    public List<AnchorUrl> getTopAnchorUrlsByBackLinks() {
        return topAnchorUrlsByBackLinks;
    }

    public void setTopAnchorUrlsByBackLinks(List<AnchorUrl> topAnchorUrlsByBackLinks) {
        this.topAnchorUrlsByBackLinks = topAnchorUrlsByBackLinks;
    }

    public List<AnchorUrl> getTopAnchorUrlsByDomains() {
        return topAnchorUrlsByDomains;
    }

    public void setTopAnchorUrlsByDomains(List<AnchorUrl> topAnchorUrlsByDomains) {
        this.topAnchorUrlsByDomains = topAnchorUrlsByDomains;
    }

    public static class TLD {
        private final String tld;
        private final long count;

        public TLD(String tld, long count) {
            this.tld = tld;
            this.count = count;
        }

        public String getTld() {
            return tld;
        }

        public long getCount() {
            return count;
        }
    }

    public static class Country {
        private final String code;
        private final long count;

        public Country(String code, long count) {
            this.code = code;
            this.count = count;
        }

        public String getCode() {
            return code;
        }

        public long getCount() {
            return count;
        }
    }

    /** A text anchor (text) or an image anchor (imageSrc). */
    public static class Anchor {
        private final String text;
        private final String imageSrc;
        private final long count;

        public Anchor(String text, String imageSrc, long count) {
            this.text = text;
            this.imageSrc = imageSrc;
            this.count = count;
        }

        public String getText() {
            return text;
        }

        public String getImageSrc() {
            return imageSrc;
        }

        public boolean isText() {
            return imageSrc == null;
        }

        public long getCount() {
            return count;
        }
    }

    public static class AnchorUrl {
        private final String url;
        private final long count;

        public AnchorUrl(String url, long count) {
            this.url = url;
            this.count = count;
        }

        public String getUrl() {
            return url;
        }

        public long getCount() {
            return count;
        }
    }
}
