/*
 * Disavow rule for one backlink URL, typed BACKLINK. Its key for a URL is the URL's Unicode
 * string, which DefaultDisavowFacade compares with rule keys when releasing blacklisted pages.
 */
package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.util.UnicodeURL;

public final class BacklinkDisavowRule extends DisavowRuleImpl{

    public BacklinkDisavowRule(String ruleKey, String comment) {
        super(ruleKey, comment);
    }

    @Override
    public DisavowType getType() {
        return DisavowType.BACKLINK;
    }

    public static String fromUrlKey(UnicodeURL key){
        return key.toUnicodeString();
    }
}
