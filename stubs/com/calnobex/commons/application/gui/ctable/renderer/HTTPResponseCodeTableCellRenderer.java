// Stand-in for the maker's library com.calnobex.commons: how HTTP response codes are shown.
package com.calnobex.commons.application.gui.ctable.renderer;

import java.util.Map;

public class HTTPResponseCodeTableCellRenderer {
    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 301, "Moved Permanently", 302, "Found", 403, "Forbidden",
            404, "Not Found", 410, "Gone", 500, "Internal Server Error", 503, "Service Unavailable");

    public String formatToString(Integer code) {
        if (code == null) {
            return "";
        }
        String reason = REASONS.get(code);
        return reason == null ? String.valueOf(code) : code + " " + reason;
    }
}
