/*
 * Backlink limit settings, one for the project total and one per domain, with default, minimum and
 * maximum bounds. UNLIMITED switches both limits off.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.util.os.Platform;

public interface IBacklinksLimitSettings {
    int DEFAULT_PROJECT_LIMIT = 10000;
    /**
     * Evaluated once when the interface loads: 250000 on a 64-bit JVM, 80000 otherwise.
     */
    int MAX_LIMIT = Platform.isJava64Bit() ? 250000 : 80000;
    int MIN_LIMIT = 1;

    int DEFAULT_PROJECT_LIMIT_FROM_DOMAIN = 10;
    int MAX_LIMIT_FROM_DOMAIN = 100;
    int MIN_LIMIT_FROM_DOMAIN = 1;

    boolean isUseBacklinkLimit();

    int getBacklinkLimit();

    boolean isUseBacklinkLimitFromDomain();

    int getBacklinkLimitFromDomain();

    /**
     * Returns 0 for both limits, so callers must check the isUse flags first rather than treat 0
     * as a cap.
     */
    IBacklinksLimitSettings UNLIMITED = new IBacklinksLimitSettings() {
        @Override
        public boolean isUseBacklinkLimit() {
            return false;
        }

        @Override
        public int getBacklinkLimit() {
            return 0;
        }

        @Override
        public boolean isUseBacklinkLimitFromDomain() {
            return false;
        }

        @Override
        public int getBacklinkLimitFromDomain() {
            return 0;
        }
    };


}
