/*
 * Wraps one linking domain's metrics and its list of individual backlink records, optionally
 * backed by an aggregated domain record. Most getters read fields inherited from LinkingDomain.
 * The backlink counts, first-found date, visits and bounce rate merge in values from the domain
 * record, or come only from it, once one is attached through setDomainRecord. Trial status is
 * derived from the records, and setting tags pushes them down to each record, so setRecords must
 * come first for either to see the records.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.data.LinkingDomain;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.model.TrialAware;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.factors.data.AlexaPopularityResult;
import com.calnobex.spyglass.data.api.BacklinkRecord;
import com.calnobex.spyglass.data.api.IBacklinkDomain;
import com.calnobex.spyglass.data.api.ILinkingDomain;
import com.calnobex.spyglass.data.util.PenaltyRisk;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class BacklinkLinkingDomain extends LinkingDomain implements ILinkingDomain {
    public static final Field<PenaltyRisk> LINK_RISK = Field.create();
    public static final Field<Integer> DEAD_BACKLINKS = Field.create();

    private IBacklinkDomain domainRecord;
	/**
	 * Starts as an empty list so isTrial and setTags work before setRecords. setRecords keeps the
	 * caller's list reference, not a copy.
	 */
	private List<BacklinkRecord> records = Collections.emptyList();

    public BacklinkLinkingDomain(UnicodeURL domain) {
        super(domain);
    }

    @Override
	public List<BacklinkRecord> getRecords() {
		return records;
	}

	public void setRecords(List<BacklinkRecord> records) {
		this.records = records;
	}

    @Override
    public int getNumOfBacklinks() {
        // Takes the larger of the two sources. For example, a domain record with 40 and a
        // BACKLINKS field of 55 gives 55, and with no domain record the field alone is used.
        return domainRecord != null ? Math.max(domainRecord.getNumOfBacklinks(), get(BACKLINKS)) : get(BACKLINKS);
    }

    @Override
    public long getId() {
        return domainRecord.getId();
    }

    public int getNumOfAliveBacklinks(){
        // The dead count is subtracted from the domain record's total only. For example, 120
        // backlinks, 30 dead and a BACKLINKS field of 100 give max(90, 100) = 100.
        return domainRecord != null ? Math.max(domainRecord.getNumOfBacklinks()-get(DEAD_BACKLINKS), get(BACKLINKS)) : get(BACKLINKS);
    }

    @Override
    public int getNumOfDofollow() {
        // Uses the same rule for dofollow links, subtracting the whole dead count from the domain
        // record's dofollow total.
        return domainRecord != null ? Math.max(domainRecord.getNumOfDofollow()-get(DEAD_BACKLINKS), get(DOFOLLOW_BACKLINKS)) : get(DOFOLLOW_BACKLINKS);
    }

    @Override
    public IP getDomainIP(){
        return get(DOMAIN_IP);
    }

    @Override
    public Country getCountry() {
        return get(COUNTRY);
    }

    @Override
    public Date getDomainAge() {
        return get(DOMAIN_AGE);
    }

    @Override
    public Double getDomainAuthority(){
        return get(DOMAIN_AUTHORITY);
    }

    @Override
    public AlexaPopularityResult getAlexaRank() {
        return get(ALEXA_RANK);
    }

    @Override
    public Long getFacebook() {
        return get(FACEBOOK);
    }

    @Override
    public Long getTwitter() {
        return get(TWITTER);
    }

    @Override
    public Integer getPinterest() {
        return get(PINTEREST);
    }

    @Override
    public Integer getStumbleUpon() {
        return get(STUMBLE_UPON);
    }

    @Override
    public Long getDiigo() {
        return get(DIIGO);
    }

    @Override
    public String getContactInfo() {
        return get(CONTACT_INFO);
    }

    @Override
    public Integer getDomainVisits() {
        // With no domain record, visits and bounce rate have no other source here, so both return
        // null.
        return domainRecord != null ? domainRecord.getDomainVisits() : null;
    }

    @Override
    public Float getDomainBounceRate() {
        return domainRecord != null ? domainRecord.getDomainBounceRate() : null;
    }

    @Override
    public Integer getBlexDomainRank() {
        return get(BLEX_DOMAIN_RANK);
    }

    @Override
    public Date getFirstFoundDate() {
        Date firstFoundFieldValue = get(FIRST_FOUND_DATE);

        // Returns the earlier date only when both dates are set. If the field is null, the result
        // is null even when the domain record has a date.
        if (domainRecord != null && domainRecord.getFirstFoundDate() != null && firstFoundFieldValue != null)
            return (domainRecord.getFirstFoundDate().getTime() < firstFoundFieldValue.getTime() ? domainRecord.getFirstFoundDate() : firstFoundFieldValue);

        return firstFoundFieldValue;
    }

    @Override
    public String getTags(){
        return get(TAGS);
    }

    @Override
    public void setTags(String tags){
        set(TAGS,tags);
        // The raw tag line stays on this object, while each current record receives the split
        // list.
        List<String> tagList = StringUtil.splitTagsLine(tags);
        for(BacklinkRecord record : records){
            record.setTags(tagList);
        }
    }

    @Override
    public PenaltyRisk getLinkRisk() {
        return get(LINK_RISK);
    }

    @Nullable
    public IBacklinkDomain getDomainRecord() {
        return domainRecord;
    }

    public BacklinkLinkingDomain setDomainRecord(IBacklinkDomain domainRecord){
        this.domainRecord = domainRecord;
        // With assertions enabled, this checks that both hosts are equal once a leading www is
        // removed.
        assert UnicodeURLUtil.removeWWWFromUnicodeHost(domainRecord.getDomain()).equals(UnicodeURLUtil.removeWWWFromUnicodeHost(getDomain()));
        return this;
    }

    @Override
	public boolean isTrial() {
		// True when at least one record reports trial, and false for an empty list.
		return records.stream().anyMatch(TrialAware::isTrial);
	}

	public void setTrial(boolean trial) {
	}

    public void setDeadBacklinksCount(int count){
        set(DEAD_BACKLINKS,count);
    }
}
