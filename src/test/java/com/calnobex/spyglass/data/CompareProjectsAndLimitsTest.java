package com.calnobex.spyglass.data;

import static org.junit.jupiter.api.Assertions.*;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.model.projectlocation.ProjectLocation;
import com.calnobex.commons.model.projectlocation.StorageType;
import com.calnobex.commons.util.UnicodeURL;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Covers compare projects and backlink limits, before and after saving and reopening.
 */
class CompareProjectsAndLimitsTest {

    @TempDir
    Path folder;

    @SuppressWarnings("unchecked")
    private <T extends RecordBean> T saveAndOpen(T root) throws IOException {
        File file = folder.resolve("saved.db").toFile();
        root.getDatabase().save(file);
        return (T) Database.open(file).getRoot();
    }

    private static List<Object> values(IBacklinksLimitSettings limits) {
        // Order: use total limit, total limit, use per-domain limit, per-domain limit.
        return List.of(limits.isUseBacklinkLimit(), limits.getBacklinkLimit(), limits.isUseBacklinkLimitFromDomain(), limits.getBacklinkLimitFromDomain());
    }

    @Test
    void compareProjectsAreKeptWithTheProject() throws IOException {
        SpyGlassProject project = new SpyGlassProject();
        CompareProjectsList list = project.getCompareProjects();
        String path = folder.resolve("rival.spg").toString();
        CompareProject rival = new CompareProject(list);
        rival.setProjectName("Rival");
        rival.setProjectUrl(new UnicodeURL("http://rival.com/"));
        rival.setProjectLocation(new ProjectLocation(StorageType.LOCAL, path));
        CompareProject named = new CompareProject(list);
        named.setProjectName("rival.org");
        list.add(rival);
        list.add(named);

        assertNull(named.getProjectUrl());
        assertEquals(ScopeMode.DOMAIN_WITH_SUBDOMAINS, rival.getScopeMode());
        rival.setScopeCollectMode(ScopeMode.EXACT_URL);
        assertEquals(ScopeMode.EXACT_URL, rival.getScopeMode());
        assertEquals(path, rival.getProjectLocation().getPath());
        assertEquals(StorageType.LOCAL, rival.getProjectLocation().getStorageType());
        assertNull(named.getProjectLocation());
        // A null storage type is read as LOCAL.
        named.setProjectLocation(new ProjectLocation(null, "other.spg"));
        assertEquals(StorageType.LOCAL, named.getProjectLocation().getStorageType());
        named.setProjectLocation(null);
        assertNull(named.getProjectLocation());
        // A cleared scope reads as the default once reopened.
        named.setScopeCollectMode(null);

        CompareProjectsList reopened = saveAndOpen(project).getCompareProjects();
        assertEquals("Rival", reopened.get(0).getProjectName());
        assertEquals(new UnicodeURL("http://rival.com/"), reopened.get(0).getProjectUrl());
        assertEquals(ScopeMode.EXACT_URL, reopened.get(0).getScopeMode());
        assertEquals(path, reopened.get(0).getProjectLocation().getPath());
        // as in older files: a name but no URL, and no scope
        assertEquals("rival.org", reopened.get(1).getProjectName());
        // A missing URL is derived from the name as an http URL without a trailing slash.
        assertEquals(new UnicodeURL("http://rival.org"), reopened.get(1).getProjectUrl());
        assertEquals(ScopeMode.DOMAIN_WITH_SUBDOMAINS, reopened.get(1).getScopeMode());
    }

    @Test
    void backlinkLimitsStartAtTheDefaults() {
        // The total limit is stored as 10000 but off; the per-domain limit of 10 is on. UNLIMITED
        // turns both off with zero values.
        assertEquals(List.of(false, 10000, true, 10), values(new SpyGlassProject().getBacklinksLimitSettings()));
        assertEquals(List.of(false, 10000, true, 10), values(BacklinksLimitSettings.createDefault()));
        assertEquals(List.of(false, 0, false, 0), values(IBacklinksLimitSettings.UNLIMITED));
        assertEquals(250000, IBacklinksLimitSettings.MAX_LIMIT);
    }

    @Test
    void analysisSettingsStartPlainAndDropLegacyFields() {
        AnalyzeBacklinksSettings settings = new AnalyzeBacklinksSettings(new SpyGlassApplicationParameters());
        assertFalse(settings.isAddMultipleLinksPerPage());
        assertFalse(settings.isUseExpertMode());
        settings.setUseExpertMode(true);
        assertTrue(settings.isUseExpertMode());
        assertFalse(settings.isAddMultipleLinksPerPage());

        // older files keep a BacklinkFields record under this key
        ModifiableField<AnalyzeBacklinksSettings, BacklinkFields> legacy = new ModifiableField<>("backlinkFields", null, BacklinkFields.class);
        // A record left under the legacy key is dropped on load; other fields keep their values.
        settings.set(legacy, new BacklinkFields(settings.getDatabase(), 9999, 0));
        settings.recordLoaded();
        assertNull(settings.get(legacy));
        assertTrue(settings.isUseExpertMode());

        // Over analysis settings the limit reads as on, with Integer.MAX_VALUE until a value is
        // set. Setting 300 keeps it on.
        BacklinkLimits limits = new BacklinkLimits(settings);
        assertTrue(limits.isUseBacklinkLimit());
        assertEquals(Integer.MAX_VALUE, limits.getBacklinkLimit());
        limits.setBacklinkLimit(300);
        assertEquals(300, limits.getBacklinkLimit());
        assertTrue(limits.isUseBacklinkLimit());
    }

    @Test
    void everySettingKeepsItsOwnValue() throws IOException {
        SpyGlassProject project = new SpyGlassProject();
        BacklinksLimitSettingsRecord limits = project.getBacklinksLimitSettings();
        limits.setUseBacklinkLimit(true);
        limits.setBacklinkLimit(500);
        limits.setUseBacklinkLimitFromDomain(false);
        limits.setBacklinkLimitFromDomain(20);
        assertEquals(List.of(true, 500, false, 20), values(limits));
        // Each value survives saving and reopening, and none follows another: total on while
        // per-domain is off.
        assertEquals(List.of(true, 500, false, 20), values(saveAndOpen(project).getBacklinksLimitSettings()));

        SpyGlassApplicationParameters parameters = new SpyGlassApplicationParameters();
        AnalyzeBacklinksSettings settings = parameters.getAnalyzeBacklinksSettings();
        settings.setAddMultipleLinksPerPage(true);
        for (AnalyzeBacklinksSettings each : List.of(settings, saveAndOpen(parameters).getAnalyzeBacklinksSettings())) {
            assertTrue(each.isAddMultipleLinksPerPage());
            assertFalse(each.isUseExpertMode());
        }

        BacklinkLimits backlinkLimits = new BacklinkLimits(settings);
        // Turning the limit off still reports Integer.MAX_VALUE as the limit.
        backlinkLimits.setUseBacklinkLimit(false);
        assertFalse(backlinkLimits.isUseBacklinkLimit());
        assertEquals(Integer.MAX_VALUE, backlinkLimits.getBacklinkLimit());
    }
}
