/*
 * Keeps disavow rules in two maps, one for whole-domain rules and one for single-backlink rules,
 * each keyed by rule key, and answers whether a URL falls under either. The constructor, loadRules
 * and addRule all go through putRule, and lookups by URL try domain rules before the backlink
 * rule.
 */
package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.util.UnicodeURL;

import java.util.Collection;
import java.util.HashMap;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

class DisavowRuleRegistry {

    private static final String ERROR_MESSAGE = "Unsupported disavow rule type";

    /**
     * A later rule with an existing key replaces the earlier one, so each key holds one rule.
     */
    private final HashMap<String, DomainDisavowRule> domainRules = new HashMap<>();
    private final HashMap<String, BacklinkDisavowRule> backlinkRules = new HashMap<>();

    DisavowRuleRegistry(final Collection<? extends DisavowRule> rules) {
        loadRules(rules);
    }

    void addRule(final DisavowRule rule) {
        putRule(rule);
    }

    /**
     * Returns the removed rule, or null when the key is absent or the type is neither BACKLINK nor
     * DOMAIN.
     */
    DisavowRule removeRule(final DisavowType type, final String key) {
        switch (type) {
            case BACKLINK:
                return backlinkRules.remove(key);
            case DOMAIN:
                return domainRules.remove(key);
            default:
                return null;
        }
    }

    /**
     * Clears both maps first, so this replaces the rule set rather than merging into it; an
     * unsupported type throws midway, leaving only the rules loaded before it.
     */
    void loadRules(final @NotNull Collection<? extends DisavowRule> rules) {
        domainRules.clear();
        backlinkRules.clear();
        for (DisavowRule rule : rules) {
            putRule(rule);
        }
    }

    /**
     * Stores a new rule of the concrete kind built from the key and comment, not the object passed
     * in.
     */
    private void putRule(final DisavowRule rule) {
        switch (rule.getType()) {
            case BACKLINK:
                backlinkRules.put(
                        rule.getRuleKey(),
                        new BacklinkDisavowRule(rule.getRuleKey(), rule.getComment())
                );
                break;
            case DOMAIN:
                domainRules.put(
                        rule.getRuleKey(),
                        new DomainDisavowRule(rule.getRuleKey(), rule.getComment())
                );
                break;
            default:
                throw new IllegalArgumentException(ERROR_MESSAGE);

        }
    }

    DisavowRule findRule(final @NotNull UnicodeURL url) {
        DisavowRule domainRule = findDomainRule(url);
        if (domainRule != null) return domainRule;

        return findBacklinkRule(url);
    }

    /**
     * Tries the keys in the order DomainDisavowRule.getDomainKeys gives them and returns the rule
     * for the first key that has one, or null.
     */
    DisavowRule findDomainRule(final UnicodeURL url) {
        Collection<String> domains = DomainDisavowRule.getDomainKeys(url);
        for (String domain : domains) {
            DisavowRule rule = domainRules.get(domain);
            if (rule != null) return rule;
        }
        return null;
    }

    private DisavowRule findBacklinkRule(final UnicodeURL url) {
        return backlinkRules.get(BacklinkDisavowRule.fromUrlKey(url));
    }

    boolean hasRule(final @NotNull UnicodeURL url) {
        return findRule(url) != null;
    }

    boolean hasDomainRule(final @NotNull UnicodeURL url) {
        return findDomainRule(url) != null;
    }

    protected DisavowRule getDomainRule(Collection<String> domains) {
        for (String domain : domains) {
            DomainDisavowRule rule = domainRules.get(domain);
            if (rule != null)
                return rule;
        }

        return null;
    }

    /**
     * Returns the map's live key view: later adds and removals show through it, and removing a key
     * from it drops that rule.
     */
    protected Set<String> getDomainRuleKeys() {
        return domainRules.keySet();
    }

    protected DisavowRule getBacklinkRule(String ruleKey) {
        return backlinkRules.get(ruleKey);
    }

    protected Set<String> getBacklinkRuleKeys() {
        return backlinkRules.keySet();
    }
}
