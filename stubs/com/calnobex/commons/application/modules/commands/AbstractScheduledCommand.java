// Stand-in for the maker's library com.calnobex.commons: what scheduled commands share.
package com.calnobex.commons.application.modules.commands;

public abstract class AbstractScheduledCommand {
    /** Parameter key of the data groups a scheduled command collects. */
    public static final String SELECTED_DATA_GROUPS_KEY = "selectedDataGroups";
}
