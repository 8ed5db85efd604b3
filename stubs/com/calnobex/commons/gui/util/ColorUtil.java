// Stand-in for the maker's library com.calnobex.commons: colours offered for projects.
package com.calnobex.commons.gui.util;

import java.awt.Color;

public class ColorUtil {
    public static final Color[] PREDEFINED_COLORS = {
            new Color(0x3B82C4), new Color(0xE0662A), new Color(0x4CA64C), new Color(0xC43B6B), new Color(0x8A5CC4)
    };
}
