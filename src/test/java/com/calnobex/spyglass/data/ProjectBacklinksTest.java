/*
 * Checks the in-memory backlink model of a new SpyGlassProject: its defaults, and how added
 * backlinks derive page, domain, TLD, dates and ids. It also checks how tags, notes, scan results
 * and ranking factors turn into the values and display strings a record reports. Helper methods
 * write factors and scan results straight into a record, so each assertion exercises only the
 * record's read side. The last two tests pin the text used for absent, not-found and N/A page
 * data, and the empty answers given before any factor or scan exists.
 */
package com.calnobex.spyglass.data;

import static com.calnobex.factors.SearchEngineFactorsList.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnobex.backlinks.api.BacklinkSourceList;
import com.calnobex.commons.application.data.ScanResult;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.gui.util.ColorUtil;
import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.localization.util.LocalizedStringUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.factors.data.AlexaPopularityResult;
import com.calnobex.factors.data.PageInfo;
import com.calnobex.spyglass.data.util.BacklinkDataGroup;
import com.calnobex.spyglass.data.util.BacklinksDataGroupPredefinedSettingsFactory;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ProjectBacklinksTest {
    /**
     * Localized strings are resolved once when the class loads, and the assertions compare against
     * them, so expected and actual text follow the same locale.
     */
    private static final String NOT_FOUND = LocalizedStringUtil.NOT_FOUND_STRING.getString();
    private static final String NA = LocalizedStringUtil.NA_STRING.getString();

    /**
     * Replaces any earlier factor of the same type, since the map is keyed by type; the factor is
     * built with a reference back to the map it goes into.
     */
    private static <T extends Comparable> void put(AnalyzeRecord record, SearchEngineFactorType<T> type, T value) {
        PopularityMap map = record.getRankingFactorsMap();
        map.put(type, new SearchEngineFactor<>(map, type, value));
    }

    /**
     * Attaches a scan result with the given status, anchor text and anchor URL; the last two
     * PartnerValidatorScanResult arguments are null.
     */
    private static void scan(AnalyzeRecord record, ScanStatus status, String anchor, String anchorUrl) throws MalformedURLException {
        record.setScanResult(new ScanResult(record, new PartnerValidatorScanResult(status, anchor, new UnicodeURL(anchorUrl), null, null)));
    }

    /**
     * Arrays.asList rather than List.of, because the three values may be null and List.of rejects
     * nulls.
     */
    private static List<String> texts(AnalyzeRecord record) {
        return Arrays.asList(record.getTitle(), record.getDescription(), record.getKeywords());
    }

    /**
     * A fresh project on each call keeps records of different tests from sharing a list.
     */
    private static AnalyzeRecord newBackLink() throws MalformedURLException {
        return new SpyGlassProject().getBackLinks().addBackLink(new UnicodeURL("http://blog.example.org/post"));
    }

    @Test
    void newProjectCollectsBacklinksAndAnchorPages() throws MalformedURLException {
        SpyGlassProject project = new SpyGlassProject();
        project.setProjectUrl(new UnicodeURL("http://example.com/"));
        assertEquals(new UnicodeURL("http://example.com/"), project.getProjectUrl());
        assertEquals(List.of(), project.getBackLinks().getList());
        assertEquals(List.of(), project.getAnchorLinks().getList());
        assertEquals(List.of(), project.getLinkingDomains().getList());
        BacklinksLimitSettingsRecord limits = project.getBacklinksLimitSettings();
        // By default there is no overall backlink limit (10000 once enabled), but the per-domain
        // limit of 10 is on.
        assertEquals(List.of(false, 10000, true, 10), List.of(limits.isUseBacklinkLimit(), limits.getBacklinkLimit(),
                limits.isUseBacklinkLimitFromDomain(), limits.getBacklinkLimitFromDomain()));
        assertEquals(ScopeMode.DOMAIN_WITH_SUBDOMAINS, project.getScopeMode());
        assertEquals(StatisticsMode.BLEX, project.getStatisticsMode());
        assertEquals(List.of(BacklinkSourceList.BLEX_BACKLINK_SOURCE_TYPE), project.getBackLinkSources().getList());
        // Each data group's factor names must match what the predefined-settings factory builds
        // for that group.
        for (BacklinkDataGroup group : BacklinkDataGroup.values()) {
            assertEquals(new BacklinksDataGroupPredefinedSettingsFactory().createPredefinedSettings(group).getFactorNames(),
                    project.getDataGroupSettingsMap().getSettings(group).getFactorNames());
        }
        assertEquals(ColorUtil.PREDEFINED_COLORS[0], project.getProjectColor());
        // the stand-in offers Google Analytics to backlink tasks too; the project leaves it out
        assertEquals("[Google, Bing]", project.getSearchEngineTypes().toString());

        // The two clock readings bracket the adds, so the first-found and last-found dates stamped
        // on each record must fall between them.
        long before = System.currentTimeMillis();
        AnalyzeRecord record = project.getBackLinks().addBackLink(new UnicodeURL("http://www.blog.example.org/post?id=1"));
        AnalyzeRecord second = project.getBackLinks().addBackLink(new UnicodeURL("https://news.example.org/a"));
        AnalyzeRecord third = project.getBackLinks().addBackLink(new UnicodeURL("http://shop.example.org/b"));
        long after = System.currentTimeMillis();
        assertEquals(new UnicodeURL("http://www.blog.example.org/post?id=1"), record.getPage());
        // The domain keeps scheme and host, including www, and drops path and query.
        assertEquals(new UnicodeURL("http://www.blog.example.org/"), record.getDomain());
        for (AnalyzeRecord each : List.of(record, second, third)) {
            assertEquals("org", each.getTld());
            for (long time : new long[]{each.getFirstFoundDate().getTime(), each.getLastFoundDate().getTime()}) {
                assertTrue(time >= before && time <= after);
            }
            assertEquals(List.of(), each.getTags());
            assertFalse(each.isTrial());
        }
        assertEquals(3, Set.of(record.getId(), second.getId(), third.getId()).size());

        // Tags come back sorted, 'Blog' before 'seo', whatever order they were set in, and the tag
        // string splits back into the same list.
        record.setTags(new ArrayList<>(List.of("seo", "Blog")));
        assertEquals(List.of("Blog", "seo"), record.getTags());
        assertEquals(List.of("Blog", "seo"), StringUtil.splitTagsLine(record.getTagsString()));
        record.setNotes("asked for a link");
        assertEquals("asked for a link", record.getNotes());

        // Before any scan the status is NOT_YET_CHECKED and the links-back description is the
        // matching localized text.
        assertEquals(ScanStatus.NOT_YET_CHECKED, record.getScanStatus());
        assertEquals(LocalizedStringUtil.NOT_YET_CHECKED.getString(), record.getLinksBackDescription());
        scan(record, ScanStatus.DOFOLLOW, "cheap shoes", "http://example.com/shoes");
        assertEquals(ScanStatus.DOFOLLOW, record.getScanStatus());
        assertEquals("cheap shoes", record.getAnchorText());
        assertEquals(new UnicodeURL("http://example.com/shoes"), record.getAnchorUrl());
        assertTrue(record.isOkScanStatus());
        // A dofollow scan counts both as an OK status and as linking back.
        assertTrue(record.get(AnalyzeRecord.SCAN_RESULT_LINKS_BACK));

        // Page info with a title, no description and 'n/a' keywords yields, in order, the title,
        // the not-found text and the N/A text.
        put(record, EXTRA_PAGE_INFO_FACTOR_TYPE, new PageInfo("Shoes blog", null, "n/a"));
        put(record, HTTP_RESPONSE_CODE_FACTOR_TYPE, 404);
        put(record, PAGE_GOOGLE_PR, 3);
        // A domain rank of -1 is shown as an empty string, while page rank 3 is shown as '3'.
        put(record, DOMAIN_GOOGLE_PR, -1);
        put(record, ALEXA, new AlexaPopularityResult(5000));
        put(record, DOMAIN_IP_FACTOR_TYPE, new IP("198.51.100.20"));
        assertEquals(List.of("Shoes blog", NOT_FOUND, NA), texts(record));
        // The same code is exposed as display text containing 404 and as the integer under
        // HTTP_RESPONSE_STATUS_CODE.
        assertTrue(record.getHttpStatusCode().contains("404"));
        assertEquals(404, record.get(AnalyzeRecord.HTTP_RESPONSE_STATUS_CODE));
        assertEquals("3", record.getPageRank());
        assertEquals("", record.getDomainPageRank());
        assertEquals(5000, record.getAlexaRank());
        // getRankingFactor turns the value stored under a factor name into display text: the Alexa
        // number, the page title, and the IP in dotted form.
        assertEquals("5000", record.getRankingFactor(ALEXA.getName()));
        assertEquals("Shoes blog", record.getRankingFactor(EXTRA_PAGE_INFO_FACTOR_TYPE.getName()));
        assertEquals("198.51.100.20", record.getRankingFactor(DOMAIN_IP_FACTOR_TYPE.getName()));
        // Overwriting the Alexa factor with its NA result switches the text to the localized N/A
        // string.
        put(record, ALEXA, AlexaPopularityResult.NA);
        assertEquals(NA, record.getRankingFactor(ALEXA.getName()));
        // No country factor is put here, yet both the country name and the Country value are
        // reported once the IP factor is set.
        assertEquals("Germany", record.getCountryName());
        assertEquals(new Country("DE", "Germany"), record.get(AnalyzeRecord.COUNTRY));
        assertEquals(404, (Integer) record.getRankingFactorValue(HTTP_RESPONSE_CODE_FACTOR_TYPE.getName()));

        // Removing the middle record returns true and leaves the others in their original order.
        assertTrue(project.getBackLinks().remove(second));
        assertEquals(List.of(record, third), project.getBackLinks().getList());

        // The linking page is created with its owning list but only appears in that list after the
        // explicit add.
        LinkingPageRecord page = new LinkingPageRecord(project.getAnchorLinks(), new UnicodeURL("http://example.com/shoes"));
        page.setStatusCode(200);
        project.getAnchorLinks().add(page);
        assertEquals(new UnicodeURL("http://example.com/shoes"), project.getAnchorLinks().get(0).getUrl());
        assertEquals(200, project.getAnchorLinks().get(0).getStatusCode());
    }

    @Test
    void pageInfoTextsForMissingAndUnavailableValues() throws MalformedURLException {
        AnalyzeRecord record = newBackLink();
        // With no page info stored, all three texts are null; the not-found text appears only when
        // page info exists but a field is null.
        assertEquals(Arrays.asList(null, null, null), texts(record));
        // 'N/A' is matched regardless of case, as 'n/a' was in the first test.
        put(record, EXTRA_PAGE_INFO_FACTOR_TYPE, new PageInfo(null, "N/A", "shoes, boots"));
        assertEquals(List.of(NOT_FOUND, NA, "shoes, boots"), texts(record));
        put(record, EXTRA_PAGE_INFO_FACTOR_TYPE, new PageInfo("N/A", "Cheap shoes", null));
        assertEquals(List.of(NA, "Cheap shoes", NOT_FOUND), texts(record));
    }

    @Test
    void missingFactorsAndUncheckedLinksGiveEmptyAnswers() throws MalformedURLException {
        AnalyzeRecord record = newBackLink();
        // Without factors, string getters give null or empty text and numeric ones give sentinels:
        // -1 for both Blex ranks, 0 for Alexa and 0.0 for link value.
        assertNull(record.getHttpStatusCode());
        assertNull(record.get(AnalyzeRecord.HTTP_RESPONSE_STATUS_CODE));
        assertEquals("", record.getCountryName());
        assertNull(record.get(AnalyzeRecord.COUNTRY));
        assertEquals("", record.getPageRank());
        assertEquals("", record.getDomainPageRank());
        assertEquals(-1, record.getBlexPageRank());
        assertEquals(-1, record.getBlexDomainRank());
        assertEquals(0, record.getAlexaRank());
        assertNull(record.getDomainAgeDate());
        assertEquals(0.0, record.getLinkValue());
        assertNull(record.getRankingFactorValue(PAGE_GOOGLE_PR.getName()));

        // An unscanned record has no anchor and counts as neither OK nor linking back.
        assertNull(record.getAnchorText());
        assertNull(record.getAnchorUrl());
        assertFalse(record.isOkScanStatus());
        assertFalse(record.get(AnalyzeRecord.SCAN_RESULT_LINKS_BACK));
        // a nofollow link links back, but passes no weight
        scan(record, ScanStatus.NOFOLLOW, "shoes", "http://example.com/");
        assertTrue(record.isOkScanStatus());
        assertFalse(record.get(AnalyzeRecord.SCAN_RESULT_LINKS_BACK));
    }
}
