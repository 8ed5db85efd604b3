/*
 * Tests the penalty-risk rating of backlinks. PenaltyRiskUtils.getLinkRisk rates one AnalyzeRecord
 * against a PenaltyRiskCache built from all of the project's backlinks and linking domains.
 * Helpers add backlinks with a made-up check result and chosen ranking factors, and each test
 * calls initCache only after adding every record, since rules comparing records (shared IPs,
 * repeated anchors, site-wide links) depend on the cache. The tests cover missing data, nofollow
 * and not-found links, the threshold of each single-record rule, and the percentage score.
 */
package com.calnobex.spyglass.data.util;

import static com.calnobex.spyglass.data.penaltyrisk.PenaltyRiskRule.*;
import static com.calnobex.factors.SearchEngineFactorsList.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnobex.commons.application.data.ScanResult;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.data.penaltyrisk.PenaltyRiskRule;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class PenaltyRiskTest {

    /**
     * JUnit 5 creates a new test instance per test method by default, so each test starts with an
     * empty project and an uninitialised cache.
     */
    private final SpyGlassProject project = new SpyGlassProject();
    private final PenaltyRiskCache cache = new PenaltyRiskCache();

    @Test
    void riskOfEachBacklinkOfAProject() throws Exception {
        AnalyzeRecord nofollow = scanned("http://a.com/1", ScanStatus.NOFOLLOW, "x");
        AnalyzeRecord notFound = scanned("http://b.com/1", ScanStatus.LINK_NOT_FOUND, null);
        AnalyzeRecord noFactors = scanned("http://c.com/1", ScanStatus.DOFOLLOW, "y");
        AnalyzeRecord forum = backlink("http://forum.spam1.com/forum/thread1", null, "203.0.113.7", 1500, 80, 0, 5);
        plain("http://blog.spam2.com/post", null, "203.0.113.7");
        AnalyzeRecord unchecked = project.getBackLinks().addBackLink(new UnicodeURL("http://fresh.test/"));
        initCache();

        // A record with no scan result cannot be rated: risk is -1 and the missing inputs are
        // listed, with EXTRA_PAGE_INFO_FACTOR_TYPE standing for the missing check itself, as
        // adding the three factors below leaves only that one.
        PenaltyRisk uncheckedRisk = PenaltyRiskUtils.getLinkRisk(unchecked, cache);
        assertFalse(uncheckedRisk.isCalculated());
        assertEquals(-1, uncheckedRisk.getRisk());
        assertEquals(List.of(EXTRA_PAGE_INFO_FACTOR_TYPE, TOTAL_LINKS_FACTOR_TYPE, EXTERNAL_LINKS_FACTOR_TYPE, DOMAIN_IP_FACTOR_TYPE),
                uncheckedRisk.getSearchEngineTypes());
        put(unchecked, TOTAL_LINKS_FACTOR_TYPE, 10);
        put(unchecked, EXTERNAL_LINKS_FACTOR_TYPE, 5);
        put(unchecked, DOMAIN_IP_FACTOR_TYPE, new IP("10.0.0.1"));
        assertEquals(List.of(EXTRA_PAGE_INFO_FACTOR_TYPE), PenaltyRiskUtils.getLinkRisk(unchecked, cache).getSearchEngineTypes());

        // Nofollow and not-found records get a single rule and a risk of 0 although they carry no
        // ranking factors at all.
        PenaltyRisk nofollowRisk = PenaltyRiskUtils.getLinkRisk(nofollow, cache);
        assertEquals(List.of(LINK_IS_NOFOLLOW), List.copyOf(nofollowRisk.getRiskRules()));
        assertEquals(0, nofollowRisk.getRisk());
        PenaltyRisk notFoundRisk = PenaltyRiskUtils.getLinkRisk(notFound, cache);
        assertEquals(List.of(NO_LINK_BACK), List.copyOf(notFoundRisk.getRiskRules()));
        assertEquals(0, notFoundRisk.getRisk());

        // A checked dofollow link without factors is still unrated; its list lacks
        // EXTRA_PAGE_INFO_FACTOR_TYPE because the scan result is present.
        PenaltyRisk missing = PenaltyRiskUtils.getLinkRisk(noFactors, cache);
        assertFalse(missing.isCalculated());
        assertEquals(-1, missing.getRisk());
        assertEquals(List.of(TOTAL_LINKS_FACTOR_TYPE, EXTERNAL_LINKS_FACTOR_TYPE, DOMAIN_IP_FACTOR_TYPE), missing.getSearchEngineTypes());

        // The forum link trips five rules: page rank 0, 1500 total links, "forum" in the URL with
        // 80 external links, and an IP shared exactly with the blog.spam2.com record; its domain
        // rank of 5 is not bad.
        PenaltyRisk spam = PenaltyRiskUtils.getLinkRisk(forum, cache);
        Set<PenaltyRiskRule> expected = EnumSet.of(BAD_PAGE_RANK, MASSIVE_NUMBER_OF_OUTGOING_LINKS, POTENTIAL_SPAM_FORUM,
                DUPLICATE_DOMAIN_IP, DUPLICATE_DOMAIN_IP_C_CLASS);
        assertEquals(expected, EnumSet.copyOf(spam.getRiskRules()));
        // The risk is a percentage of the summed weights of all calculated rules: round(triggered
        // weights * 100 / all weights).
        int allWeights = Stream.of(PenaltyRiskRule.values()).filter(PenaltyRiskRule::isCalcRule).mapToInt(PenaltyRiskRule::getRisk).sum();
        assertEquals(Math.round(expected.stream().mapToInt(PenaltyRiskRule::getRisk).sum() * 100.0 / allWeights), spam.getRisk());
        // Ordering follows the risk value, so an unrated record (-1) sorts below a nofollow one
        // (0).
        assertTrue(spam.compareTo(nofollowRisk) > 0 && nofollowRisk.compareTo(spam) < 0 && missing.compareTo(nofollowRisk) < 0);

        // Once the cache is cleared the duplicate-IP rules no longer fire for the forum link, so
        // they depend on the cache.
        cache.clearCache();
        assertFalse(cache.isInit());
        assertFalse(rules(forum).contains(DUPLICATE_DOMAIN_IP));
        assertFalse(rules(forum).contains(DUPLICATE_DOMAIN_IP_C_CLASS));
    }

    @Test
    void rankLinkCountAndPageNameThresholds() throws Exception {
        // Every record here has its own third IP octet, so no IP rule fires; ranks of -2 and 0
        // count as bad and 1 does not, and 1001 total links are massive while 1000 are not.
        AnalyzeRecord ranksMinus2 = backlink("http://r1.com/a", null, "10.0.1.1", 10, 5, -2, -2);
        AnalyzeRecord ranksOneLinks1000 = backlink("http://r2.com/a", null, "10.0.2.1", 1000, 5, 1, 1);
        // Null ranks are never stored, so neither rank rule can fire.
        AnalyzeRecord noRanks = backlink("http://r3.com/a", null, "10.0.3.1", 10, 5, null, null);
        AnalyzeRecord domainRank0 = backlink("http://r4.com/a", null, "10.0.4.1", 1001, 5, 3, 0);
        // Same numbers as the forum link in the first test but no "forum" anywhere in the URL, so
        // POTENTIAL_SPAM_FORUM is absent.
        AnalyzeRecord noForum = backlink("http://spam1.com/board/thread1", null, "10.0.6.1", 1500, 80, 0, 5);
        // A forum URL needs at least 60 external links: 60 fires the rule, 59 does not.
        AnalyzeRecord forum60 = backlink("http://f1.com/forum/t", null, "10.0.7.1", 10, 60, 3, 3);
        AnalyzeRecord forum59 = backlink("http://f2.com/forum/t", null, "10.0.8.1", 10, 59, 3, 3);
        AnalyzeRecord directory = plain("http://d1.com/Web-Directory/shops", null, "10.0.9.1");
        initCache();

        assertEquals(EnumSet.of(BAD_PAGE_RANK, BAD_DOMAIN_RANK), rules(ranksMinus2));
        assertTrue(rules(ranksOneLinks1000).isEmpty());
        assertTrue(rules(noRanks).isEmpty());
        assertEquals(EnumSet.of(BAD_DOMAIN_RANK, MASSIVE_NUMBER_OF_OUTGOING_LINKS), rules(domainRank0));
        assertEquals(EnumSet.of(BAD_PAGE_RANK, MASSIVE_NUMBER_OF_OUTGOING_LINKS), rules(noForum));
        assertEquals(EnumSet.of(POTENTIAL_SPAM_FORUM), rules(forum60));
        assertTrue(rules(forum59).isEmpty());
        assertEquals(EnumSet.of(LINK_DIRECTORY_LINK), rules(directory));
    }

    @Test
    void sharedHostsAndIps() throws Exception {
        // Only more than 1000 backlinks from one linking domain counts as site-wide: 1001 does,
        // 1000 does not.
        project.getLinkingDomains().addLinkingDomain(new UnicodeURL("http://www.big.com/")).setNumOfBacklinks(1001);
        project.getLinkingDomains().addLinkingDomain(new UnicodeURL("http://mid.com/")).setNumOfBacklinks(1000);
        AnalyzeRecord big = plain("http://big.com/page", null, "10.0.1.1");
        AnalyzeRecord mid = plain("http://www.mid.com/page", null, "10.0.2.1");
        AnalyzeRecord sameC1 = plain("http://a.com/", null, "203.0.113.7");
        AnalyzeRecord sameC2 = plain("http://b.com/", null, "203.0.113.9");
        AnalyzeRecord oneHost = plain("http://c.com/x", null, "198.51.100.1");
        plain("http://www.c.com/y", null, "198.51.100.1");
        // Two records with IP.NA are not grouped as sharing an IP.
        AnalyzeRecord unknownIp = plain("http://d.com/", null, null);
        plain("http://e.com/", null, null);
        initCache();

        assertEquals(EnumSet.of(SITE_WIDE_LINK), rules(big));
        assertTrue(rules(mid).isEmpty());
        assertEquals(EnumSet.of(DUPLICATE_DOMAIN_IP_C_CLASS), rules(sameC1));
        assertEquals(EnumSet.of(DUPLICATE_DOMAIN_IP_C_CLASS), rules(sameC2));
        assertTrue(rules(oneHost).isEmpty());
        assertTrue(rules(unknownIp).isEmpty());
    }

    @Test
    void anchorTextAndKeywordShares() throws Exception {
        // 40 backlinks: an anchor needs more than 2 of them, a word more than 4
        AnalyzeRecord buyShoes = plain("http://t1.com/", "buy shoes", "10.0.1.1");
        plain("http://t2.com/", "Buy Shoes", "10.0.2.1");
        plain("http://t3.com/", " buy shoes ", "10.0.3.1");
        AnalyzeRecord redHat = plain("http://t4.com/", "red hat", "10.0.4.1");
        plain("http://t5.com/", "red hat", "10.0.5.1");
        // Indexes 0-4 give "cheap" five times (above 4) and 5-8 give "blue" four times (not
        // above); the suffixed words are unique, the rest are image links, and each record gets
        // its own third IP octet.
        for (int i = 0; i < 35; i++) {
            plain("http://h" + i + ".com/", i < 5 ? "cheap w" + i : i < 9 ? "blue w" + i : null, "10.1." + i + ".1");
        }
        initCache();

        List<AnalyzeRecord> all = project.getBackLinks().getList();
        assertEquals(40, all.size());
        assertEquals(EnumSet.of(MANY_SAME_ANCHORS), rules(buyShoes));
        assertTrue(rules(redHat).isEmpty());
        // Five backlinks precede the loop, so all.get(5) is loop index 0 and all.get(10) is loop
        // index 5.
        assertEquals(EnumSet.of(MANY_SAME_KEYWORD_IN_ANCHOR), rules(all.get(5))); // cheap w0
        assertTrue(rules(all.get(10)).isEmpty()); // blue w5
    }

    /**
     * Builds the cache from the backlinks and linking domains present now, so each test calls it
     * after adding all its records.
     */
    private void initCache() {
        cache.initCache(project.getBackLinks().getList(), project.getLinkingDomains().getList());
    }

    /**
     * Copies the rules into an EnumSet so assertions ignore order and compare with EnumSet.of.
     */
    private Set<PenaltyRiskRule> rules(AnalyzeRecord record) {
        Set<PenaltyRiskRule> rules = EnumSet.noneOf(PenaltyRiskRule.class);
        rules.addAll(PenaltyRiskUtils.getLinkRisk(record, cache).getRiskRules());
        return rules;
    }

    // a null anchor makes an image link
    private AnalyzeRecord scanned(String page, ScanStatus status, String anchor) throws Exception {
        AnalyzeRecord record = project.getBackLinks().addBackLink(new UnicodeURL(page));
        UnicodeURL banner = anchor == null ? new UnicodeURL("http://img.example.com/banner.png") : null;
        record.setScanResult(new ScanResult(record, new PartnerValidatorScanResult(status, anchor, new UnicodeURL("http://mysite.com/"), banner, null)));
        return record;
    }

    // a null IP is "not available", a null rank is left out
    private AnalyzeRecord backlink(String page, String anchor, String ip, int totalLinks, int externalLinks,
                                   Integer pageRank, Integer domainRank) throws Exception {
        AnalyzeRecord record = scanned(page, ScanStatus.DOFOLLOW, anchor);
        put(record, TOTAL_LINKS_FACTOR_TYPE, totalLinks);
        put(record, EXTERNAL_LINKS_FACTOR_TYPE, externalLinks);
        // A missing IP is stored as IP.NA, unlike the ranks, which put leaves out when null.
        put(record, DOMAIN_IP_FACTOR_TYPE, ip == null ? IP.NA : new IP(ip));
        put(record, BLEX_PAGE_RANK, pageRank);
        put(record, BLEX_DOMAIN_RANK, domainRank);
        return record;
    }

    private AnalyzeRecord plain(String page, String anchor, String ip) throws Exception {
        // With 10 total links, 5 external and ranks of 3, none of the rank or link-count
        // thresholds tested above trips, so only the URL, anchor and IP decide the rules.
        return backlink(page, anchor, ip, 10, 5, 3, 3);
    }

    private static <T extends Comparable> void put(AnalyzeRecord record, SearchEngineFactorType<T> type, T value) {
        // Skipping null leaves the factor out of the map entirely, which is how records without a
        // rank are built.
        if (value != null) {
            PopularityMap map = record.getRankingFactorsMap();
            map.put(type, new SearchEngineFactor<>(map, type, value));
        }
    }
}
