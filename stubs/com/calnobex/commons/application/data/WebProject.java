// Stand-in for the maker's library com.calnobex.commons: a project of a web site: the root record of a project file.
package com.calnobex.commons.application.data;

import com.calnobex.commons.application.modules.datagroup.data.DataGroupPredefinedSettingsFactory;
import com.calnobex.commons.application.modules.datagroup.data.settings.DataGroupSettings;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.searchengine.api.SearchEngineType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class WebProject extends RecordBean {
    private static final StringValueField<WebProject> projectName = new StringValueField<>("projectName", WebProject.class);
    private static final ModifiableField<WebProject, ArrayList> searchEngineTypes = new ModifiableField<>("searchEngineTypes", WebProject.class, ArrayList.class);

    private ProjectMetadata metadata;

    public WebProject(Database database, long id, int version) {
        super(database, id, version);
    }

    /** A new project in a new database; the collector adds the project's default search engine types. */
    public WebProject(Consumer<List<SearchEngineType>> searchEngineTypesCollector) {
        super(new Database());
        ArrayList<SearchEngineType> types = new ArrayList<>();
        searchEngineTypesCollector.accept(types);
        set(searchEngineTypes, types);
    }

    @Override
    public void recordLoaded() {
    }

    @SuppressWarnings("unchecked")
    public List<SearchEngineType> getSearchEngineTypes() {
        return get(searchEngineTypes);
    }

    public String getProjectName() {
        return get(projectName);
    }

    public void setProjectName(String name) {
        set(projectName, name);
    }

    /** What the application knows of the project's file; null for a project not opened from or saved to one. */
    public ProjectMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(ProjectMetadata metadata) {
        this.metadata = metadata;
    }

    /** Adds the predefined settings of each data group that has none yet. */
    protected <E> void initDataGroupSettings(DataGroupSettingsMap map, DataGroupPredefinedSettingsFactory<E> factory, E[] dataGroups) {
        for (E dataGroup : dataGroups) {
            DataGroupSettings predefined = map.getSettings(dataGroup) == null ? factory.createPredefinedSettings(dataGroup) : null;
            if (predefined != null) {
                map.putSettings(dataGroup, predefined);
            }
        }
    }
}
