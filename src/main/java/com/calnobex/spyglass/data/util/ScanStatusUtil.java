package com.calnobex.spyglass.data.util;

import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;

public class ScanStatusUtil {

    private ScanStatusUtil() {}

    /** Whether the page links back with a dofollow link. */
    public static boolean isYesScanStatus(ScanStatus scanStatus) {
        return isYesScanStatus(scanStatus, false);
    }

    /** Whether the page links back: with a dofollow link, or, where nofollowIsYes, with a nofollow one too. */
    public static boolean isYesScanStatus(ScanStatus scanStatus, boolean nofollowIsYes) {
        return scanStatus != null && scanStatus != ScanStatus.NOT_YET_CHECKED && (scanStatus.isDofollowStatus() || nofollowIsYes && scanStatus == ScanStatus.NOFOLLOW);
    }
}
