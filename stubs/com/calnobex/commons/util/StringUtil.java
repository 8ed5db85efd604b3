// Stand-in for the maker's library com.calnobex.commons: string helpers (tag lines, anchor texts).
package com.calnobex.commons.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StringUtil {
    private static final String TAG_SEPARATOR = ", ";

    /** The text with its line breaks replaced by spaces. */
    public static String removeBrakes(String text) {
        return text == null ? null : text.replaceAll("[\\r\\n]+", " ");
    }

    /** The tags of a comma separated tags line, trimmed, empty ones left out. */
    public static List<String> splitTagsLine(String tagsLine) {
        List<String> tags = new ArrayList<>();
        if (tagsLine != null) {
            for (String tag : tagsLine.split(",")) {
                if (!tag.trim().isEmpty()) {
                    tags.add(tag.trim());
                }
            }
        }
        return tags;
    }

    public static String mergeTagsLine(List<String> tags) {
        return String.join(TAG_SEPARATOR, tags);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean equals(String first, String second) {
        return Objects.equals(first, second);
    }
}
