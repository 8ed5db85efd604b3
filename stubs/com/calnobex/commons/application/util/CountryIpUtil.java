// Stand-in for the maker's library com.calnobex.commons: finds the country of an IP address in a small table of ranges.
package com.calnobex.commons.application.util;

import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.localization.stringkey.Country;

public class CountryIpUtil {
    private static final Object[][] RANGES = {
            {new IP("192.0.2.0"), new IP("192.0.2.255"), Country.USA},
            {new IP("198.51.100.0"), new IP("198.51.100.255"), new Country("DE", "Germany")},
            {new IP("203.0.113.0"), new IP("203.0.113.255"), new Country("AU", "Australia")}
    };

    /** The country of the address; a "not available" country where the table has none. */
    public static Country getCountryByIp(IP ip) {
        for (Object[] range : RANGES) {
            if (!IP.isNa(ip) && ip.compareTo((IP) range[0]) >= 0 && ip.compareTo((IP) range[1]) <= 0) {
                return (Country) range[2];
            }
        }
        return Country.NOT_AVAILABLE;
    }
}
