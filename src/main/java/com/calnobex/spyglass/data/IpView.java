/*
 * Groups the backlinks that come from one IP address, together with their linking domains and a
 * caller-supplied dofollow count. The lists are kept as the references passed in, so their sizes
 * reflect any later change to those lists.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.spyglass.data.api.BacklinkRecord;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class IpView {
    private final IP ip;
    private final List<BacklinkRecord> records;
    private final int dofollowBacklinks;
    private final List<Domain> domains;

    public IpView(@Nullable IP ip, List<BacklinkRecord> records, int dofollowBacklinks, List<Domain> domains) {
        this.ip = ip;
        this.records = records;
        this.dofollowBacklinks = dofollowBacklinks;
        this.domains = domains;
    }

    public IP getIP() {
        return ip;
    }

    /**
     * Recomputed from the domains list on each call, while the dofollow count is stored once and
     * never recounted.
     */
    public int getNumberOfLinkingDomains() {
        return domains.size();
    }

    public int getNumberOfBacklinks() {
        return records.size();
    }

    public int getNumberOfDofollowBacklinks() {
        return dofollowBacklinks;
    }

    public List<BacklinkRecord> getRecords() {
        return records;
    }

    public List<Domain> getDomains() {
        return domains;
    }
}
