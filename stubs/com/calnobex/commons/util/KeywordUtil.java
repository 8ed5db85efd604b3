// Stand-in for the maker's library com.calnobex.commons: keyword helpers.
package com.calnobex.commons.util;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public class KeywordUtil {
    /** The distinct words of a text, in lower case, in the order they first appear. */
    public static Collection<String> splitToUniqueWords(String text) {
        Set<String> words = new LinkedHashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }
}
