/*
 * The project's list of linking domain records, held under the "linkingDomains" field.
 * addLinkingDomain creates a record parented to this list, adds it and returns it.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.util.UnicodeURL;

import org.jetbrains.annotations.NotNull;

public class LinkingDomainsList extends RecordList<LinkingDomainsList, LinkingDomainRecord> {

	private final static ModifiableField linkingDomains;

	static {
		// The field descriptor is created once, in the static initializer, and both constructors
		// share it.
		linkingDomains = new ModifiableField("linkingDomains", LinkingDomainsList.class, LinkingDomainRecord.class);
	}

	public LinkingDomainsList(Database database, long id, int version) {
		super(database, id, linkingDomains, version);
	}

	public LinkingDomainsList(SpyGlassProject parent) {
		super(parent, linkingDomains);
	}

	/**
	 * Does not look for an existing record with the same domain, so adding one domain twice gives
	 * two records.
	 */
	public LinkingDomainRecord addLinkingDomain(@NotNull UnicodeURL domain) {
		LinkingDomainRecord linkingDomainRecord = new LinkingDomainRecord(this, domain);
		add(linkingDomainRecord);
		return linkingDomainRecord;
	}
}
