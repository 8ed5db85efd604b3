package com.calnobex.spyglass.data.disavow;

/**
 * An immutable disavow rule: its key and comment; the subclass tells the type.
 */
public abstract class DisavowRuleImpl implements DisavowRule {
    private final String ruleKey;
    private final String comment;

    public DisavowRuleImpl(String ruleKey, String comment) {
        this.ruleKey = ruleKey;
        this.comment = comment;
    }

    @Override
    public String getRuleKey() {
        return ruleKey;
    }

    @Override
    public String getComment() {
        return comment;
    }
}
