/*
 * A stored record for one linking domain. It holds the domain URL, first-found date, backlink and
 * dofollow counts, visits and bounce rate. Each value lives in a static field descriptor and is
 * read and written through the RecordBean get and set methods. One constructor takes a database,
 * id and version and sets nothing. The other attaches the record to a LinkingDomainsList and sets
 * only the domain.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.data.api.IBacklinkDomain;

import java.util.Date;

public class LinkingDomainRecord extends RecordBean implements IBacklinkDomain {

	private static final URLValueField<LinkingDomainRecord> domain = new URLValueField<>("domain", LinkingDomainRecord.class);
	private static final DateValueField<LinkingDomainRecord> firstFoundDate = new DateValueField<>("firstFoundDate", LinkingDomainRecord.class);
	private static final IntegerValueField<LinkingDomainRecord> backlinks = new IntegerValueField<>("backlinks", LinkingDomainRecord.class);
	private static final IntegerValueField<LinkingDomainRecord> dofollowBacklinks = new IntegerValueField<>("dofollowBacklinks", LinkingDomainRecord.class);
	/**
	 * Visits and bounce rate use boxed types in their getters, so callers must expect null.
	 */
	private static final IntegerValueField<LinkingDomainRecord> domainVisits = new IntegerValueField<>("domainVisits", LinkingDomainRecord.class, null);
	private static final ModifiableField<LinkingDomainRecord, Float> bounceRate = new ModifiableField<>("bounceRate", LinkingDomainRecord.class, Float.class);

	public LinkingDomainRecord(Database database, long id, int version) {
		super(database, id, version);
	}

	/**
	 * Leaves the dates, counts, visits and bounce rate unset until their setters are called.
	 */
	public LinkingDomainRecord(LinkingDomainsList list, UnicodeURL domainUrl) {
		super(list);
		set(domain, domainUrl);
	}

	@Override
	public long getId() {
		// Exposes the storage record id as the IBacklinkDomain id.
		return getRecordId();
	}

	@Override
	public UnicodeURL getDomain() {
		return get(domain);
	}

	@Override
	public Date getFirstFoundDate() {
		return get(firstFoundDate);
	}

	public void setFirstFoundDate(Date date) {
		set(firstFoundDate, date);
	}

	@Override
	public int getNumOfBacklinks() {
		// The stored value is unboxed to int on return.
		return get(backlinks);
	}

	public void setNumOfBacklinks(int count) {
		set(backlinks, count);
	}

	@Override
	public int getNumOfDofollow() {
		return get(dofollowBacklinks);
	}

	public void setNumOfDofollow(int count) {
		set(dofollowBacklinks, count);
	}

	@Override
	public Integer getDomainVisits() {
		return get(domainVisits);
	}

	public void setDomainVisits(Integer visits) {
		set(domainVisits, visits);
	}

	@Override
	public Float getDomainBounceRate() {
		return get(bounceRate);
	}

	public void setDomainBounceRate(Float rate) {
		set(bounceRate, rate);
	}
}
