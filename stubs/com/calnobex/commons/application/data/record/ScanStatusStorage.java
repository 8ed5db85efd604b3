// Stand-in for the maker's library com.calnobex.commons: a record that holds a link check status.
package com.calnobex.commons.application.data.record;

import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;

public interface ScanStatusStorage {
    ScanStatus getScanStatus();
}
