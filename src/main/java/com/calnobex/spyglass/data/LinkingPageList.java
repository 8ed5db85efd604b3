/*
 * The project's list of linking page records, stored under the "linkingPages" field. It is built
 * either from a database, id and version or with the project as its parent.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;

public class LinkingPageList extends RecordList<LinkingPageList, LinkingPageRecord> {

	/**
	 * One descriptor shared by both constructors.
	 */
	private static final ModifiableField pageField = new ModifiableField("linkingPages", LinkingPageList.class, LinkingPageRecord.class);

	public LinkingPageList(Database database, long id, int version) {
		super(database, id, pageField, version);
	}

	public LinkingPageList(SpyGlassProject project) {
		super(project, pageField);
	}
}
