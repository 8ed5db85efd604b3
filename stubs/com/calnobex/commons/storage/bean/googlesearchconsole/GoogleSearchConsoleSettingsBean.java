// Stand-in for the maker's library com.calnobex.commons: the Google Search Console account settings of a project.
package com.calnobex.commons.storage.bean.googlesearchconsole;

import java.io.Serializable;

public class GoogleSearchConsoleSettingsBean implements Serializable {
}
