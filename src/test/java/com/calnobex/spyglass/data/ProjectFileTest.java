/*
 * Checks that a SpyGlassProject written to a database file and read back keeps its backlinks,
 * ranking factors, disavow rules, compare projects, limit settings and statistics. It also checks
 * that opening a file repairs fields that an older file left null. Each test builds a project in
 * memory, passes it through saveAndOpen once and compares the reopened root with what was set.
 * Opening a missing file, or a file that is not a project, must fail with IOException.
 */
package com.calnobex.spyglass.data;

import static com.calnobex.factors.SearchEngineFactorsList.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calnobex.commons.application.data.ScanResult;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.io.blex.statistics.api.BacklinkStatisticsExtended;
import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.factors.data.PageInfo;
import com.calnobex.spyglass.data.disavow.DomainDisavowRule;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProjectFileTest {

    /**
     * JUnit injects a fresh temporary folder for each test, so the fixed file name used below
     * never collides across tests.
     */
    @TempDir
    Path folder;

    /**
     * Saves to project.db and reopens it, casting the reopened database's root back to
     * SpyGlassProject.
     */
    private SpyGlassProject saveAndOpen(SpyGlassProject project) throws IOException {
        File file = folder.resolve("project.db").toFile();
        project.getDatabase().save(file);
        return (SpyGlassProject) Database.open(file).getRoot();
    }

    private static AnalyzeRecord addBackLink(SpyGlassProject project, String page, ScanStatus status, String anchor) throws IOException {
        AnalyzeRecord record = project.getBackLinks().addBackLink(new UnicodeURL(page));
        record.setScanResult(new ScanResult(record, new PartnerValidatorScanResult(status, anchor,
                new UnicodeURL("http://example.com/" + anchor), null, null)));
        return record;
    }

    @Test
    void savedProjectOpensWithEverythingItHad() throws IOException {
        SpyGlassProject project = new SpyGlassProject();
        project.setProjectUrl(new UnicodeURL("http://example.com/"));
        AnalyzeRecord first = addBackLink(project, "http://blog.example.org/post", ScanStatus.DOFOLLOW, "shoes");
        first.setTags(new ArrayList<>(List.of("seo", "blog")));
        first.setNotes("asked for the link");
        // An explicit first-found date replaces the one stamped when the backlink was added, so
        // the round trip compares a fixed value.
        first.setFirstFoundDate(new Date(1_000_000_000L));
        PopularityMap map = first.getRankingFactorsMap();
        map.put(EXTRA_PAGE_INFO_FACTOR_TYPE, new SearchEngineFactor<>(map, EXTRA_PAGE_INFO_FACTOR_TYPE, new PageInfo("Shoes blog", "About shoes", null)));
        map.put(HTTP_RESPONSE_CODE_FACTOR_TYPE, new SearchEngineFactor<>(map, HTTP_RESPONSE_CODE_FACTOR_TYPE, 301));
        map.put(DOMAIN_IP_FACTOR_TYPE, new SearchEngineFactor<>(map, DOMAIN_IP_FACTOR_TYPE, new IP("203.0.113.7")));
        AnalyzeRecord second = addBackLink(project, "https://news.example.net/item", ScanStatus.DOFOLLOW, "boots");
        second.setTags(new ArrayList<>(List.of("news")));
        project.getDisavowFacade().addRules(List.of(new DomainDisavowRule("spam.example.info", "spam")));
        CompareProject rival = new CompareProject(project.getCompareProjects());
        rival.setProjectName("Rival");
        project.getCompareProjects().add(rival);
        project.getBacklinksLimitSettings().setBacklinkLimit(500);
        BacklinkStatisticsExtended statistics = new BacklinkStatisticsExtended();
        statistics.setTotalBacklinksCount(1234);
        statistics.setTotalLinkingDomainsCount(56);
        statistics.setTotalIpsCount(7);
        project.getStatistics().setStatistics(statistics);

        SpyGlassProject reopened = saveAndOpen(project);

        assertEquals(new UnicodeURL("http://example.com/"), reopened.getProjectUrl());
        assertEquals(2, reopened.getBackLinks().size());
        for (AnalyzeRecord was : List.of(first, second)) {
            // Records are matched by position, which also checks that list order survives the
            // save.
            AnalyzeRecord is = reopened.getBackLinks().get(was == first ? 0 : 1);
            assertEquals(was.getPage(), is.getPage());
            assertEquals(was.getDomain(), is.getDomain());
            assertEquals(was.getTags(), is.getTags());
            assertEquals(was.getNotes(), is.getNotes());
            assertEquals(was.getAnchorText(), is.getAnchorText());
            assertEquals(was.getFirstFoundDate(), is.getFirstFoundDate());
        }
        AnalyzeRecord reopenedFirst = reopened.getBackLinks().get(0);
        // Factors are stored inside each record's ranking factor map and come back with it: the
        // title from page info, the 301 code and the IP.
        assertEquals("Shoes blog", reopenedFirst.getTitle());
        assertEquals(301, reopenedFirst.get(AnalyzeRecord.HTTP_RESPONSE_STATUS_CODE));
        assertEquals(new IP("203.0.113.7"), reopenedFirst.getRankingFactorValue(DOMAIN_IP_FACTOR_TYPE));

        assertEquals(1, reopened.getDisavowRulesList().size());
        // A domain rule for spam.example.info also matches a page on its www subdomain, while a
        // page on an unrelated domain stays allowed.
        assertTrue(reopened.getDisavowFacade().isDisavow(new UnicodeURL("http://www.spam.example.info/page")));
        assertFalse(reopened.getDisavowFacade().isDisavow(new UnicodeURL("http://blog.example.org/post")));
        assertEquals("Rival", reopened.getCompareProjects().get(0).getProjectName());
        assertEquals(500, reopened.getBacklinksLimitSettings().getBacklinkLimit());
        // The reopened counts are the ones from the BacklinkStatisticsExtended set before saving.
        assertEquals(1234, reopened.getStatistics().getTotalBacklinkCount());
        assertEquals(56, reopened.getStatistics().getTotalLinkingDomainsCount());
        assertEquals(7, reopened.getStatistics().getTotalIpsCount());

        // A file that does not exist and a plain text file both fail to open with IOException
        // instead of returning a root.
        assertThrows(IOException.class, () -> Database.open(folder.resolve("missing.db").toFile()));
        File text = Files.writeString(folder.resolve("notes.txt"), "not a project").toFile();
        assertThrows(IOException.class, () -> Database.open(text));
    }

    @Test
    void openingMendsWhatOlderFilesLack() throws IOException {
        SpyGlassProject project = new SpyGlassProject();
        // Each record below has one field nulled, or a state set, that opening is expected to
        // repair.
        project.setStatisticsMode(null);
        project.getBackLinks().addBackLink(new UnicodeURL("http://a.example.org/1")).set(AnalyzeRecord.TAGS, null);
        AnalyzeRecord noFirstDate = project.getBackLinks().addBackLink(new UnicodeURL("http://b.example.org/2"));
        Date lastFound = new Date(1_500_000_000_000L);
        noFirstDate.setLastFoundDate(lastFound);
        noFirstDate.set(AnalyzeRecord.FIRST_FOUND_DATE, null);
        project.getBackLinks().addBackLink(new UnicodeURL("https://c.example.org/3?x=1")).set(AnalyzeRecord.DOMAIN, null);
        addBackLink(project, "http://d.example.org/4", ScanStatus.WRONG_ANCHOR, "shoes");

        SpyGlassProject reopened = saveAndOpen(project);

        // A missing statistics mode becomes PROJECT on open, not the BLEX default of a new
        // project.
        assertEquals(StatisticsMode.PROJECT, reopened.getStatisticsMode());
        assertEquals("", reopened.getBackLinks().get(0).get(AnalyzeRecord.TAGS));
        // A missing first-found date is filled from the last-found date.
        assertEquals(lastFound, reopened.getBackLinks().get(1).getFirstFoundDate());
        assertEquals(new UnicodeURL("https://c.example.org/"), reopened.getBackLinks().get(2).getDomain());
        AnalyzeRecord mended = reopened.getBackLinks().get(3);
        // A WRONG_ANCHOR result is turned into DOFOLLOW on open, keeping the stored anchor text
        // and anchor URL.
        assertEquals(ScanStatus.DOFOLLOW, mended.getScanStatus());
        assertEquals("shoes", mended.getAnchorText());
        assertEquals(new UnicodeURL("http://example.com/shoes"), mended.getAnchorUrl());
    }
}
