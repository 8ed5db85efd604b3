/*
 * Mutable holder for the options of a backlinks history view: target URL, several filters, a
 * linking domain, a date range and three flags. getDefault builds a starting instance, and copy
 * makes a new one with the same field values. Fields hold plain references, so a copy and its
 * source share the same Date and URL objects.
 */
package com.calnobex.spyglass.data.history;

import com.calnobex.commons.util.DateUtil;
import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

public class BacklinksHistorySettings {
	private UnicodeURL target;
	private ModeFilter modeFilter;
	private LinkTypeFilter linkTypeFilter;
	private AnchorTypeFilter anchorTypeFilter;
	private GraphFilterType graphFilterType;
	private ReasonLostFilter reasonLostFilter;
	private String linkingDomain;
	private Date from;
	private Date to;
	private boolean initiated;
	private boolean showSummary;
	private boolean showNewLinksTab;

	/**
	 * Leaves every field null and every flag false, unlike the full constructor, which turns
	 * showSummary and showNewLinksTab on.
	 */
	public BacklinksHistorySettings() { }

	public BacklinksHistorySettings(UnicodeURL target,
									ModeFilter modeFilter,
									LinkTypeFilter linkTypeFilter,
									AnchorTypeFilter anchorTypeFilter,
									GraphFilterType graphFilterType,
									ReasonLostFilter reasonLostFilter,
									String linkingDomain,
									Date from, Date to) {
		this.target = target;
		this.modeFilter = modeFilter;
		this.linkTypeFilter = linkTypeFilter;
		this.anchorTypeFilter = anchorTypeFilter;
		this.graphFilterType = graphFilterType;
		this.reasonLostFilter = reasonLostFilter;
		this.linkingDomain = linkingDomain;
		this.from = from;
		this.to = to;
		this.initiated = false;
		this.showSummary = true;
		this.showNewLinksTab = true;
	}

	public UnicodeURL getTarget() {
		return target;
	}

	public void setTarget(UnicodeURL target) {
		this.target = target;
	}

	public ModeFilter getModeFilter() {
		return modeFilter;
	}

	public void setModeFilter(ModeFilter modeFilter) {
		this.modeFilter = modeFilter;
	}

	public LinkTypeFilter getLinkTypeFilter() {
		return linkTypeFilter;
	}

	public void setLinkTypeFilter(LinkTypeFilter linkTypeFilter) {
		this.linkTypeFilter = linkTypeFilter;
	}

	public AnchorTypeFilter getAnchorTypeFilter() {
		return anchorTypeFilter;
	}

	public void setAnchorTypeFilter(AnchorTypeFilter anchorTypeFilter) {
		this.anchorTypeFilter = anchorTypeFilter;
	}

	public GraphFilterType getGraphFilterType() {
		return graphFilterType;
	}

	public void setGraphFilterType(GraphFilterType graphFilterType) {
		this.graphFilterType = graphFilterType;
	}

	public ReasonLostFilter getReasonLostFilter() {
		return reasonLostFilter;
	}

	public void setReasonLostFilter(ReasonLostFilter reasonLostFilter) {
		this.reasonLostFilter = reasonLostFilter;
	}

	public String getLinkingDomain() {
		return linkingDomain;
	}

	public void setLinkingDomain(String linkingDomain) {
		this.linkingDomain = linkingDomain;
	}

	public Date getFrom() {
		return from;
	}

	public Date getTo() {
		return to;
	}

	/**
	 * Stores both ends as given in one call, with no check that from comes before to.
	 */
	public void setDateRange(Date from, Date to) {
		this.from = from;
		this.to = to;
	}

	public boolean isInitiated() {
		return initiated;
	}

	public void setInitiated(boolean initiated) {
		this.initiated = initiated;
	}

	public boolean isShowSummary() {
		return showSummary;
	}

	public void setShowSummary(boolean showSummary) {
		this.showSummary = showSummary;
	}

	public boolean isShowNewLinksTab() {
		return showNewLinksTab;
	}

	public void setShowNewLinksTab(boolean showNewLinksTab) {
		this.showNewLinksTab = showNewLinksTab;
	}

	// Convenience static method for creating default settings
	public static BacklinksHistorySettings getDefault() {
		// Leaves target and linkingDomain null and sets the mode to domain and subdomains, all
		// link types, any anchor, all lost reasons and a three-month graph. The date range runs
		// from DateUtil.minusMonths(1L) to the current time.
		return new BacklinksHistorySettings(
				null,
				ModeFilter.DOMAIN_AND_SUBDOMAINS,
				LinkTypeFilter.ALL_LINK_TYPES,
				AnchorTypeFilter.ANY,
				GraphFilterType.THREE_MONTH,
				ReasonLostFilter.ALL,
				null,
				DateUtil.minusMonths(1L),
				new Date()
		);
	}

	// Creates a new settings instance with all values copied from another one
	public static BacklinksHistorySettings copy(BacklinksHistorySettings another) {
		// Starts from the no-arg constructor, so every field has to be set below; a field added to
		// the class but not copied here would stay null or false in the copy.
		BacklinksHistorySettings settings = new BacklinksHistorySettings();
		settings.setTarget(another.getTarget());
		settings.setModeFilter(another.getModeFilter());
		settings.setLinkTypeFilter(another.getLinkTypeFilter());
		settings.setAnchorTypeFilter(another.getAnchorTypeFilter());
		settings.setGraphFilterType(another.getGraphFilterType());
		settings.setReasonLostFilter(another.getReasonLostFilter());
		settings.setLinkingDomain(another.getLinkingDomain());
		// The Date objects are shared, not cloned, so calling setTime on one through either
		// instance changes both ranges.
		settings.setDateRange(another.getFrom(), another.getTo());
		settings.setInitiated(another.isInitiated());
		settings.setShowSummary(another.isShowSummary());
		settings.setShowNewLinksTab(another.isShowNewLinksTab());
		return settings;
	}
}
