// Stand-in for the maker's library com.calnobex.commons: date helpers.
package com.calnobex.commons.util;

import java.time.ZonedDateTime;
import java.util.Date;

public class DateUtil {
    /** Now, less the given number of months. */
    public static Date minusMonths(long months) {
        return Date.from(ZonedDateTime.now().minusMonths(months).toInstant());
    }
}
