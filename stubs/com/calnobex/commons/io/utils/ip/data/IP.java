// Stand-in for the maker's library com.calnobex.commons: an IPv4 address.
package com.calnobex.commons.io.utils.ip.data;

import java.io.Serializable;
import java.util.Arrays;
import java.util.stream.Collectors;

public class IP implements Comparable<IP>, Serializable {
    /** An address that could not be found: the unspecified address 0.0.0.0, so it still has four octets. */
    public static final IP NA = new IP(new int[4]);

    private final int[] digits;

    private IP(int[] digits) {
        this.digits = digits;
    }

    /** The address of its dotted form, such as 203.0.113.7. */
    public IP(String address) {
        this(Arrays.stream(address.split("\\.", 4)).mapToInt(Integer::parseInt).toArray());
        if (digits.length != 4 || Arrays.stream(digits).anyMatch(digit -> digit < 0 || digit > 255)) {
            throw new IllegalArgumentException("Not an IPv4 address: " + address);
        }
    }

    public static boolean isNa(IP ip) {
        return ip == null || NA.equals(ip);
    }

    public int[] getDigits() {
        return digits.clone();
    }

    @Override
    public int compareTo(IP o) {
        return Arrays.compare(digits, o.digits);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IP && Arrays.equals(digits, ((IP) o).digits);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(digits);
    }

    @Override
    public String toString() {
        return Arrays.stream(digits).mapToObj(String::valueOf).collect(Collectors.joining("."));
    }
}
