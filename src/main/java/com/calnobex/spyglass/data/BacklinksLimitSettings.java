/*
 * Holds two backlink limits in memory, one overall and one per linking domain, each with its own
 * on/off flag. Instances built with the constructor start with both flags false and both limits
 * zero. createDefault instead applies the interface's default limits with only the per-domain
 * limit enabled.
 */
package com.calnobex.spyglass.data;

public class BacklinksLimitSettings implements IBacklinksLimitSettings {

    private boolean useBacklinkLimit;
    private boolean useBacklinkLimitFromDomain;
    private int backlinkLimit;
    private int backlinkLimitFromDomain;

    @Override
    public boolean isUseBacklinkLimit() {
        return useBacklinkLimit;
    }

    public void setUseBacklinkLimit(boolean useBacklinkLimit) {
        this.useBacklinkLimit = useBacklinkLimit;
    }

    @Override
    public int getBacklinkLimit() {
        return backlinkLimit;
    }

    public void setBacklinkLimit(int backlinkLimit) {
        this.backlinkLimit = backlinkLimit;
    }

    @Override
    public boolean isUseBacklinkLimitFromDomain() {
        return useBacklinkLimitFromDomain;
    }

    public void setUseBacklinkLimitFromDomain(boolean useBacklinkLimitFromDomain) {
        this.useBacklinkLimitFromDomain = useBacklinkLimitFromDomain;
    }

    @Override
    public int getBacklinkLimitFromDomain() {
        return backlinkLimitFromDomain;
    }

    public void setBacklinkLimitFromDomain(int backlinkLimitFromDomain) {
        this.backlinkLimitFromDomain = backlinkLimitFromDomain;
    }

    public static BacklinksLimitSettings createDefault() {
        BacklinksLimitSettings settings = new BacklinksLimitSettings();
        // These are the same defaults the record-backed variant writes in its Record constructor.
        settings.setUseBacklinkLimit(false);
        settings.setBacklinkLimit(DEFAULT_PROJECT_LIMIT);
        settings.setUseBacklinkLimitFromDomain(true);
        settings.setBacklinkLimitFromDomain(DEFAULT_PROJECT_LIMIT_FROM_DOMAIN);
        return settings;
    }
}
