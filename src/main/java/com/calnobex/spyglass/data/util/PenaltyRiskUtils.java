/*
 * Scores the penalty risk of a single backlink against statistics from a PenaltyRiskCache built
 * over the whole batch. getLinkRisk first handles links that are nofollow or not dofollow. Next it
 * checks that all needed ranking factors are present; if some are missing, it returns a
 * not-calculated risk that names them. Otherwise a series of checks each append a PenaltyRiskRule,
 * and PenaltyRisk turns the list into a score through calcSum. The cache should be initialized
 * first, because its sizes and counts drive the thresholds.
 */
package com.calnobex.spyglass.data.util;

import com.calnobex.commons.application.data.record.FactorStorage;
import com.calnobex.commons.application.modules.io.searchengine.data.api.ISearchEngineFactor;
import com.calnobex.commons.application.util.FilterSiteWithResourcePages;
import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.util.KeywordUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.factors.SearchEngineFactorsList;
import com.calnobex.spyglass.data.api.PenaltyRiskSource;
import com.calnobex.spyglass.data.penaltyrisk.PenaltyRiskRule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public class PenaltyRiskUtils {

    private PenaltyRiskUtils() {}

    /**
     * Uses the cache size as the batch backlink count for the anchor thresholds.
     */
    public static PenaltyRisk getLinkRisk(PenaltyRiskSource source, PenaltyRiskCache cache) {
        ScanStatus scanStatus = source.getScanStatus();

        // Checked before the generic non-dofollow test so that nofollow links get their own rule
        // rather than NO_LINK_BACK; a null status also falls to NO_LINK_BACK.
        if(scanStatus == ScanStatus.NOFOLLOW) {
            return new PenaltyRisk(Collections.singleton(PenaltyRiskRule.LINK_IS_NOFOLLOW));
        }
        if(scanStatus == null || !scanStatus.isDofollowStatus()) {
            return new PenaltyRisk(Collections.singleton(PenaltyRiskRule.NO_LINK_BACK));
        }

        return computeRiskOrTypes(source, cache, cache.getSize());
    }

    /**
     * Scoring goes ahead only when no factor is missing; otherwise the result carries the types to
     * fetch.
     */
    private static PenaltyRisk computeRiskOrTypes(PenaltyRiskSource source, PenaltyRiskCache cache, int backlinksCount) {
        List<SearchEngineFactorType<?>> types = collectMissingFactorTypes(source);
        if(types.isEmpty()) return computeRiskFromFactors(source, cache, backlinksCount);

        PenaltyRisk risk = PenaltyRisk.createNotCalculatedLinkRisk();
        risk.setSearchEngineTypes(types);
        return risk;
    }

    /**
     * A not-yet-checked scan also needs the extra page info factor in addition to the three link
     * and IP factors.
     */
    private static List<SearchEngineFactorType<?>> collectMissingFactorTypes(PenaltyRiskSource source) {
        List<SearchEngineFactorType<?>> missingFactors = new ArrayList<>();

        if (source.getScanStatus() == ScanStatus.NOT_YET_CHECKED) {
            missingFactors.add(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE);
        }
        addTypeIfMissing(source, missingFactors, SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE);
        addTypeIfMissing(source, missingFactors, SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE);
        addTypeIfMissing(source, missingFactors, SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);

        return missingFactors;
    }

    private static void addTypeIfMissing(FactorStorage source, List<SearchEngineFactorType<?>> types, SearchEngineFactorType<?> type) {
        if (source.getRankingFactor(type) == null) {
            types.add(type);
        }
    }

    /**
     * Only reached when collectMissingFactorTypes found both link-count factors present, so these
     * getRankingFactor calls return non-null here.
     */
    private static PenaltyRisk computeRiskFromFactors(PenaltyRiskSource source, PenaltyRiskCache cache, int backlinksCount) {
        Integer externalLinks = source.getRankingFactor(SearchEngineFactorsList.EXTERNAL_LINKS_FACTOR_TYPE).getFactorValue();
        Integer totalLinks = source.getRankingFactor(SearchEngineFactorsList.TOTAL_LINKS_FACTOR_TYPE).getFactorValue();
        List<PenaltyRiskRule> riskRules = new ArrayList<>();

        int pageRank = source.getBlexPageRank();
        if(pageRank == -2 || pageRank == 0) {
            riskRules.add(PenaltyRiskRule.BAD_PAGE_RANK);
        }

        int domainRank = source.getBlexDomainRank();
        if(domainRank == -2 || domainRank == 0) {
            riskRules.add(PenaltyRiskRule.BAD_DOMAIN_RANK);
        }

        // More than 1000 outgoing links on the page flags it; exactly 1000 does not.
        if(totalLinks > 1000) {
            riskRules.add(PenaltyRiskRule.MASSIVE_NUMBER_OF_OUTGOING_LINKS);
        }

        checkSiteWideLink(source, cache, riskRules);
        checkDuplicateIP(source, cache, riskRules);

        ILinkInfo linkInfo = source.getLinkInfo();
        if (isTextLinkWithName(linkInfo)) {
            checkAnchorText(linkInfo, cache, riskRules, backlinksCount);
        }

        String pageName = source.getPage().toUnicodeString().toLowerCase();
        checkDirectoryLink(pageName, riskRules);
        checkSpamForum(pageName, externalLinks, riskRules);

        return new PenaltyRisk(riskRules);
    }

    /**
     * Flags the link when more than 1000 links, by local or supplied count, come from the same
     * host.
     */
    private static void checkSiteWideLink(PenaltyRiskSource source, PenaltyRiskCache cache, List<PenaltyRiskRule> rules) {
        UnicodeURL domain = source.getDomain();
        if(domain == null) {return;}

        Integer sameDomains = cache.getSameDomains(UnicodeURLUtil.getHostWithoutWWW(domain));
        if(sameDomains != null && sameDomains > 1000) {
            rules.add(PenaltyRiskRule.SITE_WIDE_LINK);
        }
    }

    private static void checkDuplicateIP(FactorStorage source, PenaltyRiskCache cache, List<PenaltyRiskRule> rules) {
        ISearchEngineFactor<IP> factor = source.getRankingFactor(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
        if(factor == null) return;

        IP ip = factor.getFactorValue();

        // Unavailable IPs are skipped. A set size above 1 means at least one other host shares the
        // address or network.
        if(!IP.isNa(ip)) {
            Set<String> sameIPs = cache.getSameIPs(ip);
            if (sameIPs != null  && sameIPs.size() > 1) {
                rules.add(PenaltyRiskRule.DUPLICATE_DOMAIN_IP);
            }

            Set<String> sameClassC = cache.getSameClassC(classCKey(ip));
            if (sameClassC != null && sameClassC.size() > 1) {
                rules.add(PenaltyRiskRule.DUPLICATE_DOMAIN_IP_C_CLASS);
            }
        }
    }

    private static void checkAnchorText(ILinkInfo linkInfo, PenaltyRiskCache cache, List<PenaltyRiskRule> rules, int backlinksCount) {
        String anchorText = linkInfo.getName().toLowerCase().trim();

        Integer anchorCount = cache.getSameAnchorText(anchorText);
        // The threshold is 5% of the batch. With 200 backlinks, an anchor text appearing 11 times
        // is flagged and 10 is not.
        if(anchorCount != null && anchorCount > backlinksCount * 0.05) {
            rules.add(PenaltyRiskRule.MANY_SAME_ANCHORS);
        }

        Collection<String> keywords = KeywordUtil.splitToUniqueWords(anchorText);
        for (String keyword : keywords) {
            Integer keywordCount = cache.getSameAnchorKeywords(keyword);

            // A 10% threshold per word: with 200 backlinks, a word in more than 20 anchors adds
            // the rule once, then the loop stops.
            if (keywordCount != null && keywordCount > backlinksCount * 0.1) {
                rules.add(PenaltyRiskRule.MANY_SAME_KEYWORD_IN_ANCHOR);
                break;
            }
        }
    }

    // Key of the class C network: the first three octets of the address
    static String classCKey(IP ip) {
        int[] digits = ip.getDigits();
        return String.valueOf(digits[0]) + '.' + digits[1] + '.' + digits[2];
    }

    /**
     * A shared guard for both indexing and checking, so only named text links contribute anchor
     * statistics.
     */
    static boolean isTextLinkWithName(ILinkInfo linkInfo) {
        return linkInfo != null && linkInfo.isTextLink() && !StringUtil.isEmpty(linkInfo.getName());
    }

    private static final String forumMarker = "forum";

    private static void checkDirectoryLink(String page, List<PenaltyRiskRule> rules) {
        for (String name : FilterSiteWithResourcePages.PAGE_NAMES) {
            // Substring match on the lower-cased page URL, so a name anywhere in the URL counts.
            if (page.contains(name)) {
                rules.add(PenaltyRiskRule.LINK_DIRECTORY_LINK);
                break;
            }
        }
    }

    private static void checkSpamForum(String page, Integer externalLinks, List<PenaltyRiskRule> rules) {
        // Requires both at least 60 external links and "forum" somewhere in the lower-cased page
        // URL.
        if(externalLinks >= 60 && page.contains(forumMarker)) {
            rules.add(PenaltyRiskRule.POTENTIAL_SPAM_FORUM);
        }
    }

    /**
     * Any rule that is not a calc rule forces a score of 0. Otherwise the score is the matched
     * calc rules' risk as a rounded percentage of the total risk of every calc rule. For example,
     * if the matched rules sum to 10 and all calc rules sum to 40, the result is 25. An empty list
     * yields 0.
     */
    public static int calcSum(Collection<PenaltyRiskRule> riskRules) {
        boolean anyMatch = riskRules.stream()
                .filter(r -> !r.isCalcRule())
                .count() > 0;

        return anyMatch
                ? 0
                : (int)Math.round(riskRules.stream()
                .filter(PenaltyRiskRule::isCalcRule)
                .mapToInt(PenaltyRiskRule::getRisk)
                .sum() * 100.0d /
                Stream.of(PenaltyRiskRule.values())
                        .filter(PenaltyRiskRule::isCalcRule)
                        .mapToInt(PenaltyRiskRule::getRisk)
                        .sum());
    }

}
