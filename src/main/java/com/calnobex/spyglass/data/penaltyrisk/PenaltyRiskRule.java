package com.calnobex.spyglass.data.penaltyrisk;

/**
 * A reason a backlink may bring a penalty. Calc rules add their risk to the backlink's penalty risk;
 * the others stand alone and mean the link passes no weight, so it has no risk.
 */
public enum PenaltyRiskRule {
    LINK_IS_NOFOLLOW(0, false),
    NO_LINK_BACK(0, false),
    BAD_PAGE_RANK(10, true),
    BAD_DOMAIN_RANK(10, true),
    MASSIVE_NUMBER_OF_OUTGOING_LINKS(10, true),
    SITE_WIDE_LINK(10, true),
    DUPLICATE_DOMAIN_IP(10, true),
    DUPLICATE_DOMAIN_IP_C_CLASS(10, true),
    MANY_SAME_ANCHORS(10, true),
    MANY_SAME_KEYWORD_IN_ANCHOR(10, true),
    LINK_DIRECTORY_LINK(10, true),
    POTENTIAL_SPAM_FORUM(10, true);

    private final int risk;
    private final boolean calcRule;

    PenaltyRiskRule(int risk, boolean calcRule) {
        this.risk = risk;
        this.calcRule = calcRule;
    }

    public int getRisk() {
        return risk;
    }

    public boolean isCalcRule() {
        return calcRule;
    }
}
