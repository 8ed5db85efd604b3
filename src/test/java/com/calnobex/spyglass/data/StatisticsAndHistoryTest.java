/*
 * Checks a project's statistics record and its backlink and linking-domain history objects.
 * Statistics are filled from BacklinkStatisticsExtended and from new/lost lists, then read back
 * through the getters of each record. Helper methods render every record as one string, so a whole
 * list compares in a single assertion. The history test pins default settings, the copying of
 * settings objects on get and set, and that a filled workspace slot rejects a different
 * Workspaces. A last test shows that new or lost backlinks whose URL can't be parsed are dropped.
 */
package com.calnobex.spyglass.data;

import static org.junit.jupiter.api.Assertions.*;

import com.calnobex.commons.data.table.model.Workspaces;
import com.calnobex.commons.data.table.model.WorkspacesList;
import com.calnobex.commons.io.blex.api.newlost.backlink.NewLostBacklink;
import com.calnobex.commons.io.blex.api.newlost.backlink.NewLostBacklinksCount;
import com.calnobex.commons.io.blex.api.newlost.linkingdomain.NewLostLinkingDomain;
import com.calnobex.commons.io.blex.api.newlost.linkingdomain.NewLostLinkingDomainsCount;
import com.calnobex.commons.io.blex.statistics.api.BacklinkStatisticsExtended;
import com.calnobex.commons.io.blex.statistics.api.BacklinkStatisticsExtended.*;
import com.calnobex.spyglass.data.history.*;
import com.calnobex.spyglass.data.statistics.*;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

class StatisticsAndHistoryTest {

    /**
     * Three instants exactly one day (86,400,000 ms) apart; the test only compares them as Dates
     * and never turns them into calendar days.
     */
    private static final Date DAY1 = new Date(1_700_000_000_000L);
    private static final Date DAY2 = new Date(1_700_086_400_000L);
    private static final Date DAY3 = new Date(1_700_172_800_000L);

    @Test
    void statisticsOfAProject() {
        // The statistics record is taken from a new project rather than constructed directly.
        StatisticsRecord statistics = new SpyGlassProject().getStatistics();
        BacklinkStatisticsExtended stats = new BacklinkStatisticsExtended();
        stats.setTotalBacklinksCount(1200);
        stats.setTotalDofollowBacklinksCount(900);
        stats.setTotalNofollowBacklinksCount(300);
        stats.setTotalTextBacklinksCount(1100);
        stats.setTotalImageBacklinksCount(100);
        stats.setTotalBacklinksToHomepageCount(200);
        stats.setTotalBacklinksToOtherPagesCount(1000);
        stats.setTotalLinkingDomainsCount(150);
        stats.setTotalIpsCount(90);
        stats.setTotalCBlocksCount(70);
        stats.setTotalDofollowDomainsCount(120);
        stats.setTotalDomainsLinkingFromHomepageCount(40);
        stats.setTotalDomainsLinkingFromOtherPagesCount(110);
        stats.setTotalAnchorTextsCount(60);
        stats.setTotalAnchorUrlsCount(25);
        stats.setTopTLD(List.of(new TLD("com", 700), new TLD("org", 300)));
        stats.setTopCountry(List.of(new Country("US", 500), new Country("DE", 200)));
        stats.setTopAnchorsByBackLinks(List.of(new Anchor("shoes", null, 50), new Anchor("logo", "logo.png", 10)));
        stats.setTopAnchorsByDomains(List.of(new Anchor("boots", null, 30)));
        stats.setTopAnchorUrlsByBackLinks(List.of(new AnchorUrl("http://site.com/", 800), new AnchorUrl("http://site.com/shop", 400)));
        stats.setTopAnchorUrlsByDomains(List.of(new AnchorUrl("http://site.com/blog", 90)));
        statistics.setStatistics(stats);

        // The backlink counts are compared as Long values and the domain counts below as Integer
        // values; List.equals compares the boxed objects, so a getter switching between int and
        // long would fail here.
        assertEquals(List.of(1200L, 900L, 300L, 1100L, 100L, 200L, 1000L, 60L, 25L),
                List.of(statistics.getTotalBacklinkCount(), statistics.getTotalDofollowBacklinksCount(),
                        statistics.getTotalNofollowBacklinksCount(), statistics.getTotalTextBacklinksCount(),
                        statistics.getTotalImageBacklinksCount(), statistics.getTotalBacklinksToHomepage(),
                        statistics.getTotalBacklinksToOtherPages(), statistics.getTotalAnchorTextsCount(),
                        statistics.getTotalAnchorUrlsCount()));
        assertEquals(List.of(150, 90, 70, 120, 40, 110),
                List.of(statistics.getTotalLinkingDomainsCount(), statistics.getTotalIpsCount(),
                        statistics.getTotalCBlocksCount(), statistics.getTotalDofollowDomainsCount(),
                        statistics.getTotalDomainsLinkingFromHomepage(), statistics.getTotalDomainsLinkingFromOtherPages()));
        assertEquals(List.of("com 700", "org 300"), list(statistics.getTopTlds(), t -> t.getTld() + " " + t.getCount()));
        assertEquals(List.of("US 500", "DE 200"), list(statistics.getCountryRecords(), c -> c.getCode() + " " + c.getCount()));
        // An anchor with no image source is reported as TEXT_LINK, and one with an image source as
        // IMAGE_LINK.
        assertEquals(List.of("shoes null TEXT_LINK 50", "logo logo.png IMAGE_LINK 10"), list(statistics.getTopBacklinksAnchorTexts(),
                a -> a.getText() + " " + a.getImageSrc() + " " + a.getAnchorType() + " " + a.getCount()));
        assertEquals(List.of("boots"), list(statistics.getTopLinkingDomainsAnchorTexts(), AnchorTextRecord::getText));
        assertEquals(List.of("http://site.com/ 800", "http://site.com/shop 400"),
                list(statistics.getTopBacklinksAnchorUrls(), u -> u.getUrl() + " " + u.getCount()));
        assertEquals(List.of("http://site.com/blog 90"), list(statistics.getTopLinkingDomainsAnchorUrls(), u -> u.getUrl() + " " + u.getCount()));

        // A second setStatistics replaces every list: only the new TLD remains, and the anchor
        // list, unset on the new object, comes back empty.
        BacklinkStatisticsExtended next = new BacklinkStatisticsExtended();
        next.setTopTLD(List.of(new TLD("net", 5)));
        statistics.setStatistics(next);
        assertEquals(List.of("net"), list(statistics.getTopTlds(), TLDRecord::getTld));
        assertEquals(List.of(), list(statistics.getTopBacklinksAnchorTexts(), AnchorTextRecord::getText));

        statistics.setNewBacklinks(List.of(new NewLostBacklink("http://a.com/p", "A", "shoes", 40, DAY1, DAY3),
                new NewLostBacklink("http://b.com/q", "B", "boots", 7, DAY2, DAY3)));
        statistics.setLostBacklinks(List.of(new NewLostBacklink("http://c.com/r", "C", "hats", 12, DAY1, DAY2)));
        // New backlinks report a null lost date even though DAY3 was passed, while the lost one
        // keeps DAY2. Each string is url, title, anchor, domain rank, first seen and lost date.
        assertEquals(List.of("http://a.com/p A shoes 40 " + DAY1 + " null", "http://b.com/q B boots 7 " + DAY2 + " null"),
                list(statistics.getNewBacklinks(), StatisticsAndHistoryTest::backlink));
        assertEquals(List.of("http://c.com/r C hats 12 " + DAY1 + " " + DAY2), list(statistics.getLostBacklinks(), StatisticsAndHistoryTest::backlink));

        statistics.setNewLinkingDomains(List.of(new NewLostLinkingDomain("d.com", 33, DAY1, DAY3), new NewLostLinkingDomain("e.com", 5, DAY2, DAY3)));
        statistics.setLostLinkingDomains(List.of(new NewLostLinkingDomain("f.com", 21, DAY1, DAY2)));
        // Linking domains follow the same rule: the lost date is dropped for new ones and kept for
        // lost ones.
        assertEquals(List.of("d.com 33 " + DAY1 + " null", "e.com 5 " + DAY2 + " null"),
                list(statistics.getNewLinkingDomains(), StatisticsAndHistoryTest::domain));
        assertEquals(List.of("f.com 21 " + DAY1 + " " + DAY2), list(statistics.getLostLinkingDomains(), StatisticsAndHistoryTest::domain));

        statistics.setNewLostBacklinksCount(List.of(new NewLostBacklinksCount(DAY1, 10, 2), new NewLostBacklinksCount(DAY2, 4, 6)));
        statistics.setNewLostDofollowBacklinksCount(List.of(new NewLostBacklinksCount(DAY1, 8, 1), new NewLostBacklinksCount(DAY2, 3, 5)));
        statistics.setNewLostLinkingDomainsCount(List.of(new NewLostLinkingDomainsCount(DAY1, 5, 0), new NewLostLinkingDomainsCount(DAY2, 2, 3)));
        // Each count list becomes a map keyed by its date, rendered by the helper as 'new/lost'.
        assertEquals(Map.of(DAY1, "10/2", DAY2, "4/6"), counts(statistics.getNewLostBacklinksCount()));
        assertEquals(Map.of(DAY1, "8/1", DAY2, "3/5"), counts(statistics.getNewLostDofollowBacklinksCount()));
        assertEquals(Map.of(DAY1, "5/0", DAY2, "2/3"), counts(statistics.getNewLostLinkingDomainsCount()));
        // Setting the new/lost counts does not fill the total histories, which stay empty.
        assertTrue(statistics.getTotalBacklinksHistory().isEmpty());
        assertTrue(statistics.getTotalLinkingDomainsHistory().isEmpty());
    }

    @Test
    void backlinksAndLinkingDomainsHistory() {
        SpyGlassProject project = new SpyGlassProject();
        BacklinksHistory history = project.getBacklinksHistory();
        BacklinksHistorySettings settings = history.getBacklinksHistorySettings();
        // Defaults: no target or linking domain, domain-and-subdomains mode, all link types, any
        // anchor, a three-month graph, all lost reasons, summary and new-links tab shown, not
        // initiated.
        assertEquals(Arrays.asList(null, ModeFilter.DOMAIN_AND_SUBDOMAINS, LinkTypeFilter.ALL_LINK_TYPES, AnchorTypeFilter.ANY,
                        GraphFilterType.THREE_MONTH, ReasonLostFilter.ALL, null, true, true, false),
                Arrays.asList(settings.getTarget(), settings.getModeFilter(), settings.getLinkTypeFilter(), settings.getAnchorTypeFilter(),
                        settings.getGraphFilterType(), settings.getReasonLostFilter(), settings.getLinkingDomain(),
                        settings.isShowSummary(), settings.isShowNewLinksTab(), settings.isInitiated()));
        // The from/to range defaults to one month back from now, independent of the three-month
        // graph filter.
        assertOneMonthUntilNow(settings.getFrom(), settings.getTo());
        settings.setModeFilter(ModeFilter.EXACT_URL);
        // The getter hands out a copy, so changing it leaves the stored settings alone.
        assertEquals(ModeFilter.DOMAIN_AND_SUBDOMAINS, history.getBacklinksHistorySettings().getModeFilter());
        history.setBacklinksHistorySettings(settings);
        settings.setModeFilter(ModeFilter.DOMAIN);
        // The setter also stores a copy: the change made before the set is kept, and the one made
        // after it is not.
        assertEquals(ModeFilter.EXACT_URL, history.getBacklinksHistorySettings().getModeFilter());

        Workspaces newWorkspaces = new Workspaces(history, w -> new WorkspacesList());
        Workspaces lostWorkspaces = new Workspaces(history, w -> new WorkspacesList());
        history.setNewWorkspaces(newWorkspaces);
        history.setLostWorkspaces(lostWorkspaces);
        assertSame(newWorkspaces, history.getNewWorkspaces());
        assertSame(lostWorkspaces, history.getLostWorkspaces());
        // Once a slot is filled, assigning the other slot's Workspaces raises AssertionError, so
        // one object can't be moved or shared between the two slots.
        assertThrows(AssertionError.class, () -> history.setNewWorkspaces(lostWorkspaces));
        assertThrows(AssertionError.class, () -> history.setLostWorkspaces(newWorkspaces));

        LinkingDomainsHistory domains = project.getLinkingDomainsHistory();
        LinkingDomainsHistorySettings domainSettings = domains.getLinkingDomainsHistorySettings();
        assertEquals(Arrays.asList(null, ModeFilter.DOMAIN_AND_SUBDOMAINS, GraphFilterType.THREE_MONTH, true, true, false),
                Arrays.asList(domainSettings.getTarget(), domainSettings.getModeFilter(), domainSettings.getGraphFilter(),
                        domainSettings.isShowSummary(), domainSettings.isShowNewTab(), domainSettings.isInitiated()));
        assertOneMonthUntilNow(domainSettings.getFrom(), domainSettings.getTo());
        domainSettings.setGraphFilter(GraphFilterType.ONE_YEAR);
        // The same copy-on-get and copy-on-set behaviour as the backlink settings, checked here on
        // the graph filter.
        assertEquals(GraphFilterType.THREE_MONTH, domains.getLinkingDomainsHistorySettings().getGraphFilter());
        domains.setLinkingDomainsHistorySettings(domainSettings);
        domainSettings.setGraphFilter(GraphFilterType.ONE_MONTH);
        assertEquals(GraphFilterType.ONE_YEAR, domains.getLinkingDomainsHistorySettings().getGraphFilter());

        // A Workspaces created for the backlink history is accepted by the linking-domains
        // history, whose lost slot stays null until set.
        domains.setNewWorkspaces(newWorkspaces);
        assertSame(newWorkspaces, domains.getNewWorkspaces());
        assertNull(domains.getLostWorkspaces());
        assertThrows(AssertionError.class, () -> domains.setNewWorkspaces(lostWorkspaces));
    }

    @Test
    void aNewOrLostBacklinkWithABadUrlIsSkipped() {
        StatisticsRecord statistics = new SpyGlassProject().getStatistics();
        // The middle entry's URL can't be parsed; both the new and the lost list keep the other
        // two, in order.
        List<NewLostBacklink> backlinks = List.of(new NewLostBacklink("http://a.com/p", "A", "x", 1, DAY1, DAY2),
                new NewLostBacklink("not a url", "B", "y", 2, DAY1, DAY2),
                new NewLostBacklink("http://c.com/r", "C", "z", 3, DAY1, DAY2));
        statistics.setNewBacklinks(backlinks);
        statistics.setLostBacklinks(backlinks);
        assertEquals(List.of("A", "C"), list(statistics.getNewBacklinks(), HistoryBacklinkRecord::getTitle));
        assertEquals(List.of("A", "C"), list(statistics.getLostBacklinks(), HistoryBacklinkRecord::getTitle));
    }

    private static void assertOneMonthUntilNow(Date from, Date to) {
        // Allows one minute of drift from when the settings were built; the month is subtracted in
        // the default zone, so its length follows the calendar.
        assertTrue(Math.abs(from.getTime() - ZonedDateTime.now().minusMonths(1).toInstant().toEpochMilli()) < 60_000, "from " + from);
        assertTrue(Math.abs(to.getTime() - System.currentTimeMillis()) < 60_000, "to " + to);
    }

    /**
     * Collects any Iterable into an ArrayList so that List.equals can compare it with List.of.
     */
    private static <T> List<String> list(Iterable<T> records, Function<T, String> text) {
        return StreamSupport.stream(records.spliterator(), false).map(text).collect(Collectors.toCollection(ArrayList::new));
    }

    private static String backlink(HistoryBacklinkRecord r) {
        // Dates print through Date.toString both here and in the expected strings, so the default
        // time zone cancels out.
        return r.getUrl() + " " + r.getTitle() + " " + r.getAnchor() + " " + r.getDomainInlinkRank() + " " + r.getFirstSeen() + " " + r.getLostDate();
    }

    private static String domain(HistoryLinkingDomainRecord r) {
        return r.getDomain() + " " + r.getInlinkRank() + " " + r.getFirstSeen() + " " + r.getLostDate();
    }

    private static Map<Date, String> counts(Map<Date, NewLostRecord> map) {
        // Renders each entry as 'new/lost' so the whole map can be compared against a Map.of
        // literal.
        return map.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().getNewCount() + "/" + e.getValue().getLostCount()));
    }
}
