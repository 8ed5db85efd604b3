/*
 * Stores one linking page as a database record with a URL and an integer status code, each held in
 * a static typed field shared by all records. The two field names are rebuilt from a packed string
 * when the class loads, before any record can exist. A new record is created inside a
 * LinkingPageList with its URL set at once, and its status code is set later through
 * setStatusCode; stored records are reloaded by database id and version.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.data.api.ILinkingPage;

public class LinkingPageRecord extends RecordBean implements ILinkingPage {

	static {
		// Two slots, one per field name: URL takes slot 0 and STATUS_CODE slot 1, so both final
		// fields below are assigned here exactly once.
		String[] strings = new String[2];
		unpack("]\\b\012[ZoMGGsGJk", 3, strings, 0);
		URL = new URLValueField(strings[0], LinkingPageRecord.class);
		STATUS_CODE = new IntegerValueField(strings[1], LinkingPageRecord.class);
	}

	public static final URLValueField<LinkingPageRecord> URL;
	public static final IntegerValueField<LinkingPageRecord> STATUS_CODE;

	// Splits a packed blob of length-prefixed chunks and decodes each chunk into target.
	private static int unpack(String packed, int firstLength, String[] target, int index) {
		int length = packed.length();
		int chunkLength = firstLength;
		// Starting at -1 lets the first increment land on 0; e.g. with firstLength 3 the first
		// chunk is chars 0 to 2, char 3 holds the next chunk's length and that chunk starts at 4.
		int position = -1;
		while (true) {
			position++;
			target[index++] = decode(packed.substring(position, position + chunkLength));
			position += chunkLength;
			if (position >= length) {
				return index;
			}
			chunkLength = packed.charAt(position);
		}
	}

	// XOR-decodes a string with a repeating seven-value key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int n = 0; n < chars.length; n++) {
			int key;
			switch (n % 7) {
				case 0:
					key = 40;
					break;
				case 1:
					key = 46;
					break;
				case 2:
					key = 14;
					break;
				case 3:
					key = 57;
					break;
				case 4:
					key = 50;
					break;
				case 5:
					key = 52;
					break;
				default:
					key = 48;
					break;
			}
			chars[n] = (char) (chars[n] ^ key);
		}
		// intern returns the pooled instance, so equal decoded names share one String object.
		return new String(chars).intern();
	}

	public LinkingPageRecord(Database database, long id, int version) {
		super(database, id, version);
	}

	public LinkingPageRecord(LinkingPageList list, UnicodeURL url) {
		super(list);
		set(URL, url);
	}
	
	@Override
	public UnicodeURL getUrl() {
		return get(URL);
	}

	public void setStatusCode(Integer statusCode) {
		set(STATUS_CODE, statusCode);
	}
	
	@Override
	public Integer getStatusCode() {
		return get(STATUS_CODE);
	}


}
