// Stand-in for the maker's library com.calnobex.commons: the value type of country fields.
package com.calnobex.commons.application.modules.io.data.fields.types;

import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.commons.localization.stringkey.Country;

public class CountryType extends ElementalType {
    public static final CountryType TYPE = new CountryType();

    private CountryType() {
        super(Country.class);
    }
}
