/*
 * Aggregates statistics over one batch of backlink sources so that each link's penalty checks can
 * ask how common its host, IP, class C network, anchor text and anchor words are across the batch.
 * initCache indexes the sources and optional precomputed per-domain backlink counts, then records
 * the batch size. PenaltyRiskUtils reads these maps and getSize while scoring each link.
 * clearCache empties the maps and resets the initialized flag so a new batch can be indexed.
 * Lookups return null for keys never seen.
 */
package com.calnobex.spyglass.data.util;

import com.calnobex.commons.application.modules.io.searchengine.data.api.ISearchEngineFactor;
import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.util.KeywordUtil;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.factors.SearchEngineFactorsList;
import com.calnobex.spyglass.data.api.IBacklinkDomain;
import com.calnobex.spyglass.data.api.PenaltyRiskSource;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PenaltyRiskCache {
    /**
     * Number of sources per host without "www", counted during indexSources.
     */
    private final Map<String, Integer> hostCounts = new HashMap<>();
    /**
     * Distinct hosts seen on each IP; a set so repeated links from one host count once.
     */
    private final Map<IP, Set<String>> sameIPs = new HashMap<>();
    /**
     * Distinct hosts per class C key (first three octets, see PenaltyRiskUtils.classCKey).
     */
    private final Map<String, Set<String>> sameClassC = new HashMap<>();
    /**
     * Occurrences of each lower-cased, trimmed anchor text, counted for text links with a name
     * only.
     */
    private final Map<String, Integer> anchorTextCounts = new HashMap<>();
    /**
     * Number of anchors containing each word; words are deduplicated within one anchor before
     * counting.
     */
    private final Map<String, Integer> anchorKeywordCounts = new HashMap<>();
    /**
     * Per-host backlink counts supplied from outside, merged with hostCounts in getSameDomains.
     */
    private final Map<String, Integer> blexSameDomains = new HashMap<>();

    private boolean initialized;

    private int size;

    /**
     * Later domains with the same host overwrite earlier entries rather than adding up. A null
     * collection is ignored.
     */
    public void initBlexSameDomain(Collection<? extends IBacklinkDomain> sameDomains) {
        if(sameDomains != null) {
            for (IBacklinkDomain d : sameDomains) {
                blexSameDomains.put(UnicodeURLUtil.getHostWithoutWWW(d.getDomain()), d.getNumOfBacklinks());
            }
        }
    }

    public void clearCache() {
        hostCounts.clear();
        blexSameDomains.clear();
        sameIPs.clear();
        sameClassC.clear();
        anchorTextCounts.clear();
        anchorKeywordCounts.clear();

        this.initialized = false;
    }

    /**
     * Combines the locally counted and the supplied counts by taking the larger. For example, 3
     * local and 1200 supplied gives 1200. If only one side knows the host, that value is returned;
     * if neither does, null.
     */
    public Integer getSameDomains(String host) {
        Integer sameDomains = hostCounts.get(host);
        Integer blexSameDomains = this.blexSameDomains.get(host);

        if(sameDomains == null) {
            return blexSameDomains;
        }
        if(blexSameDomains == null) {
            return sameDomains;
        }

        return Math.max(sameDomains, blexSameDomains);
    }

    public Set<String> getSameIPs(IP ip) {
        return sameIPs.get(ip);
    }

    public Set<String> getSameClassC(String key) {
        return sameClassC.get(key);
    }

    public Integer getSameAnchorText(String text) {
        return anchorTextCounts.get(text);
    }

    public Integer getSameAnchorKeywords(String text) {
        return anchorKeywordCounts.get(text);
    }

    /**
     * Indexing runs before size is stored, and size is the number of sources, including ones
     * without IP or anchor. A null sources collection fails here, unlike sameDomains.
     */
    public void initCache(Collection<? extends PenaltyRiskSource> sources, Collection<? extends IBacklinkDomain> sameDomains) {
        indexSources(sources);
        initBlexSameDomain(sameDomains);

        this.size = sources.size();
        this.initialized = true;
    }

    private void indexSources(Collection<? extends PenaltyRiskSource> sources) {
        for (PenaltyRiskSource source : sources) {
            String host = UnicodeURLUtil.getHostWithoutWWW(source.getDomain());
            countHost(host);

            ISearchEngineFactor<IP> factorIP = source.getRankingFactor(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
            if (factorIP != null) {
                IP ip = factorIP.getFactorValue();
                addSameIP(ip, host);
                addSameClassC(ip, host);
            }

            ILinkInfo linkInfo = source.getLinkInfo();
            if (PenaltyRiskUtils.isTextLinkWithName(linkInfo)) {
                // Normalized the same way as in PenaltyRiskUtils.checkAnchorText, so lookups there
                // match these keys.
                String anchorText = linkInfo.getName().toLowerCase().trim();
                countAnchorText(anchorText);
                countAnchorKeywords(anchorText);
            }
        }
    }

    private void countHost(String host) {
        Integer count = hostCounts.get(host);
        if(count == null) {
            hostCounts.put(host, 1);
            return;
        }

        // Stores the incremented count back, because Integer values in the map are immutable.
        hostCounts.put(host, ++count);
    }

    private void addSameIP(IP ip, String host) {
        Set<String> sameIPSet = sameIPs.get(ip);
        if (sameIPSet == null) {
            sameIPSet = new HashSet<>();
            sameIPs.put(ip, sameIPSet);
        }

        sameIPSet.add(host);
    }

    private void addSameClassC(IP ip, String host) {
        String key = PenaltyRiskUtils.classCKey(ip);

        Set<String> sameClassCSet = sameClassC.get(key);
        if (sameClassCSet == null) {
            sameClassCSet = new HashSet<>();
            sameClassC.put(key, sameClassCSet);
        }

        sameClassCSet.add(host);
    }

    private void countAnchorText(String anchorText) {
        Integer count = anchorTextCounts.get(anchorText);
        if(count == null) {
            anchorTextCounts.put(anchorText, 1);
            return;
        }

        anchorTextCounts.put(anchorText, ++count);
    }

    private void countAnchorKeywords(String anchorText) {
        Collection<String> keywords = KeywordUtil.splitToUniqueWords(anchorText);
        for (String keyword : keywords) {
            Integer count = anchorKeywordCounts.get(keyword);
            if(count == null) {
                anchorKeywordCounts.put(keyword, 1);
            } else {
                anchorKeywordCounts.put(keyword, ++count);
            }
        }
    }

    public boolean isInit() {
        return initialized;
    }

    public int getSize() {
        return this.size;
    }
}
