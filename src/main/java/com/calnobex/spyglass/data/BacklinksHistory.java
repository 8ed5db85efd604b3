package com.calnobex.spyglass.data;

import com.calnobex.commons.application.data.fields.WorkspacesField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.table.model.Workspaces;
import com.calnobex.spyglass.data.history.BacklinksHistorySettings;
import com.calnobex.spyglass.data.history.HistoricalBacklink;
import com.calnobex.spyglass.data.history.NewLost;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BacklinksHistory extends RecordBean {

    private static final WorkspacesField<BacklinksHistory> newWorkspaces;
    private static final WorkspacesField<BacklinksHistory> lostWorkspaces;

    private List<HistoricalBacklink> newBacklinks = new ArrayList<HistoricalBacklink>();
    private List<HistoricalBacklink> lostBacklinks = new ArrayList<HistoricalBacklink>();

    private Map<Date, NewLost> backlinksHistory = new TreeMap<Date, NewLost>();
    private Map<Date, NewLost> dofollowBacklinksHistory = new TreeMap<Date, NewLost>();

    private BacklinksHistorySettings backlinksHistorySettings = BacklinksHistorySettings.getDefault();

    private static final String[] STRINGS;

    static {
        String[] keys = new String[4];
        int count = 0;
        String blob = ":=u^she=!vKGbd087q\012Fft=>oDOt7>;u^Kunv%iXOtg71cY\004fe3rgFVbv2+&YAs";
        int blobLength = ":=u^she=!vKGbd087q\012Fft=>oDOt7>;u^Kunv%iXOtg71cY\004fe3rgFVbv2+&YAs".length();
        int chunkLength = '\u000e';
        int offset = -1;
        boolean lastBlob = false;
        // the field keys and messages are stored XOR-masked in length-prefixed chunks
        while (true) {
            offset++;
            char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                switch (index % 7) {
                    case 0:
                        mask = 86;
                        break;
                    case 1:
                        mask = 82;
                        break;
                    case 2:
                        mask = 6;
                        break;
                    case 3:
                        mask = 42;
                        break;
                    case 4:
                        mask = 36;
                        break;
                    case 5:
                        mask = 7;
                        break;
                    default:
                        mask = 23;
                        break;
                }
                chars[index] = (char) (chars[index] ^ mask);
            } while (++index < chars.length);
            keys[count++] = new String(chars).intern();
            if ((offset += chunkLength) < blobLength) {
                chunkLength = blob.charAt(offset);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = ":=u^\004ev59jCJldv:oYPhe/rqEVld&3eOW'v$7&KHur76\177\012Wbc\01587q}Ku|%\"gIAt";
            blobLength = ":=u^\004ev59jCJldv:oYPhe/rqEVld&3eOW'v$7&KHur76\177\012Wbc\01587q}Ku|%\"gIAt".length();
            chunkLength = '1';
            offset = -1;
            lastBlob = true;
        }
        STRINGS = keys;
        newWorkspaces = new WorkspacesField<>(STRINGS[3], BacklinksHistory.class);
        lostWorkspaces = new WorkspacesField<>(STRINGS[0], BacklinksHistory.class);
    }

    public BacklinksHistory(Database database, long id, int version) {
        super(database, id, version);
    }

    public BacklinksHistory(Record record) {
        super(record);
    }

    public Workspaces getNewWorkspaces() {
        return get(newWorkspaces);
    }

    public Workspaces getLostWorkspaces() {
        return get(lostWorkspaces);
    }

    public void setNewWorkspaces(Workspaces workspaces) {
        assert get(newWorkspaces) == null : STRINGS[1];

        set(newWorkspaces, workspaces);
    }

    public void setLostWorkspaces(Workspaces workspaces) {
        assert get(lostWorkspaces) == null : STRINGS[2];

        set(lostWorkspaces, workspaces);
    }

    public BacklinksHistorySettings getBacklinksHistorySettings() {
        return BacklinksHistorySettings.copy(backlinksHistorySettings);
    }

    public void setBacklinksHistorySettings(BacklinksHistorySettings backlinksHistorySettings) {
        this.backlinksHistorySettings = BacklinksHistorySettings.copy(backlinksHistorySettings);
    }

    public List<HistoricalBacklink> getNewBacklinks() {
        return newBacklinks;
    }

    public void setNewBacklinks(List<HistoricalBacklink> newBacklinks) {
        this.newBacklinks = newBacklinks;
    }

    public List<HistoricalBacklink> getLostBacklinks() {
        return lostBacklinks;
    }

    public void setLostBacklinks(List<HistoricalBacklink> lostBacklinks) {
        this.lostBacklinks = lostBacklinks;
    }

    public Map<Date, NewLost> getBacklinksHistory() {
        return backlinksHistory;
    }

    public void setBacklinksHistory(Map<Date, NewLost> backlinksHistory) {
        this.backlinksHistory = backlinksHistory;
    }

    public Map<Date, NewLost> getDofollowBacklinksHistory() {
        return dofollowBacklinksHistory;
    }

    public void setDofollowBacklinksHistory(Map<Date, NewLost> dofollowBacklinksHistory) {
        this.dofollowBacklinksHistory = dofollowBacklinksHistory;
    }
}
