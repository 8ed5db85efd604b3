/*
 * Immutable summary of one linking domain over time: its found and lost dates, its domain rank,
 * and counts of all backlinks and of dofollow backlinks from it.
 */
package com.calnobex.spyglass.data.history;

import java.util.Date;

public class HistoricalLinkingDomain {
	private final String domain;
	private final Date foundDate;
	private final Date lostDate;
	/**
	 * Held as Integer but only ever assigned from the int parameter, so it is never null and the
	 * unboxing in getDomainInlinkRank cannot fail.
	 */
	private final Integer domainInlinkRank;
	private final long numberOfBacklinks;
	private final long numberOfDofollowBacklinks;

	public HistoricalLinkingDomain(String domain,
								   Date foundDate,
								   Date lostDate,
								   int domainInlinkRank,
								   long numberOfBacklinks,
								   long numberOfDofollowBacklinks) {
		this.domain = domain;
		this.foundDate = foundDate;
		this.lostDate = lostDate;
		this.domainInlinkRank = domainInlinkRank;
		this.numberOfBacklinks = numberOfBacklinks;
		this.numberOfDofollowBacklinks = numberOfDofollowBacklinks;
	}

	public String getDomain() {
		return domain;
	}

	public Date getFoundDate() {
		return foundDate;
	}

	public Date getLostDate() {
		return lostDate;
	}

	public int getDomainInlinkRank() {
		return domainInlinkRank;
	}

	public long getNumberOfBacklinks() {
		return numberOfBacklinks;
	}

	public long getNumberOfDofollowBacklinks() {
		return numberOfDofollowBacklinks;
	}
}
