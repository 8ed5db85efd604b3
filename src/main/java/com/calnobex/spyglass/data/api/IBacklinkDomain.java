/*
 * Read-only view of a linking domain: its id, URL, first found date, backlink and dofollow counts,
 * and nullable visit and bounce figures.
 */
package com.calnobex.spyglass.data.api;

import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

public interface IBacklinkDomain {

    long getId();

    UnicodeURL getDomain();

    Date getFirstFoundDate();

    int getNumOfBacklinks();

    int getNumOfDofollow();

    Integer getDomainVisits();

    Float getDomainBounceRate();
}
