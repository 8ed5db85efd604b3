// Stand-in for the maker's library com.calnobex.commons: texts of scan statuses.
package com.calnobex.commons.io.searchengine.validator.scanstatus;

public class ScanStatusDescriptor {
    public static String getDescription(ScanStatus scanStatus) {
        return scanStatus == null ? ScanStatus.NOT_YET_CHECKED.getDescription() : scanStatus.getDescription();
    }
}
