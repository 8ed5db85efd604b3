// Stand-in for the maker's library com.calnobex.commons: the result of checking one backlink page for the link back.
package com.calnobex.commons.application.data;

import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.CalculatedTypeField;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;
import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.util.UnicodeURL;

public class ScanResult extends RecordBean implements IScanResult {
    public static final RecordBeanField<ScanResult, ScanStatus> PROPERTY_SCAN_STATUS = new EnumerateValueField<>("scanStatus", ScanResult.class, new ElementalType(ScanStatus.class));
    private static final ModifiableField<ScanResult, LinkInfo> linkInfo = new ModifiableField<>("linkInfo", ScanResult.class, LinkInfo.class);

    public static final RecordBeanField<ScanResult, String> LINK_INFO_ANCHOR_TEXT = new CalculatedTypeField<ScanResult, String>("linkInfoAnchorText", new ElementalType(String.class)) {
        @Override
        public String getObject(ScanResult record) {
            LinkInfo info = record.getLinkInfo();
            return info == null ? null : info.getName();
        }
    };

    /** The anchor text of a text link, the image URL of an image link. */
    public static final RecordBeanField<ScanResult, String> LINK_INFO_PROPERTY_KEY_ANCHOR_TEXT_OR_BANNER = new CalculatedTypeField<ScanResult, String>("linkInfoAnchorTextOrBanner", new ElementalType(String.class)) {
        @Override
        public String getObject(ScanResult record) {
            LinkInfo info = record.getLinkInfo();
            return info == null ? null : info.isTextLink() ? info.getName() : info.getBanner().toUnicodeString();
        }
    };

    public static final RecordBeanField<ScanResult, UnicodeURL> LINK_INFO_ANCHOR_URL = new CalculatedTypeField<ScanResult, UnicodeURL>("linkInfoAnchorUrl", new ElementalType(UnicodeURL.class)) {
        @Override
        public UnicodeURL getObject(ScanResult record) {
            LinkInfo info = record.getLinkInfo();
            return info == null ? null : info.getDomain();
        }
    };

    public ScanResult(Database database, long id, int version) {
        super(database, id, version);
    }

    /** Not yet checked. */
    public ScanResult(Record owner) {
        super(owner);
        set(PROPERTY_SCAN_STATUS, ScanStatus.NOT_YET_CHECKED);
    }

    public ScanResult(Record owner, PartnerValidatorScanResult result) {
        super(owner);
        set(PROPERTY_SCAN_STATUS, result.getScanStatus());
        set(linkInfo, new LinkInfo(result.getName(), result.getAnchorUrl(), result.getBanner()));
    }

    public ScanStatus getScanStatus() {
        return get(PROPERTY_SCAN_STATUS);
    }

    @Override
    public LinkInfo getLinkInfo() {
        return get(linkInfo);
    }
}
