package com.calnobex.spyglass.data;

import static org.junit.jupiter.api.Assertions.*;

import com.calnobex.commons.application.modules.commands.AbstractScheduledCommand;
import com.calnobex.commons.application.modules.commands.util.SchedulerDataGroupUtil;
import com.calnobex.commons.application.modules.datagroup.data.settings.DataGroupSettings;
import com.calnobex.commons.application.modules.report.util.settings.ReportTemplate;
import com.calnobex.commons.application.modules.report.util.settings.ReportTemplatesList;
import com.calnobex.commons.application.modules.report.util.settings.ScheduledTasksList;
import com.calnobex.commons.application.modules.report.util.settings.TaskBean;
import com.calnobex.commons.util.SEOStopWords;
import com.calnobex.spyglass.data.util.BacklinkDataGroup;
import com.calnobex.spyglass.data.util.BacklinksDataGroupPredefinedSettingsFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Covers the settings singleton: the first start, saving across starts, a corrupt file, upgrading
 * from the old file, and migrating scheduled tasks.
 */
class ApplicationParametersTest {

    @TempDir
    Path home;
    private String userHome;

    @BeforeEach
    void pointUserHomeAtTempDir() throws Exception {
        // Points user.home at a temporary folder so spyglass.db is created there and not in the
        // real home. The old value is restored after each test.
        userHome = System.getProperty("user.home");
        System.setProperty("user.home", home.toString());
        // Clearing the instance also before the test keeps one left by an earlier test from
        // reading another folder.
        freshStart();
    }

    @AfterEach
    void restoreUserHome() throws Exception {
        System.setProperty("user.home", userHome);
        // Clears the instance again so later tests never get one bound to the deleted temporary
        // folder.
        freshStart();
    }

    // the instance is kept once per JVM: a new start begins without it
    private static void freshStart() throws Exception {
        // The field is reached by name, so renaming it makes this throw NoSuchFieldException.
        Field instance = SpyGlassApplicationParameters.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target is null because the field is static.
        instance.set(null, null);
    }

    @Test
    void firstStartThenChangeThenNextStart() throws Exception {
        SpyGlassApplicationParameters params = SpyGlassApplicationParameters.getInstance();
        // The first getInstance creates the settings file with default values.
        assertTrue(Files.exists(home.resolve("spyglass.db")));
        assertEquals(SEOStopWords.getDefaultStopWords(), params.getStopWords());
        assertFalse(params.getStopWords().isEmpty());
        assertNotNull(params.getAnalyzeBacklinksSettings());
        assertNotNull(params.getExportTemplatesList());
        assertNotNull(params.getSearchEnginesSettings());
        assertTrue(params.getSearchEngineHumanEmulationStrategy().isShowCaptchaForRankChecking());
        assertTrue(params.getSearchEngineHumanEmulationStrategy().isShowCaptchaAdvancedSearchQueries());
        params.setStopWords("foo bar");
        params.save();

        freshStart();
        SpyGlassApplicationParameters next = SpyGlassApplicationParameters.getInstance();
        assertEquals("foo bar", next.getStopWords());

        // A corrupt file makes getInstance return null and log an ERROR rather than throw. Stderr
        // is restored in finally so a failed assertion cannot leave it redirected.
        Files.writeString(home.resolve("spyglass.db"), "not a settings database");
        freshStart();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            assertNull(SpyGlassApplicationParameters.getInstance());
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("ERROR"), log.toString());
    }

    @Test
    void upgradeCopiesTheOldSettingsFileOnlyWhenTheNewOneIsMissing() throws Exception {
        SpyGlassApplicationParameters previous = SpyGlassApplicationParameters.getInstance();
        previous.setStopWords("old words");
        previous.save();
        // Recreates the old layout, where only spyglass.cfg exists.
        Files.move(home.resolve("spyglass.db"), home.resolve("spyglass.cfg"));

        freshStart();
        // The old file is copied, not moved: both files exist afterwards.
        assertEquals("old words", SpyGlassApplicationParameters.getInstance().getStopWords());
        assertTrue(Files.exists(home.resolve("spyglass.db")));
        assertTrue(Files.exists(home.resolve("spyglass.cfg")));

        SpyGlassApplicationParameters.getInstance().setStopWords("new words");
        SpyGlassApplicationParameters.getInstance().save();
        // Once spyglass.db exists, spyglass.cfg, which still holds the old words, is no longer
        // read.
        freshStart();
        assertEquals("new words", SpyGlassApplicationParameters.getInstance().getStopWords());
    }

    @Test
    void scheduledTasksOfTheOldCommandAndTheObsoleteReportAreMigrated() throws Exception {
        SpyGlassApplicationParameters previous = SpyGlassApplicationParameters.getInstance();
        ScheduledTasksList tasks = previous.getScheduledTasksList();
        // Three tasks: update with no report, export with myReport, and update with summaryReport.
        tasks.add(new TaskBean(tasks, "updateBacklinks", null));
        tasks.add(new TaskBean(tasks, "exportBacklinks", "myReport"));
        tasks.add(new TaskBean(tasks, "updateBacklinks", "summaryReport"));
        ReportTemplatesList templates = previous.getReportApplicationData().getReportTemplatesList();
        templates.add(new ReportTemplate(templates, "summaryReport"));
        templates.add(new ReportTemplate(templates, "myReport"));
        previous.save();

        freshStart();
        SpyGlassApplicationParameters params = SpyGlassApplicationParameters.getInstance();
        List<TaskBean> migrated = params.getScheduledTasksList().getList();
        // Order is kept. The update bound to summaryReport is dropped together with that template,
        // and the remaining update is renamed.
        assertEquals(List.of("updateBacklinksWithDataGroups", "exportBacklinks"),
                migrated.stream().map(TaskBean::getCommand).collect(Collectors.toList()));
        TaskBean update = migrated.get(0);
        // The renamed task selects every data group and stores each group's predefined settings
        // under the group id. A group without predefined settings gets no parameter.
        assertEquals(SchedulerDataGroupUtil.serializeDataGroups(Arrays.asList(BacklinkDataGroup.values())),
                update.getCommandParameter(AbstractScheduledCommand.SELECTED_DATA_GROUPS_KEY));
        BacklinksDataGroupPredefinedSettingsFactory factory = new BacklinksDataGroupPredefinedSettingsFactory();
        for (BacklinkDataGroup group : BacklinkDataGroup.values()) {
            DataGroupSettings settings = factory.createPredefinedSettings(group);
            assertEquals(settings == null ? null : SchedulerDataGroupUtil.serializedDataGroupSettings(settings),
                    update.getCommandParameter(group.getId()), group.getId());
        }
        TaskBean other = migrated.get(1);
        assertEquals("myReport", other.getReportTemplateId());
        // Tasks of other commands get no data group selection.
        assertNull(other.getCommandParameter(AbstractScheduledCommand.SELECTED_DATA_GROUPS_KEY));
        assertEquals(List.of("myReport"), params.getReportApplicationData().getReportTemplatesList().getList().stream()
                .map(ReportTemplate::getId).collect(Collectors.toList()));
    }
}
