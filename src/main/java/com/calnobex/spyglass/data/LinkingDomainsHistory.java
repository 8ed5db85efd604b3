package com.calnobex.spyglass.data;

import com.calnobex.commons.application.data.fields.WorkspacesField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.table.model.Workspaces;
import com.calnobex.spyglass.data.history.HistoricalLinkingDomain;
import com.calnobex.spyglass.data.history.LinkingDomainsHistorySettings;
import com.calnobex.spyglass.data.history.NewLost;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Record bean holding the domains found new and lost, a date-keyed history of NewLost entries, and
 * history settings; the workspaces are stored as record fields.
 */
public class LinkingDomainsHistory extends RecordBean {

    private static final WorkspacesField<LinkingDomainsHistory> newWorkspaces = new WorkspacesField<>("newWorkspaces", LinkingDomainsHistory.class);
    private static final WorkspacesField<LinkingDomainsHistory> lostWorkspaces = new WorkspacesField<>("lostWorkspaces", LinkingDomainsHistory.class);

    private List<HistoricalLinkingDomain> newLinkingDomains = new ArrayList<HistoricalLinkingDomain>();
    private List<HistoricalLinkingDomain> lostLinkingDomains = new ArrayList<HistoricalLinkingDomain>();

    /**
     * A TreeMap keeps the dates in ascending order, but the setter stores whatever map it is
     * given, so ordering then depends on the caller's map.
     */
    private Map<Date, NewLost> linkingDomainsHistory = new TreeMap<Date, NewLost>();

    private LinkingDomainsHistorySettings linkingDomainsHistorySettings = LinkingDomainsHistorySettings.getDefault();

    public LinkingDomainsHistory(Database database, long id, int version) {
        super(database, id, version);
    }

    public LinkingDomainsHistory(Record record) {
        super(record);
    }

    public Workspaces getNewWorkspaces() {
        return get(newWorkspaces);
    }

    public Workspaces getLostWorkspaces() {
        return get(lostWorkspaces);
    }

    /**
     * Workspaces may be set once only. With assertions enabled a second call fails; without them
     * it silently overwrites.
     */
    public void setNewWorkspaces(Workspaces workspaces) {
        assert get(newWorkspaces) == null : "new linking domains workspaces are already set";

        set(newWorkspaces, workspaces);
    }

    public void setLostWorkspaces(Workspaces workspaces) {
        assert get(lostWorkspaces) == null : "lost linking domains workspaces are already set";

        set(lostWorkspaces, workspaces);
    }

    /**
     * Both directions go through LinkingDomainsHistorySettings.copy, unlike the list and map
     * accessors, which share the stored reference.
     */
    public LinkingDomainsHistorySettings getLinkingDomainsHistorySettings() {
        return LinkingDomainsHistorySettings.copy(linkingDomainsHistorySettings);
    }

    public void setLinkingDomainsHistorySettings(LinkingDomainsHistorySettings linkingDomainsHistorySettings) {
        this.linkingDomainsHistorySettings = LinkingDomainsHistorySettings.copy(linkingDomainsHistorySettings);
    }

    /**
     * The list is returned and stored as is, so changes made by the caller show up in this bean.
     */
    public List<HistoricalLinkingDomain> getNewLinkingDomains() {
        return newLinkingDomains;
    }

    public void setNewLinkingDomains(List<HistoricalLinkingDomain> newLinkingDomains) {
        this.newLinkingDomains = newLinkingDomains;
    }

    public List<HistoricalLinkingDomain> getLostLinkingDomains() {
        return lostLinkingDomains;
    }

    public void setLostLinkingDomains(List<HistoricalLinkingDomain> lostLinkingDomains) {
        this.lostLinkingDomains = lostLinkingDomains;
    }

    public Map<Date, NewLost> getLinkingDomainsHistory() {
        return linkingDomainsHistory;
    }

    public void setLinkingDomainsHistory(Map<Date, NewLost> linkingDomainsHistory) {
        this.linkingDomainsHistory = linkingDomainsHistory;
    }
}
