// Stand-in for the maker's library com.calnobex.commons: a domain that links to the project's site, with its values by field.
package com.calnobex.commons.application.data;

import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.factors.data.AlexaPopularityResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LinkingDomain {
    public static final Field<Integer> BACKLINKS = Field.create(0);
    public static final Field<Integer> DOFOLLOW_BACKLINKS = Field.create(0);
    public static final Field<IP> DOMAIN_IP = Field.create();
    public static final Field<Country> COUNTRY = Field.create();
    public static final Field<Date> DOMAIN_AGE = Field.create();
    public static final Field<Double> DOMAIN_AUTHORITY = Field.create();
    public static final Field<AlexaPopularityResult> ALEXA_RANK = Field.create();
    public static final Field<Long> FACEBOOK = Field.create();
    public static final Field<Long> TWITTER = Field.create();
    public static final Field<Long> DIIGO = Field.create();
    public static final Field<Integer> PINTEREST = Field.create();
    public static final Field<Integer> STUMBLE_UPON = Field.create();
    public static final Field<Integer> BLEX_DOMAIN_RANK = Field.create();
    public static final Field<String> CONTACT_INFO = Field.create();
    public static final Field<Date> FIRST_FOUND_DATE = Field.create();
    public static final Field<String> TAGS = Field.create();

    private final UnicodeURL domain;
    private final Map<Field<?>, Object> values = new HashMap<>();

    public LinkingDomain(UnicodeURL domain) {
        this.domain = domain;
    }

    public UnicodeURL getDomain() {
        return domain;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Field<T> field) {
        return values.containsKey(field) ? (T) values.get(field) : field.defaultValue;
    }

    public <T> void set(Field<T> field, T value) {
        values.put(field, value);
    }

    /** A value of a linking domain; fields are told apart by identity. */
    public static final class Field<T> {
        private final T defaultValue;

        private Field(T defaultValue) {
            this.defaultValue = defaultValue;
        }

        public static <T> Field<T> create() {
            return new Field<>(null);
        }

        public static <T> Field<T> create(T defaultValue) {
            return new Field<>(defaultValue);
        }
    }
}
