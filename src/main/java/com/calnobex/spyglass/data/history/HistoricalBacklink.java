/*
 * Immutable record of one backlink in history: its page URL, when it was found and lost, its
 * title, link and follow kind, anchor details, image URL, the reason it was lost and two integer
 * ranks. Every field is final and set once by the constructor, and each getter hands back the
 * stored value unchanged.
 */
package com.calnobex.spyglass.data.history;

import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

public class HistoricalBacklink {
	private final UnicodeURL url;
	private final Date foundDate;
	private final Date lostDate;
	private final String title;
	private final LinkType linkType;
	private final Follow follow;
	private final UnicodeURL anchorUrl;
	private final AnchorType anchorType;
	private final String anchorText;
	private final String altText;
	private final UnicodeURL imageUrl;
	private final ReasonLost reasonLost;
	private final int inlinkRank;
	private final int domainInlinkRank;

	/**
	 * Stores each argument as passed, without null checks. Dates are kept by reference, so a
	 * caller still holding one can change what getFoundDate or getLostDate later returns.
	 */
	public HistoricalBacklink(UnicodeURL url,
							  Date foundDate,
							  Date lostDate,
							  String title,
							  LinkType linkType,
							  Follow follow,
							  UnicodeURL anchorUrl,
							  AnchorType anchorType,
							  String anchorText,
							  String altText,
							  UnicodeURL imageUrl,
							  ReasonLost reasonLost,
							  int inlinkRank,
							  int domainInlinkRank) {
		this.url = url;
		this.foundDate = foundDate;
		this.lostDate = lostDate;
		this.title = title;
		this.linkType = linkType;
		this.follow = follow;
		this.anchorUrl = anchorUrl;
		this.anchorType = anchorType;
		this.anchorText = anchorText;
		this.altText = altText;
		this.imageUrl = imageUrl;
		this.reasonLost = reasonLost;
		// The ranks are primitive ints, so they can never be null and a caller must always supply
		// some int value.
		this.inlinkRank = inlinkRank;
		this.domainInlinkRank = domainInlinkRank;
	}

	public UnicodeURL getUrl() {
		return url;
	}

	public Date getFoundDate() {
		return foundDate;
	}

	public Date getLostDate() {
		return lostDate;
	}

	public String getTitle() {
		return title;
	}

	public LinkType getLinkType() {
		return linkType;
	}

	public Follow getFollow() {
		return follow;
	}

	public UnicodeURL getAnchorUrl() {
		return anchorUrl;
	}

	public AnchorType getAnchorType() {
		return anchorType;
	}

	public String getAnchorText() {
		return anchorText;
	}

	public String getAltText() {
		return altText;
	}

	public UnicodeURL getImageUrl() {
		return imageUrl;
	}

	public ReasonLost getReasonLost() {
		return reasonLost;
	}

	public int getInlinkRank() {
		return inlinkRank;
	}

	public int getDomainInlinkRank() {
		return domainInlinkRank;
	}
}
