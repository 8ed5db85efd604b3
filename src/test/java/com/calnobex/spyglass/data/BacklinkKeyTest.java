package com.calnobex.spyglass.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.calnobex.backlinks.api.BacklinkSourceType;
import com.calnobex.backlinks.api.data.BacklinkResult;
import com.calnobex.commons.application.data.ScanResult;
import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Checks that a key built from a stored record equals one built from a collected result for the
 * same link, so results can be matched through a HashMap.
 */
class BacklinkKeyTest {

    private static UnicodeURL url(String url) throws MalformedURLException {
        return new UnicodeURL(url);
    }

    /**
     * Stores a backlink with a DOFOLLOW scan. A null banner makes it a text link.
     */
    private static AnalyzeRecord stored(SpyGlassProject project, String page, String anchorText, String anchorUrl, String banner)
            throws MalformedURLException {
        AnalyzeRecord record = project.getBackLinks().addBackLink(url(page));
        record.setScanResult(new ScanResult(record, new PartnerValidatorScanResult(ScanStatus.DOFOLLOW, anchorText,
                url(anchorUrl), banner == null ? null : url(banner), null)));
        return record;
    }

    @Test
    void collectedBacklinksAreMatchedToStoredRecords() throws Exception {
        SpyGlassProject project = new SpyGlassProject();
        // The host is in mixed case here but still matches the lower-case collected page.
        AnalyzeRecord textLink = stored(project, "http://Blog.Example.org/post", "cheap shoes", "http://example.com/shoes", null);
        AnalyzeRecord imageLink = stored(project, "http://blog.example.org/img", null, "http://example.com/", "http://blog.example.org/b.png");
        AnalyzeRecord unchecked = project.getBackLinks().addBackLink(url("http://example.net/"));
        Map<BacklinkKey, AnalyzeRecord> byKey = new HashMap<>();
        project.getBackLinks().forEach(record -> byKey.put(new BacklinkKey(record), record));

        UnicodeURL shoes = url("http://example.com/shoes");
        UnicodeURL post = url("http://blog.example.org/post");
        CollectBacklinksResult result = new CollectBacklinksResult(url("http://example.com/"), ScopeMode.DOMAIN_WITH_SUBDOMAINS);
        BacklinkSourceType source = new BacklinkSourceType("blex");
        // Five results: the exact text link, the same link with other anchor text, another page,
        // the same image, and the same page with another banner. Only the first and fourth match.
        for (BacklinkResult found : List.of(
                new BacklinkResult(post, shoes, "cheap shoes", null),
                new BacklinkResult(post, shoes, "shoes", null),
                new BacklinkResult(url("http://blog.example.org/other"), shoes, "cheap shoes", null),
                new BacklinkResult(url("http://blog.example.org/img"), url("http://example.com/"), null, url("http://blog.example.org/b.png")),
                new BacklinkResult(url("http://blog.example.org/img"), url("http://example.com/"), null, url("http://blog.example.org/c.png")))) {
            result.addBacklinkCollectResult(new BacklinkCollectResult(found, source));
        }
        List<AnalyzeRecord> matched = new ArrayList<>();
        for (BacklinkCollectResult collected : result.getBacklinkCollectResults()) {
            matched.add(byKey.get(new BacklinkKey(collected.getBacklinkResult())));
        }
        assertEquals(Arrays.asList(textLink, null, null, imageLink, null), matched);
        // Equal keys must also hash alike, or the HashMap lookup misses.
        assertEquals(new BacklinkKey(textLink).hashCode(), new BacklinkKey(new BacklinkResult(post, shoes, "cheap shoes", null)).hashCode());
        // A record never scanned is keyed by its page alone.
        assertSame(unchecked, byKey.get(new BacklinkKey(url("http://example.net/"))));

        BacklinkFactorResult factors = new BacklinkFactorResult(new Date());
        // Factor results are looked up by page URL; a page without one gives null.
        result.setFactorResultMap(Map.of(post, factors));
        assertSame(factors, result.getBacklinkFactorResult(post));
        assertNull(result.getBacklinkFactorResult(url("http://blog.example.org/other")));
    }

    @Test
    void keyNormalizesUrlsAndTreatsMissingPartsAlike() throws Exception {
        UnicodeURL page = url("http://example.com/page");
        UnicodeURL anchor = url("http://example.com/shoes");
        BacklinkKey key = new BacklinkKey(page, anchor, "shoes", null);

        // Scheme and host case, trailing slashes and spaces around the anchor text are ignored;
        // path case is not.
        assertEquals(key, new BacklinkKey(url("HTTP://Example.COM/page/"), url("http://EXAMPLE.com/shoes/"), " shoes ", null));
        assertNotEquals(key, new BacklinkKey(url("http://example.com/Page"), anchor, "shoes", null));

        // Empty anchor text counts as none, but an anchor URL or a banner makes the key differ.
        assertEquals(new BacklinkKey(page), new BacklinkKey(page, null, "", null));
        assertNotEquals(new BacklinkKey(page), new BacklinkKey(page, anchor, null, null));
        assertNotEquals(key, new BacklinkKey(page, anchor, "shoes", url("http://example.com/b.png")));
    }
}
