// Stand-in for the maker's library com.calnobex.commons: a scheduled task: a command, its parameters and the report template it makes, if any.
package com.calnobex.commons.application.modules.report.util.settings;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.StringValueField;

import java.util.HashMap;

public class TaskBean extends RecordBean {
    private static final StringValueField<TaskBean> command = new StringValueField<>("command", TaskBean.class);
    private static final StringValueField<TaskBean> reportTemplateId = new StringValueField<>("reportTemplateId", TaskBean.class);
    private static final ModifiableField<TaskBean, HashMap> commandParameters = new ModifiableField<>("commandParameters", TaskBean.class, HashMap.class);

    public TaskBean(Database database, long id, int version) {
        super(database, id, version);
    }

    public TaskBean(ScheduledTasksList list, String command, String reportTemplateId) {
        super(list);
        set(TaskBean.command, command);
        set(TaskBean.reportTemplateId, reportTemplateId);
        set(commandParameters, new HashMap<String, String>());
    }

    public String getCommand() {
        return get(command);
    }

    public void setCommand(String command) {
        set(TaskBean.command, command);
    }

    public String getReportTemplateId() {
        return get(reportTemplateId);
    }

    public String getCommandParameter(String key) {
        return (String) get(commandParameters).get(key);
    }

    @SuppressWarnings("unchecked")
    public void setCommandParameters(String key, String value) {
        get(commandParameters).put(key, value);
    }
}
