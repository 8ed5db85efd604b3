/*
 * Builds a project in memory from the URLs given on the command line, then audits it, disavows a
 * domain and checks that the project survives a save and reload. Each backlink gets a dofollow
 * scan result and ranking factors taken in turn from the parallel arrays below. Once every
 * backlink is filled in, a penalty risk cache is built from the backlink and linking-domain lists,
 * and each backlink's risk is printed from that cache. The code then adds a domain disavow rule
 * for the last backlink's host and sets blacklist mode. Finally it saves the project's database to
 * the given file, opens the file again and prints the stored URL, backlink count and rules.
 */
package com.calnobex.spyglass.example;

import com.calnobex.commons.application.data.ScanResult;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.factors.SearchEngineFactorsList;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.data.disavow.DisavowFacade;
import com.calnobex.spyglass.data.disavow.DisavowMode;
import com.calnobex.spyglass.data.disavow.DisavowRule;
import com.calnobex.spyglass.data.disavow.DomainDisavowRule;
import com.calnobex.spyglass.data.util.PenaltyRisk;
import com.calnobex.spyglass.data.util.PenaltyRiskCache;
import com.calnobex.spyglass.data.util.PenaltyRiskUtils;

import java.io.File;

/**
 * Plays the application's part: builds a project of backlinks with what a collector would find,
 * prints their penalty risk, disavows the last backlink's domain, saves the project and opens it again.
 */
public class BacklinkAuditExample {
    // What a collector would find on the backlink pages, taken in turn
    private static final String[] ANCHOR_TEXTS = {"cheap shoes", "shoes", "best running shoes"};
    /**
     * The arrays are read in parallel at index n, and n runs over 0 to ANCHOR_TEXTS.length - 1.
     * Each array therefore needs at least as many entries as ANCHOR_TEXTS, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] DOMAIN_IPS = {"203.0.113.7", "203.0.113.9", "198.51.100.20"};
    private static final int[] TOTAL_LINKS = {1500, 120, 40};
    private static final int[] EXTERNAL_LINKS = {80, 30, 5};
    private static final int[] PAGE_RANKS = {0, 12, 35};
    private static final int[] DOMAIN_RANKS = {5, 0, 48};

    public static void main(String[] args) throws Exception {
        // Demands at least one backlink URL after the project file and project URL. This also
        // keeps the backlink list non-empty for the get(size() - 1) call further down.
        if (args.length < 3) {
            System.out.println("Usage: BacklinkAuditExample <project file> <project URL> <backlink URL>...");
            return;
        }
        File projectFile = new File(args[0]);
        SpyGlassProject project = new SpyGlassProject();
        UnicodeURL projectUrl = new UnicodeURL(args[1]);
        project.setProjectUrl(projectUrl);

        for (int i = 2; i < args.length; i++) {
            AnalyzeRecord backlink = project.getBackLinks().addBackLink(new UnicodeURL(args[i]));
            // Cycles the sample data over the backlinks. With five backlink URLs, i runs from 2 to
            // 6, so n is 0, 1, 2, 0, 1. The fourth and fifth backlinks then share the first and
            // second backlinks' anchor, IP and factors.
            int n = (i - 2) % ANCHOR_TEXTS.length;
            // Every backlink is marked DOFOLLOW and points at the project URL with that slot's
            // anchor text. The two trailing arguments are left null.
            backlink.setScanResult(new ScanResult(backlink, new PartnerValidatorScanResult(ScanStatus.DOFOLLOW, ANCHOR_TEXTS[n], projectUrl, null, null)));
            PopularityMap factors = backlink.getRankingFactorsMap();
            put(factors, SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE, TOTAL_LINKS[n]);
            put(factors, SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE, EXTERNAL_LINKS[n]);
            put(factors, SearchEngineFactorsList.BLEX_PAGE_RANK, PAGE_RANKS[n]);
            put(factors, SearchEngineFactorsList.BLEX_DOMAIN_RANK, DOMAIN_RANKS[n]);
            // IPs repeat whenever n repeats, so four or more backlinks always give shared domain
            // IPs.
            put(factors, SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE, new IP(DOMAIN_IPS[n]));
        }

        // The cache is built only after the loop, so it sees every backlink with all of its
        // factors already set.
        PenaltyRiskCache cache = new PenaltyRiskCache();
        cache.initCache(project.getBackLinks().getList(), project.getLinkingDomains().getList());
        System.out.println("Backlinks of " + projectUrl + ":");
        for (AnalyzeRecord backlink : project.getBackLinks()) {
            PenaltyRisk risk = PenaltyRiskUtils.getLinkRisk(backlink, cache);
            System.out.println("  " + backlink.getPage() + "  domain " + backlink.getDomain() + "  risk " + risk.getRisk() + "% " + risk.getRiskRules());
        }

        DisavowFacade disavow = project.getDisavowFacade();
        // Takes the page of the last backlink added, that is the last URL argument.
        UnicodeURL last = project.getBackLinks().get(project.getBackLinks().size() - 1).getPage();
        disavow.addRule(new DomainDisavowRule(UnicodeURLUtil.getHostWithoutWWW(last), "disavowed by the example"));
        disavow.setMode(DisavowMode.BLACKLIST);
        System.out.println("After disavowing " + UnicodeURLUtil.getHostWithoutWWW(last) + ", backlinks left:");
        for (AnalyzeRecord backlink : project.getBackLinks()) {
            System.out.println("  " + backlink.getPage());
        }

        // Writes the whole project database to the file given as the first argument.
        project.getDatabase().save(projectFile);
        // The reopened root is cast to SpyGlassProject because the saved root is the project.
        SpyGlassProject reopened = (SpyGlassProject) Database.open(projectFile).getRoot();
        System.out.println("Reopened " + projectFile + ": " + reopened.getProjectUrl() + ", " + reopened.getBackLinks().size() + " backlinks");
        for (DisavowRule rule : reopened.getDisavowFacade().getRules()) {
            System.out.println("  disavow rule " + rule.getType() + " " + rule.getRuleKey() + " (" + rule.getComment() + ")");
        }
    }

    /**
     * Wraps a value in a SearchEngineFactor tied to this map and type, and stores it under the
     * type. T ties the value's type to the factor type at compile time, so new IP(...) only fits
     * the IP factor.
     */
    private static <T extends Comparable> void put(PopularityMap factors, SearchEngineFactorType<T> type, T value) {
        factors.put(type, new SearchEngineFactor<>(factors, type, value));
    }
}
