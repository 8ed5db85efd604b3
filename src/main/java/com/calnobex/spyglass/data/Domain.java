/*
 * A linking domain's URL plus a trial flag. Domains sort by their URL with the protocol removed,
 * ignoring case, and toString shows the Unicode form of the URL.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.model.TrialAware;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;

import org.jetbrains.annotations.NotNull;

public class Domain implements Comparable<Domain>, TrialAware {
    private UnicodeURL url;
    private boolean trial;

    public Domain(UnicodeURL url, boolean trial) {
        this.url = url;
        this.trial = trial;
    }

    public UnicodeURL getUrl() {
        return this.url;
    }

    @Override
    public boolean isTrial() {
        return this.trial;
    }

    public void setTrial(boolean trial) {
        // The trial flag is fixed at construction.
    }

    @Override
    public int compareTo(@NotNull Domain o) {
        return UnicodeURLUtil.removeProtocol(this.url).compareToIgnoreCase(UnicodeURLUtil.removeProtocol(o.getUrl()));
    }

    @Override
    public String toString() {
        return this.url.toUnicodeString();
    }
}
