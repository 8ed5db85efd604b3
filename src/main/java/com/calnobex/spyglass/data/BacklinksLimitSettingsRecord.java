/*
 * Persists the same four backlink-limit values as the plain settings holder, but as typed record
 * fields whose keys are rebuilt from masked text during class loading. Each getter and setter
 * reads or writes one field through the record base, so the values live in the record rather than
 * in Java fields. The Record constructor seeds the same defaults as createDefault on the plain
 * holder. The database constructor writes nothing and leaves the values to the record base for
 * that id and version.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.IntegerValueField;

public class BacklinksLimitSettingsRecord extends RecordBean implements IBacklinksLimitSettings {
    private static final BooleanValueField<BacklinksLimitSettingsRecord> useBacklinkLimit;

    private static final IntegerValueField<BacklinksLimitSettingsRecord> backlinkLimit;

    private static final BooleanValueField<BacklinksLimitSettingsRecord> useBacklinkLimitFromDomain;

    private static final IntegerValueField<BacklinksLimitSettingsRecord> backlinkLimitFromDomain;

    static {
        String[] keys = new String[4];
        int count = 0;
        String blob = "XXh\015\020:1Qub\013\025'\020OJn$\03504VPe\0150:2SM";
        int blobLength = "XXh\015\020:1Qub\013\025'\020OJn$\03504VPe\0150:2SM".length();
        // The first chunk of each blob is sized by this starting value, 13 for the first blob and
        // 26 for the second. Every later chunk is sized by the character just before it.
        int chunkLength = '\r';
        // Beginning at -1 makes the loop's first increment start the first chunk at position 0.
        int offset = -1;
        boolean lastBlob = false;
        // the field keys are stored XOR-masked in length-prefixed chunks
        while (true) {
            offset++;
            char[] chars = blob.substring(offset, offset + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // Seven masks repeat by position within a chunk, restarting at zero for every
                // chunk.
                switch (index % 7) {
                    case 0:
                        mask = 58;
                        break;
                    case 1:
                        mask = 57;
                        break;
                    case 2:
                        mask = 11;
                        break;
                    case 3:
                        mask = 102;
                        break;
                    case 4:
                        mask = 124;
                        break;
                    case 5:
                        mask = 83;
                        break;
                    default:
                        mask = 95;
                        break;
                }
                chars[index] = (char) (chars[index] ^ mask);
            } while (++index < chars.length);
            keys[count++] = new String(chars).intern();
            // After a chunk, offset points at the next length prefix. Once it passes the end, the
            // second blob is decoded and the flag stops the loop after that blob.
            if ((offset += chunkLength) < blobLength) {
                chunkLength = blob.charAt(offset);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "OJn$\03504VPe\0150:2SMM\024\023>\033UTj\017\022\027XXh\015\020:1Qub\013\025'\031HVf\"\023>>SW";
            blobLength = "OJn$\03504VPe\0150:2SMM\024\023>\033UTj\017\022\027XXh\015\020:1Qub\013\025'\031HVf\"\023>>SW".length();
            chunkLength = '\u001a';
            offset = -1;
            lastBlob = true;
        }
        // The decoded keys are not taken in field order: the first two indices are swapped.
        // Changing any index here points a field at a different stored key.
        useBacklinkLimit = new BooleanValueField<BacklinksLimitSettingsRecord>(keys[1], BacklinksLimitSettingsRecord.class);
        backlinkLimit = new IntegerValueField<BacklinksLimitSettingsRecord>(keys[0], BacklinksLimitSettingsRecord.class);
        useBacklinkLimitFromDomain = new BooleanValueField<BacklinksLimitSettingsRecord>(keys[2], BacklinksLimitSettingsRecord.class);
        backlinkLimitFromDomain = new IntegerValueField<BacklinksLimitSettingsRecord>(keys[3], BacklinksLimitSettingsRecord.class);
    }

    public BacklinksLimitSettingsRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    public BacklinksLimitSettingsRecord(Record record) {
        // After the base is built, this seeds the overall limit off and the per-domain limit on
        // with the interface defaults, matching createDefault.
        super(record);
        set(useBacklinkLimit, false);
        set(backlinkLimit, DEFAULT_PROJECT_LIMIT);
        set(useBacklinkLimitFromDomain, true);
        set(backlinkLimitFromDomain, DEFAULT_PROJECT_LIMIT_FROM_DOMAIN);
    }

    @Override
    public boolean isUseBacklinkLimit() {
        // Returns the stored flag as a primitive boolean.
        return get(useBacklinkLimit);
    }

    public void setUseBacklinkLimit(boolean useBacklinkLimit) {
        set(BacklinksLimitSettingsRecord.useBacklinkLimit, useBacklinkLimit);
    }

    @Override
    public int getBacklinkLimit() {
        return get(backlinkLimit);
    }

    public void setBacklinkLimit(int backlinkLimit) {
        set(BacklinksLimitSettingsRecord.backlinkLimit, backlinkLimit);
    }

    @Override
    public boolean isUseBacklinkLimitFromDomain() {
        return get(useBacklinkLimitFromDomain);
    }

    public void setUseBacklinkLimitFromDomain(boolean useBacklinkLimitFromDomain) {
        set(BacklinksLimitSettingsRecord.useBacklinkLimitFromDomain, useBacklinkLimitFromDomain);
    }

    @Override
    public int getBacklinkLimitFromDomain() {
        // Returns the per-domain cap, which is only meant to apply when
        // isUseBacklinkLimitFromDomain is true.
        return get(backlinkLimitFromDomain);
    }

    public void setBacklinkLimitFromDomain(int backlinkLimitFromDomain) {
        set(BacklinksLimitSettingsRecord.backlinkLimitFromDomain, backlinkLimitFromDomain);
    }
}
