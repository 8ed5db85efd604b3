/*
 * Indexed list record that stores AnalyzeRecord entries under the backLinks field and keys each
 * entry by AnalyzeRecord::getId. addBackLink builds a new AnalyzeRecord for a URL, with this list
 * passed as its owner, adds it and returns it.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.IndexRecordList;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.util.UnicodeURL;

import org.jetbrains.annotations.NotNull;

public class BackLinkList extends IndexRecordList<BackLinkList, AnalyzeRecord, Long> {
	
	/**
	 * Raw descriptor shared by both constructors, so entries are stored under one key.
	 */
	private final static ModifiableField backLinkField;
	
	static {
		backLinkField = new ModifiableField("backLinks", BackLinkList.class, AnalyzeRecord.class);
	}

	public BackLinkList(Database database, long id, int version) {
		super(database, id, backLinkField, AnalyzeRecord::getId, version);
	}

	public BackLinkList(Record record) {
		super(record, backLinkField, AnalyzeRecord::getId);
	}
	
	public AnalyzeRecord addBackLink(@NotNull UnicodeURL backLinkURL) {
		AnalyzeRecord analyzeRecord = new AnalyzeRecord(this, backLinkURL);
		add(analyzeRecord);
		return analyzeRecord;
	}
}
