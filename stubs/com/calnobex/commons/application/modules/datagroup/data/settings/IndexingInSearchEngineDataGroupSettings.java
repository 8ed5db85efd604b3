// Stand-in for the maker's library com.calnobex.commons: the predefined settings of the search engine indexing group.
package com.calnobex.commons.application.modules.datagroup.data.settings;

public class IndexingInSearchEngineDataGroupSettings extends DataGroupSettings {
    public IndexingInSearchEngineDataGroupSettings() {
        super("Google index", "Bing index");
    }
}
