/*
 * Tests the disavow feature of a SpyGlassProject through its DisavowFacade. It checks which URLs
 * domain and backlink rules match, and how adding a broader rule replaces narrower stored ones. It
 * also checks how switching between MARK and BLACKLIST modes moves matched backlinks out of the
 * project's backlink list and back in. Each test builds a project holding the same four backlinks,
 * adds rules, then checks the facade's answers together with the stored rule list or the remaining
 * pages. One test saves the project database to a temporary file and reopens it to check that the
 * mode and rules persist.
 */
package com.calnobex.spyglass.data.disavow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.data.SpyGlassProject;

import java.io.File;
import java.net.MalformedURLException;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DisavowTest {
    /**
     * SPAM and WWW sit under the same parent domain example.com, which the broader-rule test
     * relies on; GOOD and OTHER are on unrelated hosts.
     */
    private static final String SPAM = "http://spam.example.com/a";
    private static final String WWW = "http://www.example.com/b";
    private static final String GOOD = "http://good.org/c";
    private static final String OTHER = "http://other.net/d";

    private static UnicodeURL url(String url) throws MalformedURLException {
        return new UnicodeURL(url);
    }

    private static SpyGlassProject project() throws MalformedURLException {
        SpyGlassProject project = new SpyGlassProject();
        for (String page : new String[]{SPAM, WWW, GOOD, OTHER}) {
            project.getBackLinks().addBackLink(url(page));
        }
        return project;
    }

    private static Set<String> pages(SpyGlassProject project) {
        // Compares by the page's toString, so expected values are the constant strings themselves,
        // and a set ignores order.
        return project.getBackLinks().getList().stream().map(r -> r.getPage().toString()).collect(Collectors.toSet());
    }

    private static Set<String> storedRules(SpyGlassProject project) {
        // Renders each stored rule as type, space, key, e.g. "DOMAIN spam.example.com"; it reads
        // the project's rule list rather than the facade's answers, so it shows which rules were
        // actually kept.
        return project.getDisavowRulesList().getList().stream()
                .map(r -> r.getType() + " " + r.getRuleKey()).collect(Collectors.toSet());
    }

    @Test
    void rulesDisavowBacklinksAndBlacklistThem(@TempDir Path dir) throws Exception {
        SpyGlassProject project = project();
        DisavowFacade facade = project.getDisavowFacade();
        facade.addRule(new DomainDisavowRule("spam.example.com", "spam"));
        facade.addRule(new BacklinkDisavowRule(OTHER, "paid"));

        // The domain rule matches any page on that host, and findRule returns the stored rule with
        // its type, key and comment as given.
        assertTrue(facade.isDisavow(url(SPAM)));
        DisavowRule rule = facade.findRule(url(SPAM));
        assertEquals(DisavowType.DOMAIN, rule.getType());
        assertEquals("spam.example.com", rule.getRuleKey());
        assertEquals("spam", rule.getComment());
        assertFalse(facade.isDisavow(url(GOOD)));
        assertTrue(facade.isDisavow(url(OTHER)));
        // A backlink rule matches only its exact URL: another path on other.net stays allowed.
        assertFalse(facade.isDisavow(url("http://other.net/e")));
        assertEquals(Set.of("DOMAIN spam.example.com", "BACKLINK " + OTHER), storedRules(project));

        facade.setMode(DisavowMode.BLACKLIST);
        assertEquals(Set.of(WWW, GOOD), pages(project));

        File file = dir.resolve("project.db").toFile();
        // The reopened root is a new project object, so mode and rules must come from the saved
        // file.
        project.getDatabase().save(file);
        SpyGlassProject reopened = (SpyGlassProject) Database.open(file).getRoot();
        DisavowFacade reopenedFacade = reopened.getDisavowFacade();
        assertEquals(DisavowMode.BLACKLIST, reopenedFacade.getMode());
        assertTrue(reopenedFacade.isDisavow(url(SPAM)));
        // MARK brings back SPAM and OTHER on the reopened project, so the blacklisted pages were
        // saved with it.
        reopenedFacade.setMode(DisavowMode.MARK);
        assertEquals(Set.of(SPAM, WWW, GOOD, OTHER), pages(reopened));
    }

    @Test
    void broaderRulesCoverNarrowerOnes() throws Exception {
        SpyGlassProject project = project();
        DisavowFacade facade = project.getDisavowFacade();
        facade.addRule(new DomainDisavowRule("spam.example.com", ""));
        facade.addRule(new BacklinkDisavowRule(OTHER, ""));

        // example.com covers spam.example.com, so the narrower domain rule is replaced rather than
        // kept beside it; the unrelated backlink rule stays.
        facade.addRule(new DomainDisavowRule("example.com", ""));
        assertEquals(Set.of("DOMAIN example.com", "BACKLINK " + OTHER), storedRules(project));
        assertEquals("example.com", facade.findRule(url(SPAM)).getRuleKey());

        // covered by the parent domain, already present, or under a disavowed domain: nothing is added
        facade.addRule(new DomainDisavowRule("spam.example.com", ""));
        facade.addRule(new DomainDisavowRule("example.com", ""));
        facade.addRule(new BacklinkDisavowRule(WWW, ""));
        assertEquals(Set.of("DOMAIN example.com", "BACKLINK " + OTHER), storedRules(project));
        assertEquals(DisavowType.DOMAIN, facade.findRule(url(WWW)).getType());

        // A domain rule on other.net covers the exact backlink rule for OTHER, which drops out of
        // the stored list.
        facade.addRule(new DomainDisavowRule("other.net", ""));
        assertEquals(Set.of("DOMAIN example.com", "DOMAIN other.net"), storedRules(project));
        assertEquals(DisavowType.DOMAIN, facade.findRule(url(OTHER)).getType());

        facade.addRule(new BacklinkDisavowRule(GOOD, ""));
        // removeRule takes a type and key rather than a rule object.
        facade.removeRule(DisavowType.BACKLINK, GOOD);
        assertFalse(facade.isDisavow(url(GOOD)));
        assertEquals(Set.of("DOMAIN example.com", "DOMAIN other.net"), storedRules(project));

        // After rebuild the facade still answers exactly as the stored rules say.
        facade.rebuild();
        assertTrue(facade.isDisavow(url(SPAM)));
        assertTrue(facade.isDisavow(url(OTHER)));
        assertFalse(facade.isDisavow(url(GOOD)));
    }

    @Test
    void blacklistModeMovesMatchingBacklinksAndReturnsThem() throws Exception {
        SpyGlassProject project = project();
        // Built by hand so the test can read the mode and blacklist that Disavows holds; the
        // facade still works on the project's own backlink list.
        Disavows disavows = new Disavows(project);
        DisavowFacade facade = new DefaultDisavowFacade(disavows, project.getBackLinks());
        facade.addRule(new DomainDisavowRule("spam.example.com", ""));
        facade.addRule(new BacklinkDisavowRule(OTHER, ""));

        facade.setMode(DisavowMode.BLACKLIST);
        assertEquals(DisavowMode.BLACKLIST, disavows.getMode());
        assertEquals(Set.of(WWW, GOOD), pages(project));
        assertEquals(Set.of(url(SPAM), url(OTHER)), Set.copyOf(disavows.getBlacklist().getList()));

        // dropRule also returns the pages that rule had blacklisted: SPAM comes back, while OTHER
        // stays out under its own backlink rule.
        facade.dropRule(new DomainDisavowRule("spam.example.com", ""));
        assertEquals(Set.of(SPAM, WWW, GOOD), pages(project));
        assertEquals(Set.of(url(OTHER)), Set.copyOf(disavows.getBlacklist().getList()));

        facade.setMode(DisavowMode.BLACKLIST); // the same mode again changes nothing
        // Leaving BLACKLIST for MARK returns every blacklisted page and empties the blacklist.
        facade.setMode(DisavowMode.MARK);
        assertEquals(DisavowMode.MARK, disavows.getMode());
        assertEquals(Set.of(SPAM, WWW, GOOD, OTHER), pages(project));
        assertEquals(0, disavows.getBlacklist().size());
    }
}
