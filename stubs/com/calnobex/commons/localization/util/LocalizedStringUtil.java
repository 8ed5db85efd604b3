// Stand-in for the maker's library com.calnobex.commons: common texts shown to the user.
package com.calnobex.commons.localization.util;

public class LocalizedStringUtil {
    public static final LocalizedString NOT_FOUND_STRING = new LocalizedString("Not found");
    public static final LocalizedString NA_STRING = new LocalizedString("n/a");
    public static final LocalizedString NOT_YET_CHECKED = new LocalizedString("Not yet checked");

    public static final class LocalizedString {
        private final String text;

        LocalizedString(String text) {
            this.text = text;
        }

        public String getString() {
            return text;
        }
    }
}
