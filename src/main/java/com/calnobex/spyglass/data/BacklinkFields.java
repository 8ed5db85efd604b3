/*
 * Record of boolean switches for the per-backlink checks, with one static BooleanValueField per
 * switch, each read through the inherited get. The class offers only getters, so values are stored
 * through the RecordBean machinery rather than through methods here. AnalyzeBacklinksSettings
 * declares a field of this type, backlinkFields, and recordLoaded there sets it to null when it
 * holds a value.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;

public class BacklinkFields extends RecordBean {
	/**
	 * Each descriptor is created once in the static block with its string key and this class as
	 * owner, before any instance exists.
	 */
	private final static BooleanValueField<BacklinkFields> resolveIP;
	private final static BooleanValueField<BacklinkFields> checkPageRank;
	private final static BooleanValueField<BacklinkFields> checkDomainPageRank;
	private final static BooleanValueField<BacklinkFields> checkDmozPresence;
	private final static BooleanValueField<BacklinkFields> checkYahooPresence;
	private final static BooleanValueField<BacklinkFields> checkDomainAge;
	private final static BooleanValueField<BacklinkFields> checkAlexaRank;
	private final static BooleanValueField<BacklinkFields> retrieveContactInfo;
	private final static BooleanValueField<BacklinkFields> retrieveOnPageFactors;

	static {
		resolveIP = new BooleanValueField<>("resolveIP", BacklinkFields.class);
		checkPageRank = new BooleanValueField<>("checkPageRank", BacklinkFields.class);
		checkDomainPageRank = new BooleanValueField<>("checkDomainPageRank", BacklinkFields.class);
		checkDmozPresence = new BooleanValueField<>("checkDmozPresence", BacklinkFields.class);
		checkYahooPresence = new BooleanValueField<>("checkYahooPresence", BacklinkFields.class);
		checkDomainAge = new BooleanValueField<>("checkDomainAge", BacklinkFields.class);
		checkAlexaRank = new BooleanValueField<>("checkAlexaRank", BacklinkFields.class);
		retrieveContactInfo = new BooleanValueField<>("retrieveContactInfo", BacklinkFields.class);
		retrieveOnPageFactors = new BooleanValueField<>("retrieveOnPageFactors", BacklinkFields.class);
	}

	/**
	 * Only the database form of the constructor exists here, unlike AnalyzeBacklinksSettings,
	 * which can also wrap a Record.
	 */
	public BacklinkFields(Database database, long id, int version) {
		super(database, id, version);
	}

	public boolean isResolveIP() {
		return get(resolveIP);
	}

	public boolean isCheckPageRank() {
		return get(checkPageRank);
	}

	public boolean isCheckDomainPageRank() {
		return get(checkDomainPageRank);
	}

	public boolean isCheckDmozPresence() {
		return get(checkDmozPresence);
	}

	public boolean isCheckYahooPresence() {
		return get(checkYahooPresence);
	}

	public boolean isCheckDomainAge() {
		return get(checkDomainAge);
	}

	public boolean isCheckAlexaRank() {
		return get(checkAlexaRank);
	}

	public boolean isRetrieveContactInfo() {
		return get(retrieveContactInfo);
	}

	public boolean isRetrieveOnPageFactors() {
		return get(retrieveOnPageFactors);
	}
}
