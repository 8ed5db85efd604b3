/*
 * Mutable holder for the options of a linking-domains history view: target URL, mode filter, date
 * range, graph filter and three flags. getDefault gives a starting instance, and copy gives a new
 * one with the same values that shares the same Date and URL references.
 */
package com.calnobex.spyglass.data.history;

import com.calnobex.commons.util.DateUtil;
import com.calnobex.commons.util.UnicodeURL;

import java.util.Date;

public class LinkingDomainsHistorySettings {
	private UnicodeURL target;
	private ModeFilter modeFilter;
	private Date from;
	private Date to;
	private GraphFilterType graphFilter;
	private boolean initiated;
	private boolean showSummary;
	private boolean showNewTab;

	/**
	 * Leaves all fields null and all flags false; only the full constructor turns showSummary and
	 * showNewTab on.
	 */
	public LinkingDomainsHistorySettings() { }

	public LinkingDomainsHistorySettings(UnicodeURL target,
								 		 ModeFilter modeFilter,
								 		 Date from,
								 		 Date to,
								 		 GraphFilterType graphFilter) {
		this.target = target;
		this.modeFilter = modeFilter;
		this.from = from;
		this.to = to;
		this.graphFilter = graphFilter;
		this.initiated = false;
		this.showSummary = true;
		this.showNewTab = true;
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

	public Date getFrom() {
		return from;
	}

	public Date getTo() {
		return to;
	}

	/**
	 * Sets both ends together as given, with no ordering check between them.
	 */
	public void setDateRange(Date from, Date to) {
		this.from = from;
		this.to = to;
	}

	public GraphFilterType getGraphFilter() {
		return graphFilter;
	}

	public void setGraphFilter(GraphFilterType graphFilter) {
		this.graphFilter = graphFilter;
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

	public boolean isShowNewTab() {
		return showNewTab;
	}

	public void setShowNewTab(boolean showNewTab) {
		this.showNewTab = showNewTab;
	}

	// Convenience static method for creating default settings
	public static LinkingDomainsHistorySettings getDefault() {
		// The target is null, the mode is domain and subdomains, the graph uses three months, and
		// the range runs from DateUtil.minusMonths(1L) to now.
		return new LinkingDomainsHistorySettings(
				null,
				ModeFilter.DOMAIN_AND_SUBDOMAINS,
				DateUtil.minusMonths(1L),
				new Date(),
				GraphFilterType.THREE_MONTH
		);
	}

	// Creates a new settings instance with all values copied from another one
	public static LinkingDomainsHistorySettings copy(LinkingDomainsHistorySettings another) {
		// Begins from the no-arg constructor, so any field left out below would keep null or false
		// in the copy; the two Dates are shared, not cloned.
		LinkingDomainsHistorySettings settings = new LinkingDomainsHistorySettings();
		settings.setTarget(another.getTarget());
		settings.setModeFilter(another.getModeFilter());
		settings.setDateRange(another.getFrom(), another.getTo());
		settings.setGraphFilter(another.getGraphFilter());
		settings.setInitiated(another.isInitiated());
		settings.setShowSummary(another.isShowSummary());
		settings.setShowNewTab(another.isShowNewTab());
		return settings;
	}
}
