/*
 * A stored statistics entry for one anchor: its text, image source, AnchorType and an occurrence
 * count. The values are set once in the list-parented constructor and only read afterwards, since
 * the class has no setters.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.LongValueField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.commons.io.searchengine.validator.AnchorType;

public class AnchorTextRecord extends RecordBean {
    private static final StringValueField<AnchorTextRecord> text = new StringValueField<>("text", AnchorTextRecord.class);
    private static final StringValueField<AnchorTextRecord> imageSrc = new StringValueField<>("imageSrc", AnchorTextRecord.class);
    /**
     * Stores an AnchorType, so an anchor is told apart by type as well as by text and image.
     */
    private static final EnumerateValueField<AnchorTextRecord, AnchorType> anchorType = new EnumerateValueField<>("anchorType", AnchorTextRecord.class, new ElementalType(AnchorType.class));
    private static final LongValueField<AnchorTextRecord> count = new LongValueField<>("count", AnchorTextRecord.class);

    public AnchorTextRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    /**
     * Sets all four fields at once, and any of the object fields may be passed as null.
     */
    public AnchorTextRecord(AnchorTextRecordList list, String text, String imageSrc, AnchorType anchorType, long count) {
        super(list);
        set(AnchorTextRecord.text, text);
        set(AnchorTextRecord.imageSrc, imageSrc);
        set(AnchorTextRecord.anchorType, anchorType);
        set(AnchorTextRecord.count, count);
    }

    public String getText() {
        return get(text);
    }

    public String getImageSrc() {
        return get(imageSrc);
    }

    public AnchorType getAnchorType() {
        return get(anchorType);
    }

    public long getCount() {
        // The count is a long, returned by unboxing the stored value.
        return get(count);
    }
}
