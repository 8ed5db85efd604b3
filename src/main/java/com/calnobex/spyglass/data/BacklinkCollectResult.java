/*
 * Immutable pair of a collected BacklinkResult and the BacklinkSourceType it came from. The
 * getters are marked @NotNull, but the constructor stores both arguments without checking them, so
 * callers must pass non-null values.
 */
package com.calnobex.spyglass.data;

import com.calnobex.backlinks.api.BacklinkSourceType;
import com.calnobex.backlinks.api.data.BacklinkResult;

import org.jetbrains.annotations.NotNull;

public class BacklinkCollectResult {
    private final BacklinkResult backlinkResult;
    private final BacklinkSourceType backlinkSourceType;

    public BacklinkCollectResult(BacklinkResult backlinkResult, BacklinkSourceType backlinkSourceType) {
        this.backlinkResult = backlinkResult;
        this.backlinkSourceType = backlinkSourceType;
    }

    public @NotNull BacklinkResult getBacklinkResult() {
        return backlinkResult;
    }

    public @NotNull BacklinkSourceType getBacklinkSourceType() {
        return backlinkSourceType;
    }
}
