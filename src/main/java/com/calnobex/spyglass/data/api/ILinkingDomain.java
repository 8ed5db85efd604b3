/*
 * Extends the backlink domain view with per-domain detail: IP, country, domain age, a tags string,
 * a penalty risk, its list of backlink records, authority and popularity ranks, social counts and
 * contact info. Tags are the only value with a setter. Most numeric metrics are boxed types, so
 * callers must allow for null.
 */
package com.calnobex.spyglass.data.api;

import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.model.TrialAware;
import com.calnobex.factors.data.AlexaPopularityResult;
import com.calnobex.spyglass.data.util.PenaltyRisk;

import java.util.Date;
import java.util.List;

public interface ILinkingDomain extends IBacklinkDomain, TrialAware {
    IP getDomainIP();

    Country getCountry();

    Date getDomainAge();

    String getTags();

    void setTags(String tags);

    PenaltyRisk getLinkRisk();

    List<BacklinkRecord> getRecords();

    Double getDomainAuthority();

    AlexaPopularityResult getAlexaRank();

    Long getFacebook();

    Long getTwitter();

    Integer getPinterest();

    Integer getStumbleUpon();

    Long getDiigo();

    String getContactInfo();

    Integer getBlexDomainRank();
}
