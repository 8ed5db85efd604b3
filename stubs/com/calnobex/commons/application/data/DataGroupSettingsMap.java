// Stand-in for the maker's library com.calnobex.commons: the data-group settings of a project, by group (a record).
package com.calnobex.commons.application.data;

import com.calnobex.commons.application.modules.datagroup.data.settings.DataGroupSettings;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;

import java.util.HashMap;

public class DataGroupSettingsMap extends RecordBean {
    private static final ModifiableField<DataGroupSettingsMap, HashMap> settings = new ModifiableField<>("settings", DataGroupSettingsMap.class, HashMap.class);

    public DataGroupSettingsMap(Database database, long id, int version) {
        super(database, id, version);
    }

    public DataGroupSettingsMap(Record owner) {
        super(owner);
        set(settings, new HashMap<Object, DataGroupSettings>());
    }

    public DataGroupSettings getSettings(Object dataGroup) {
        return (DataGroupSettings) get(settings).get(dataGroup);
    }

    @SuppressWarnings("unchecked")
    public void putSettings(Object dataGroup, DataGroupSettings dataGroupSettings) {
        get(settings).put(dataGroup, dataGroupSettings);
    }
}
