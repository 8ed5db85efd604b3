// Stand-in for the maker's library com.calnobex.commons: how ages are shown.
package com.calnobex.commons.application.localization;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;

public class LocalizedAgeUtil {
    /** The age of something that began on the date, in years and months; empty for no date. */
    public static String getAge(Date since) {
        if (since == null) {
            return "";
        }
        Period age = Period.between(since.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(), LocalDate.now());
        return age.getYears() + " years " + age.getMonths() + " months";
    }
}
