/*
 * Persistent settings record for backlink analysis, built on RecordBean with one static field
 * descriptor per stored value, read and written through the inherited get and set. One constructor
 * takes a database, id and version; the other wraps an existing Record and also stores false for
 * addMultipleLinksPerPage. recordLoaded sets backlinkFields and the search-engine-factors list to
 * null whenever either holds a value.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.modules.io.searchengine.data.fields.UseSearchEngineFactorsListField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.spyglass.data.api.IAnalyzeBacklinksSettings;

public class AnalyzeBacklinksSettings extends RecordBean implements IAnalyzeBacklinksSettings {

	/**
	 * Descriptors are static and shared by every instance; each is created with the string key and
	 * owner class given in the static block.
	 */
	private final static BooleanValueField<AnalyzeBacklinksSettings> useExpertMode;
	private final static ModifiableField<AnalyzeBacklinksSettings, BacklinkFields> backlinkFields;
	private final static BooleanValueField<AnalyzeBacklinksSettings> addMultipleLinksPerPage;
	
	@Deprecated
	private final static UseSearchEngineFactorsListField<AnalyzeBacklinksSettings> useSearchEngineFactors;
	@Deprecated
	private static final BooleanValueField<AnalyzeBacklinksSettings> obsoleteFlag;
	@Deprecated
	private final static ModifiableField<AnalyzeBacklinksSettings, BacklinkLimits> backlinkLimits;

	static {
		useExpertMode = new BooleanValueField<>("useExpertMode", AnalyzeBacklinksSettings.class);
		backlinkFields = new ModifiableField<>("backlinkFields", AnalyzeBacklinksSettings.class, BacklinkFields.class);
		addMultipleLinksPerPage = new BooleanValueField<>("addMultipleLinksPerPage", AnalyzeBacklinksSettings.class);
		// Unlike the other descriptors, no key string is passed here.
		useSearchEngineFactors = new UseSearchEngineFactorsListField<>(AnalyzeBacklinksSettings.class);
		obsoleteFlag = new BooleanValueField<>("obsoleteFlag", AnalyzeBacklinksSettings.class);
		backlinkLimits = new ModifiableField<>("backlinkLimits", AnalyzeBacklinksSettings.class, BacklinkLimits.class);
	}

	public AnalyzeBacklinksSettings(Database database, long id, int version) {
		super(database, id, version);
	}

	/**
	 * Storing false here turns the flag off whatever the wrapped record held; the database
	 * constructor does not do this.
	 */
	public AnalyzeBacklinksSettings(Record record) {
		super(record);
		setAddMultipleLinksPerPage(false);
	}
	
	/**
	 * The null checks mean set is called only when a value is actually present.
	 */
	public void recordLoaded() {
		if (get(backlinkFields) != null) {
			set(backlinkFields, null);
		}

		if (get(useSearchEngineFactors) != null) {
			set(useSearchEngineFactors, null);
		}
	}

	public boolean isUseExpertMode() {
		return get(useExpertMode);
	}

	public void setUseExpertMode(boolean useExpertMode) {
		set(AnalyzeBacklinksSettings.useExpertMode, useExpertMode);
	}

	public void setAddMultipleLinksPerPage(boolean addMultipleLinksPerPage) {
		set(AnalyzeBacklinksSettings.addMultipleLinksPerPage, addMultipleLinksPerPage);
	}

	@Override
	public boolean isAddMultipleLinksPerPage() {
		return get(addMultipleLinksPerPage);
	}
}
