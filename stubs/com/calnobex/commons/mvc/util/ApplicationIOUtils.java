// Stand-in for the maker's library com.calnobex.commons: where the application keeps its files.
package com.calnobex.commons.mvc.util;

import java.io.File;

public class ApplicationIOUtils {
    /** The user's home folder: the user.home system property. */
    public static File getUserHomeDir() {
        return new File(System.getProperty("user.home"));
    }
}
