// Stand-in for the maker's library com.calnobex.commons: the application settings record, kept in one file in the user's home folder.
package com.calnobex.commons.application.modules.report.util.settings;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.mvc.util.ApplicationIOUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Function;

public class ReportApplicationParameters extends RecordBean {
    private static final ModifiableField<ReportApplicationParameters, SearchEngineHumanEmulationStrategy> humanEmulationStrategy = new ModifiableField<>("humanEmulationStrategy", ReportApplicationParameters.class, SearchEngineHumanEmulationStrategy.class);
    private static final ModifiableField<ReportApplicationParameters, ScheduledTasksList> scheduledTasks = new ModifiableField<>("scheduledTasks", ReportApplicationParameters.class, ScheduledTasksList.class);
    private static final ModifiableField<ReportApplicationParameters, ReportApplicationData> reportApplicationData = new ModifiableField<>("reportApplicationData", ReportApplicationParameters.class, ReportApplicationData.class);

    private final String dbFileName;

    public ReportApplicationParameters(String dbFileName, Database database, long id, int version) {
        super(database, id, version);
        this.dbFileName = dbFileName;
    }

    /** New settings in a new database, to be saved as dbFileName in the user's home folder. */
    public ReportApplicationParameters(String dbFileName) {
        super(new Database());
        this.dbFileName = dbFileName;
        set(humanEmulationStrategy, new SearchEngineHumanEmulationStrategy(this));
        set(scheduledTasks, new ScheduledTasksList(this));
        set(reportApplicationData, new ReportApplicationData(this));
    }

    /** Opens the settings file in the user's home folder, or makes new settings (no-argument constructor) and saves them there. */
    public static ReportApplicationParameters getInstance(Function<String, Class<?>> classMapper, String dbFileName,
                                                          Class<? extends ReportApplicationParameters> parametersClass) throws IOException, InterruptedException {
        File file = new File(ApplicationIOUtils.getUserHomeDir(), dbFileName);
        if (file.exists()) {
            return (ReportApplicationParameters) Database.open(file, classMapper).getRoot();
        }
        try {
            ReportApplicationParameters parameters = parametersClass.getDeclaredConstructor().newInstance();
            parameters.save();
            return parameters;
        } catch (ReflectiveOperationException e) {
            throw new IOException("Cannot make " + parametersClass.getName(), e);
        }
    }

    public void save() throws IOException {
        getDatabase().save(new File(ApplicationIOUtils.getUserHomeDir(), dbFileName));
    }

    public SearchEngineHumanEmulationStrategy getSearchEngineHumanEmulationStrategy() {
        return get(humanEmulationStrategy);
    }

    public ScheduledTasksList getScheduledTasksList() {
        return get(scheduledTasks);
    }

    public ReportApplicationData getReportApplicationData() {
        return get(reportApplicationData);
    }

    /** Removes the report template of the given id and the scheduled tasks that make it. */
    public void removeOldReportTemplatesAndAssignedScheduledTasks(ReportTemplatesList templates, ScheduledTasksList tasks, String templateId) {
        for (ReportTemplate template : new ArrayList<>(templates.getList())) {
            if (templateId.equals(template.getId())) {
                templates.remove(template);
            }
        }
        for (TaskBean task : new ArrayList<>(tasks.getList())) {
            if (templateId.equals(task.getReportTemplateId())) {
                tasks.remove(task);
            }
        }
    }
}
