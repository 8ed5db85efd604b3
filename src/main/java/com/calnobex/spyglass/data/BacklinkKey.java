/*
 * Equality key for a backlink, made of a normalized page URL and an AnchorKey of anchor URL,
 * anchor text and image URL. Three constructors map a stored BacklinkRecord, a collected
 * BacklinkResult or a bare URL onto the four-argument form, so keys from different sources can be
 * compared. The page URL is first converted with normalizeDomainSlashToIdnString, so URLs that
 * normalize to the same string produce equal keys when their anchor parts are also equal.
 */
package com.calnobex.spyglass.data;

import com.calnobex.backlinks.api.data.BacklinkResult;
import com.calnobex.commons.application.data.IScanResult;
import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.spyglass.data.api.BacklinkRecord;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

public class BacklinkKey {
	private final String url;
	private final AnchorKey anchorKey;

	/**
	 * For a stored record, the anchor text and image URL come from the name and banner of its scan
	 * result's link info. A missing scan result or link info gives null for both.
	 */
	public BacklinkKey(BacklinkRecord record) {
		this(
				record.getPage(),
				record.getAnchorUrl(),
				nameOf(record.getScanResult()),
				bannerOf(record.getScanResult())
		);
	}

	public BacklinkKey(BacklinkResult backlinkResult) {
		this(
				backlinkResult.getUrl(),
				backlinkResult.getAnchorUrl(),
				backlinkResult.getAnchorText(),
				backlinkResult.getImageUrl()
		);
	}

	/**
	 * A bare URL leaves all three anchor parts null.
	 */
	public BacklinkKey(UnicodeURL backlinkUrl) {
		this(backlinkUrl, null, null, null);
	}

	public BacklinkKey(UnicodeURL pageUrl, @Nullable UnicodeURL anchorUrl,
					   @Nullable String anchorText, @Nullable UnicodeURL imageUrl) {
		this.url = normalizedDomain(pageUrl);
		this.anchorKey = new AnchorKey(anchorUrl, anchorText, imageUrl);
	}

	@Nullable
	private static UnicodeURL bannerOf(IScanResult scanResult) {
		ILinkInfo linkInfo = linkInfoOf(scanResult);

		return linkInfo != null ? linkInfo.getBanner() : null;
	}

	@Nullable
	private static String nameOf(IScanResult scanResult) {
		ILinkInfo linkInfo = linkInfoOf(scanResult);

		return linkInfo != null ? linkInfo.getName() : null;
	}

	@Nullable
	private static ILinkInfo linkInfoOf(IScanResult scanResult) {
		// Covers both a null scan result and a null link info, so bannerOf and nameOf each need
		// only one null check.
		if (scanResult == null || scanResult.getLinkInfo() == null) return null;
		return scanResult.getLinkInfo();
	}

	private static String normalizedDomain(UnicodeURL backlinkUrl) {
		return UnicodeURLUtil.normalizeDomainSlashToIdnString(backlinkUrl);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		BacklinkKey that = (BacklinkKey) o;
		return Objects.equals(url, that.url) &&
				Objects.equals(anchorKey, that.anchorKey);
	}

	@Override
	public int hashCode() {

		return Objects.hash(url, anchorKey);
	}
}
