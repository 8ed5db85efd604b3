/*
 * Keeps a list of Integer values as a record list whose elements live in one integer field, whose
 * column name is decoded when the class loads. One constructor reloads a stored list by database
 * id and version; the other attaches a new list to an owning record.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.RecordBeanField;

public class SessionsList extends RecordList<SessionsList, Integer> {

	/**
	 * Shared by every instance and passed to both constructors, so all lists use the same field
	 * name.
	 */
	private static final RecordBeanField sessionsField = new IntegerValueField(decode("a,\012n\033\027\034a"), SessionsList.class);

	// XOR-decodes a string with a repeating seven-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			int key;
			switch (n % 7) {
				case 0:
					key = 18;
					break;
				case 1:
					key = 73;
					break;
				case 2:
					key = 121;
					break;
				case 3:
					key = 29;
					break;
				case 4:
					key = 114;
					break;
				case 5:
					key = 120;
					break;
				default:
					key = 114;
					break;
			}
			// XOR is its own inverse, so running this method twice on a string returns the
			// original.
			chars[n] = (char) (chars[n] ^ key);
		}
		return new String(chars).intern();
	}
	
	public SessionsList(Database database, long id, int version) {
		super(database, id, sessionsField, version);
	}
	
	public SessionsList(Record record) {
		super(record, sessionsField);
	}
}
