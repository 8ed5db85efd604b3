// Stand-in for the maker's library com.calnobex.commons: facts about the running Java.
package com.calnobex.commons.util.os;

public class Platform {
    public static boolean isJava64Bit() {
        String dataModel = System.getProperty("sun.arch.data.model");
        return dataModel != null ? dataModel.equals("64") : System.getProperty("os.arch").contains("64");
    }
}
