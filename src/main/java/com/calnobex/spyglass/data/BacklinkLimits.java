/*
 * Stores a backlink limit setting as a persistent record with two live values: an on/off flag and
 * a numeric cap. Each value is bound to a typed field whose key is rebuilt from masked text when
 * the class loads, and class initialization finishes that before either constructor runs. The
 * settings constructor writes defaults that turn the limit on with an uncapped value. The database
 * constructor only passes identity and version to the record base.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.spyglass.data.fields.BacklinkLimitTypeValueField;

public class BacklinkLimits extends RecordBean {
	private static final BooleanValueField<BacklinkLimits> useBacklinkLimit;

	private static final IntegerValueField<BacklinkLimits> backlinkLimit;

	@Deprecated
	private static final IntegerValueField<BacklinkLimits> legacyBacklinkLimit;

	@Deprecated
	private static final BacklinkLimitTypeValueField<BacklinkLimits> backlinkLimitType;

    /**
     * Integer.MAX_VALUE is used as the "no cap" value, so every int count compares at or below it.
     */
    public static final int UNLIMITED_VALUE = Integer.MAX_VALUE;

    static {
        String[] keys = new String[4];
        int count = 0;
        String blob = "g{v|\\\004\014~a}Uq\016\012{|\023~mt_^\036%skxRT\011\014^a~WI";
        int blobLength = "g{v|\\\004\014~a}Uq\016\012{|\023~mt_^\036%skxRT\011\014^a~WI".length();
        // The first chunk of each blob takes its length from this starting value, and each later
        // chunk reads its length from the character just before it.
        int chunkLength = '\u0010';
        // Starting at -1 lets the increment at the top of the loop land on position 0 for the
        // first chunk, and just past the length prefix for later ones.
        int offset = -1;
        boolean lastBlob = false;
        // the field keys are stored XOR-masked in length-prefixed chunks
        while (true) {
            offset++;
            char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask is chosen by position modulo seven and restarts at zero in every chunk.
                switch (index % 7) {
                    case 0:
                        mask = 18;
                        break;
                    case 1:
                        mask = 8;
                        break;
                    case 2:
                        mask = 19;
                        break;
                    case 3:
                        mask = 62;
                        break;
                    case 4:
                        mask = 61;
                        break;
                    case 5:
                        mask = 103;
                        break;
                    default:
                        mask = 103;
                        break;
                }
                chars[index] = (char) (chars[index] ^ mask);
            } while (++index < chars.length);
            keys[count++] = new String(chars).intern();
            // Stepping past the chunk lands on the next chunk's length prefix. When that runs off
            // the end, the second blob is loaded once and the flag ends the loop after it.
            if ((offset += chunkLength) < blobLength) {
                chunkLength = blob.charAt(offset);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "pipUQ\016\011yDzST\0233kxv\015pipUQ\016\011yDzST\023";
            blobLength = "pipUQ\016\011yDzST\0233kxv\015pipUQ\016\011yDzST\023".length();
            chunkLength = '\u0011';
            offset = -1;
            lastBlob = true;
        }
        // Keys land in decode order and are picked by index here, so reordering the blobs or these
        // indices binds a field to a different stored key.
        useBacklinkLimit = new BooleanValueField<>(keys[0], BacklinkLimits.class);
        backlinkLimit = new IntegerValueField<>(keys[3], BacklinkLimits.class);
        legacyBacklinkLimit = new IntegerValueField<>(keys[1], BacklinkLimits.class);
        backlinkLimitType = new BacklinkLimitTypeValueField<>(keys[2], BacklinkLimits.class);
    }

    public BacklinkLimits(Database database, long id, int version) {
		super(database, id, version);
	}

    public BacklinkLimits(AnalyzeBacklinksSettings settings) {
        super(settings);
        // Enabled together with UNLIMITED_VALUE means the limit is active but capped only at the
        // largest int.
        setUseBacklinkLimit(true);
        setBacklinkLimit(UNLIMITED_VALUE);
    }

	public boolean isUseBacklinkLimit() {
		return get(useBacklinkLimit);
	}

	public void setUseBacklinkLimit(boolean useBacklinkLimit) {
		set(BacklinkLimits.useBacklinkLimit, useBacklinkLimit);
	}

	public int getBacklinkLimit() {
		return get(backlinkLimit);
	}

	public void setBacklinkLimit(int backlinkLimit) {
		set(BacklinkLimits.backlinkLimit, backlinkLimit);
	}
}
