/*
 * A value key for the anchor side of a backlink, where two keys are equal when their normalized
 * parts match. Both URLs go through the same IDN and slash normalization, and the anchor text is
 * trimmed. An empty or null anchor text becomes null, so " shoes " and "shoes" give equal keys,
 * and "" and null do too.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

/**
 * The anchor part of a backlink's identity: anchor URL, anchor text and image URL, normalized like the page URL.
 */
class AnchorKey {
	private final String anchorUrl;
	private final String anchorText;
	private final String imageUrl;

	AnchorKey(@Nullable UnicodeURL anchorUrl, @Nullable String anchorText, @Nullable UnicodeURL imageUrl) {
		this.anchorUrl = normalized(anchorUrl);
		this.anchorText = StringUtil.isEmpty(anchorText) ? null : anchorText.trim();
		this.imageUrl = normalized(imageUrl);
	}

	@Nullable
	private static String normalized(@Nullable UnicodeURL url) {
		// A null URL stays null, and Objects.equals and Objects.hash accept null parts.
		return url != null ? UnicodeURLUtil.normalizeDomainSlashToIdnString(url) : null;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
		// AnchorKey.
		if (o == null || getClass() != o.getClass()) return false;
		AnchorKey that = (AnchorKey) o;
		return Objects.equals(anchorUrl, that.anchorUrl) &&
				Objects.equals(anchorText, that.anchorText) &&
				Objects.equals(imageUrl, that.imageUrl);
	}

	@Override
	public int hashCode() {
		return Objects.hash(anchorUrl, anchorText, imageUrl);
	}
}
