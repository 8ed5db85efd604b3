/*
 * Holds the application-wide settings as one persisted record: search engine keys, backlink
 * analysis settings, stop words, export templates and captcha flags, each in a static typed field
 * whose name comes from STRINGS. getInstance loads or creates the single shared instance, first
 * copying the settings file from an older name when only that one exists. The no-argument
 * constructor writes defaults for a fresh record, while recordLoaded migrates stored data by
 * clearing deprecated fields, filling missing values and rewriting old scheduled tasks. Both
 * constructors register a listener that clears stopWordsCache whenever the stop-words field
 * changes.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.modules.commands.AbstractScheduledCommand;
import com.calnobex.commons.application.modules.commands.util.SchedulerDataGroupUtil;
import com.calnobex.commons.application.modules.datagroup.data.settings.DataGroupSettings;
import com.calnobex.commons.application.modules.export.data.ExportTemplatesList;
import com.calnobex.commons.application.modules.export.data.fields.ExportTemplatesListField;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEnginesAPIKeys;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.RegionSearchEngineListField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.SearchEnginesSettingsField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.UseSearchEngineListField;
import com.calnobex.commons.application.modules.report.util.settings.ReportApplicationParameters;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.FieldModifiedListener;
import com.calnobex.commons.data.RecordModifiedEvent;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.Field;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.io.CopyUtils;
import com.calnobex.commons.mvc.util.ApplicationIOUtils;
import com.calnobex.commons.util.SEOStopWords;
import com.calnobex.spyglass.data.util.BacklinkDataGroup;
import com.calnobex.spyglass.data.util.BacklinksDataGroupPredefinedSettingsFactory;
import com.calnobex.spyglass.data.util.SpyGlassApplicationParametersClassMapper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SpyGlassApplicationParameters extends ReportApplicationParameters {

    /**
     * Fifteen slots filled by the two unpack calls below; each later field picks its name by
     * index, so changing the packed text shifts every user of a later slot.
     */
    private static final String[] STRINGS = new String[15];

    static {
        // The first call returns the next free slot and the second call resumes there, so the two
        // blobs fill one contiguous run of STRINGS.
        int index = unpack("\005?\002mX\035\006\005;\002\017\034*\001mO\001\002\0109\016`R\012+\032\014\032*\034kW\0053\032t\006j\\\034\0322\012{x\0050\0359\015mi\005.\002\031\015iX\017)\007=#e^\010$\024\0068\026cW\0014\014\011\000xO\015.\016\034\014iW\000\023\0068\026cW\0014\014\016\012k\\\010%/3\000`_\035\034*\001mO\001\002\0109\016`R\012+\032\015\014xS !\035;\"~T\0210\032\037\0322\012{x\0050\0359\015mz\0006\0104\006i_55\014(\014iH\")\0146\001", 10, STRINGS, 0);
        unpack("\032/\010aZ\0269;?\025cI\020\016\032.\012|l\0132\015)#e^\010$\035\0104\004`B\036%+;\006gW\015.\002)6iO\020)\007=\026JR\001,\015!*;\013bT\020`\0055\004h\033\020(\014z6|B#,\010)\026,H\0014\0353\013kH\013\032*\034kW\0053\032t\001n\023\0068\026cW\0014\014\025\025xR\013./3\000`_\013\032*\034kW\0053\032t\001n", 13, STRINGS, index);
    }

    /**
     * Declared after the static block so STRINGS is already filled when this initializer runs,
     * since Java runs static initializers in textual order; the same holds for every field below
     * that reads STRINGS.
     */
    public static final String DATABASE_FILE_NAME = STRINGS[14];
    private static final Logger logger = LoggerFactory.getLogger(SpyGlassApplicationParameters.class);
    /**
     * Set lazily by getInstance under the class lock; stays null while loading keeps failing.
     */
    private static SpyGlassApplicationParameters instance;

    private static final SearchEnginesSettingsField<SpyGlassApplicationParameters> searchEnginesSettingsField = new SearchEnginesSettingsField<SpyGlassApplicationParameters>(SpyGlassApplicationParameters.class);
    private static final RecordBeanField<SpyGlassApplicationParameters, AnalyzeBacklinksSettings> analyzeBacklinksSettingsField = new ModifiableField<SpyGlassApplicationParameters, AnalyzeBacklinksSettings>(STRINGS[10], SpyGlassApplicationParameters.class, AnalyzeBacklinksSettings.class);
    private static final StringValueField<SpyGlassApplicationParameters> stopWordsField = new StringValueField<SpyGlassApplicationParameters>(STRINGS[9], SpyGlassApplicationParameters.class);
    private static final ExportTemplatesListField<SpyGlassApplicationParameters> exportTemplatesListField = new ExportTemplatesListField<SpyGlassApplicationParameters>(SpyGlassApplicationParameters.class);

    private static final BooleanValueField<SpyGlassApplicationParameters> showCaptchaRankCheckingField = new BooleanValueField<SpyGlassApplicationParameters>(STRINGS[3], SpyGlassApplicationParameters.class);
    private static final BooleanValueField<SpyGlassApplicationParameters> showCaptchaAdvancedQueriesField = new BooleanValueField<SpyGlassApplicationParameters>(STRINGS[7], SpyGlassApplicationParameters.class);
    @Deprecated
    private static final BooleanValueField<SpyGlassApplicationParameters> obsoleteOptionField = new BooleanValueField<SpyGlassApplicationParameters>(STRINGS[13], SpyGlassApplicationParameters.class);

    @Deprecated
    private static final UseSearchEngineListField<SpyGlassApplicationParameters> useSearchEngineListField = new UseSearchEngineListField<SpyGlassApplicationParameters>(SpyGlassApplicationParameters.class);
    @Deprecated
    private static final RegionSearchEngineListField<SpyGlassApplicationParameters> regionSearchEngineListField = new RegionSearchEngineListField<SpyGlassApplicationParameters>(SpyGlassApplicationParameters.class);

    @Deprecated
    private static final BooleanValueField<SpyGlassApplicationParameters> obsoleteFlagField = new BooleanValueField<>(STRINGS[0], SpyGlassApplicationParameters.class);
    @Deprecated
    private static final BooleanValueField<SpyGlassApplicationParameters> obsoleteSettingField = new BooleanValueField<SpyGlassApplicationParameters>(STRINGS[4], SpyGlassApplicationParameters.class);
    @Deprecated
    private static final BooleanValueField<SpyGlassApplicationParameters> obsoleteToggleField = new BooleanValueField<>(STRINGS[5], SpyGlassApplicationParameters.class);

    /**
     * Reset to null by the listener registered in each constructor whenever stopWordsField is
     * modified.
     */
    private Set<String> stopWordsCache;

    // Splits a packed blob of length-prefixed chunks and decodes each chunk into target.
    private static int unpack(String packed, int firstLength, String[] target, int index) {
        int length = packed.length();
        int chunkLength = firstLength;
        // Starts at -1 so the first increment reaches 0; each later increment skips the one-char
        // length prefix read at the end of the loop, and a length that runs past the end makes
        // substring throw.
        int position = -1;
        while (true) {
            position++;
            target[index++] = decode(packed.substring(position, position + chunkLength));
            position += chunkLength;
            if (position >= length) {
                return index;
            }
            chunkLength = packed.charAt(position);
        }
    }

    // XOR-decodes a string with a repeating seven-value key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int n = 0; n < chars.length; n++) {
            int key;
            // The key depends only on the position modulo 7, and XOR is its own inverse, so
            // applying this method twice returns the input.
            switch (n % 7) {
                case 0:
                    key = 105;
                    break;
                case 1:
                    key = 90;
                    break;
                case 2:
                    key = 101;
                    break;
                case 3:
                    key = 12;
                    break;
                case 4:
                    key = 59;
                    break;
                case 5:
                    key = 100;
                    break;
                default:
                    key = 64;
                    break;
            }
            chars[n] = (char) (chars[n] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Loading path: values come from the database, so only the stop-words listener is registered
     * and no defaults are written.
     */
    public SpyGlassApplicationParameters(Database database, long id, int version) {
        super(DATABASE_FILE_NAME, database, id, version);
        addRecordModifiedListener(new FieldModifiedListener(new Field[]{stopWordsField}) {
            @Override
            protected void fieldModified(RecordModifiedEvent event) {
                // Clears the cache on every change to stopWordsField so it cannot outlive the
                // string it was taken from.
                stopWordsCache = null;
            }
        });
    }

    /**
     * Fresh-record path: the file name comes from STRINGS[12], the same listener is registered,
     * and then defaults are stored for search engine keys, backlink analysis settings, stop words
     * and export templates.
     */
    public SpyGlassApplicationParameters() {
        super(STRINGS[12]);
        addRecordModifiedListener(new FieldModifiedListener(new Field[]{stopWordsField}) {
            @Override
            protected void fieldModified(RecordModifiedEvent event) {
                stopWordsCache = null;
            }
        });
        set(searchEnginesSettingsField, new SearchEnginesAPIKeys(this));
        set(analyzeBacklinksSettingsField, new AnalyzeBacklinksSettings(this));
        set(stopWordsField, SEOStopWords.getDefaultStopWords());
        set(exportTemplatesListField, new ExportTemplatesList(this));
        // Captcha display is switched on both in the human-emulation strategy and in this record's
        // own two boolean fields.
        getSearchEngineHumanEmulationStrategy().setShowCaptchaForRankCheckingField(true);
        getSearchEngineHumanEmulationStrategy().setShowCaptchaAdvancedSearchQueries(true);
        set(showCaptchaRankCheckingField, true);
        set(showCaptchaAdvancedQueriesField, true);
    }

    /**
     * Runs after stored data is read and migrates it, so older databases gain the values that the
     * no-argument constructor would have set.
     */
    @Override
    public void recordLoaded() throws IOException {
        // The superclass load step runs first so the fields checked below already hold their
        // stored values.
        super.recordLoaded();

        // Deprecated search engine lists are reset to null only when a stored value is present.
        if (get(useSearchEngineListField) != null)
            set(useSearchEngineListField, null);

        if (get(regionSearchEngineListField) != null)
            set(regionSearchEngineListField, null);

        // Missing values get the same defaults as the no-argument constructor.
        if (get(analyzeBacklinksSettingsField) == null)
            set(analyzeBacklinksSettingsField, new AnalyzeBacklinksSettings(this));

        if (get(stopWordsField) == null)
            set(stopWordsField, SEOStopWords.getDefaultStopWords());

        if (get(exportTemplatesListField) == null)
            set(exportTemplatesListField, new ExportTemplatesList(this));

        set(obsoleteFlagField, null);
        set(obsoleteToggleField, null);

        // One factory serves all tasks; each scheduled task whose command equals STRINGS[1] is
        // switched to STRINGS[6] with every BacklinkDataGroup selected.
        BacklinksDataGroupPredefinedSettingsFactory predefinedSettingsFactory = new BacklinksDataGroupPredefinedSettingsFactory();
        getScheduledTasksList().getList().stream()
                .filter(bean -> bean.getCommand().equals(STRINGS[1]))
                .forEach(bean -> {
                    bean.setCommand(STRINGS[6]);

                    List<BacklinkDataGroup> selectedDataGroups = Arrays.asList(BacklinkDataGroup.values());
                    bean.setCommandParameters(AbstractScheduledCommand.SELECTED_DATA_GROUPS_KEY,
                            SchedulerDataGroupUtil.serializeDataGroups(selectedDataGroups));

                    // Each group's predefined settings are stored under the group's id; a group
                    // for which the factory returns null gets no settings entry.
                    for (BacklinkDataGroup dataGroup : selectedDataGroups) {
                        DataGroupSettings predefinedDataGroupSettings = predefinedSettingsFactory.createPredefinedSettings(dataGroup);
                        if (predefinedDataGroupSettings != null) {
                            bean.setCommandParameters(dataGroup.getId(),
                                    SchedulerDataGroupUtil.serializedDataGroupSettings(predefinedDataGroupSettings));
                        }
                    }
                });

        // Last step: passes the report templates, the scheduled task list and STRINGS[8] to the
        // inherited removal helper.
        removeOldReportTemplatesAndAssignedScheduledTasks(getReportApplicationData().getReportTemplatesList(),
                getScheduledTasksList(), STRINGS[8]);
    }

    /**
     * Has an empty body, so calls have no effect.
     */
    @Deprecated
    public void checkReports() {
    }

    /**
     * Synchronized so concurrent first calls build only one instance. Before loading, the file
     * named STRINGS[2] is copied to DATABASE_FILE_NAME when only the old one exists. On
     * IOException or InterruptedException the error is logged and null is returned, and the next
     * call tries again.
     */
    public synchronized static SpyGlassApplicationParameters getInstance() {
        if (instance == null) {
            try {
                File userHomeDir = ApplicationIOUtils.getUserHomeDir();
                File oldSpyGlassFile = new File(userHomeDir, STRINGS[2]);
                File spyGlassFile = new File(userHomeDir, DATABASE_FILE_NAME);
                if (oldSpyGlassFile.exists() && !spyGlassFile.exists())
                    CopyUtils.copy(oldSpyGlassFile, spyGlassFile);
                instance = (SpyGlassApplicationParameters) getInstance(new SpyGlassApplicationParametersClassMapper(), DATABASE_FILE_NAME, SpyGlassApplicationParameters.class);
            } catch (IOException | InterruptedException e) {
                if (e instanceof InterruptedException)
                    Thread.currentThread().interrupt();
                logger.error(STRINGS[11], e);
            }
        }
        return instance;
    }

    public SearchEnginesAPIKeys getSearchEnginesSettings() {
        return get(searchEnginesSettingsField);
    }

    public AnalyzeBacklinksSettings getAnalyzeBacklinksSettings() {
        return get(analyzeBacklinksSettingsField);
    }

    public String getStopWords() {
        return get(stopWordsField);
    }

    /**
     * Storing a new value also fires the listener that clears stopWordsCache.
     */
    public void setStopWords(String stopWords) {
        set(stopWordsField, stopWords);
    }

    public ExportTemplatesList getExportTemplatesList() {
        return get(exportTemplatesListField);
    }
}
