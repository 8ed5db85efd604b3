/*
 * Checks how BacklinkLinkingDomain merges a stored LinkingDomainRecord with counts set on the view
 * itself, and that linking domains and backlinks survive a save and reopen of the project
 * database. The first test builds, saves and reopens a project, then feeds the reopened domain
 * record and backlinks to a view. The second works on in-memory records only. Tags, the trial
 * flag, Domain ordering and the IP, C-block and anchor views are checked along the way.
 */
package com.calnobex.spyglass.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnobex.commons.application.data.LinkingDomain;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.data.api.BacklinkRecord;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LinkingDomainsTest {

    /**
     * Wraps the UnicodeURL constructor so test lines can build URLs inline; a malformed string
     * surfaces as MalformedURLException.
     */
    private static UnicodeURL url(String url) throws MalformedURLException {
        return new UnicodeURL(url);
    }

    /**
     * Midnight UTC of the given calendar day, so two calls with the same arguments give equal
     * Dates whatever the default time zone is.
     */
    private static Date date(int year, int month, int day) {
        return Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneOffset.UTC).toInstant());
    }

    private static BacklinkLinkingDomain view(int backlinks, int dofollow, int dead, Date firstFound) throws MalformedURLException {
        BacklinkLinkingDomain view = new BacklinkLinkingDomain(url("http://www.example.org/"));
        view.set(LinkingDomain.BACKLINKS, backlinks);
        view.set(LinkingDomain.DOFOLLOW_BACKLINKS, dofollow);
        view.set(LinkingDomain.FIRST_FOUND_DATE, firstFound);
        view.setDeadBacklinksCount(dead);
        return view;
    }

    @Test
    void linkingDomainViewCombinesStoredDomainWithItsBacklinks(@TempDir Path dir) throws Exception {
        SpyGlassProject project = new SpyGlassProject();
        LinkingDomainRecord example = project.getLinkingDomains().addLinkingDomain(url("http://example.org/"));
        example.setNumOfBacklinks(120);
        example.setNumOfDofollow(80);
        example.setFirstFoundDate(date(2026, 1, 5));
        project.getLinkingDomains().addLinkingDomain(url("http://spam.net/"));
        project.getBackLinks().addBackLink(url("http://example.org/a"));
        project.getBackLinks().addBackLink(url("http://www.example.org/b"));
        File file = dir.resolve("project.db").toFile();
        project.getDatabase().save(file);

        // Reading from the file rather than reusing the in-memory project shows that both linking
        // domains come back in insertion order.
        SpyGlassProject reopened = (SpyGlassProject) Database.open(file).getRoot();
        LinkingDomainsList domains = reopened.getLinkingDomains();
        assertEquals(2, domains.size());
        LinkingDomainRecord stored = domains.get(0);
        assertEquals(url("http://example.org/"), stored.getDomain());
        assertEquals(url("http://spam.net/"), domains.get(1).getDomain());

        List<AnalyzeRecord> backlinks = reopened.getBackLinks().getList();
        // The copy holds the same record objects as the project's list, so setting trial on a
        // backlink below is seen through the view.
        List<BacklinkRecord> records = new ArrayList<>(backlinks);
        // setDomainRecord returns the view itself. Record 120/80 against own 3/2 with 10 dead: the
        // total is the larger raw value, 120; alive is 120 - 10 = 110 since 110 > 3; dofollow is
        // 80 - 10 = 70 since 70 > 2. The record's earlier first-found date beats the view's own.
        BacklinkLinkingDomain view = view(3, 2, 10, date(2026, 2, 1)).setDomainRecord(stored);
        view.setRecords(records);
        assertEquals(120, view.getNumOfBacklinks());
        assertEquals(110, view.getNumOfAliveBacklinks());
        assertEquals(70, view.getNumOfDofollow());
        assertEquals(stored.getId(), view.getId());
        assertEquals(date(2026, 1, 5), view.getFirstFoundDate());

        // Tags set on the view are split on the comma, trimmed and written to every backlink
        // record it was given.
        view.setTags("a, b");
        for (AnalyzeRecord record : backlinks) {
            assertEquals(List.of("a", "b"), record.getTags());
        }
        // The view counts as trial as soon as any one of its records is trial.
        assertFalse(view.isTrial());
        backlinks.get(1).setTrial(true);
        assertTrue(view.isTrial());

        Domain b = new Domain(url("http://B.com"), false);
        Domain a = new Domain(url("https://a.com"), false);
        List<Domain> sorted = new ArrayList<>(List.of(b, a));
        Collections.sort(sorted);
        assertEquals(List.of(a, b), sorted);
        // Both views report the size of the domain list they are given, not anything counted from
        // the records: the same records give 1 and 2.
        assertEquals(1, new IpView(null, records, 1, List.of(a)).getNumberOfLinkingDomains());
        assertEquals(2, new CBlockView(null, records, 1, sorted).getNumberOfLinkingDomains());
        // A not-yet-checked anchor carries that status, while the N/A variant has no status at
        // all.
        assertEquals(ScanStatus.NOT_YET_CHECKED, AnchorText.createNotYetChecked(0, sorted, records).getScanStatus());
        assertNull(AnchorText.createNA(0, sorted, records).getScanStatus());
    }

    @Test
    void countsTakeTheLargerOfDomainRecordAndOwnFields() throws Exception {
        SpyGlassProject project = new SpyGlassProject();
        LinkingDomainRecord record = project.getLinkingDomains().addLinkingDomain(url("http://example.org/"));
        record.setNumOfBacklinks(5);
        record.setNumOfDofollow(4);
        record.setFirstFoundDate(date(2026, 3, 1));
        record.setDomainVisits(42);
        record.setDomainBounceRate(0.5f);

        // own fields win when the domain record minus dead backlinks is smaller; the earlier first-found date wins
        BacklinkLinkingDomain withRecord = view(8, 6, 2, date(2026, 2, 1)).setDomainRecord(record);
        // Record 5/4 with 2 dead gives 3 alive and 2 dofollow, so own 8 and 6 win; the total is
        // max(5, 8) = 8. Visits and bounce rate come only from the record.
        assertEquals(8, withRecord.getNumOfBacklinks());
        assertEquals(8, withRecord.getNumOfAliveBacklinks());
        assertEquals(6, withRecord.getNumOfDofollow());
        assertEquals(date(2026, 2, 1), withRecord.getFirstFoundDate());
        assertEquals(42, withRecord.getDomainVisits());
        assertEquals(0.5f, withRecord.getDomainBounceRate());

        // With the record's date cleared, the view falls back to its own date instead of returning
        // null.
        record.setFirstFoundDate(null);
        assertEquals(date(2026, 2, 1), withRecord.getFirstFoundDate());

        // Without a record, own fields are returned unchanged: the 10 dead backlinks are not
        // subtracted from own 3, and visits and bounce rate are null.
        BacklinkLinkingDomain alone = view(3, 2, 10, date(2026, 2, 1));
        assertEquals(3, alone.getNumOfBacklinks());
        assertEquals(3, alone.getNumOfAliveBacklinks());
        assertEquals(2, alone.getNumOfDofollow());
        assertEquals(date(2026, 2, 1), alone.getFirstFoundDate());
        assertNull(alone.getDomainVisits());
        assertNull(alone.getDomainBounceRate());
        // A view with nothing set reports zero backlinks, not null.
        assertEquals(0, new BacklinkLinkingDomain(url("http://example.org/")).getNumOfBacklinks());
    }
}
