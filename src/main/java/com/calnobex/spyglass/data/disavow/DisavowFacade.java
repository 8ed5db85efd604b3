/*
 * Sets out rule listing, adding and dropping, mode switching, blacklist rebuilding, and URL or
 * domain lookups. The single-rule defaults wrap the rule in a one-element set and delegate to the
 * batch methods, so implementations only handle collections.
 */
package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.util.UnicodeURL;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Manages disavow rules, the disavow mode and the blacklist.
 */
public interface DisavowFacade {
    void rebuild();

    DisavowMode getMode();

    void setMode(DisavowMode mode);

    List<? extends DisavowRule> getRules();

    default void addRule(DisavowRule rule){
        addRules(Collections.singleton(rule));
    }

    void addRules(Collection<DisavowRule> toAdd);

    void dropRules(Collection<DisavowRule> toDrop);

    default void dropRule(DisavowRule rule){
        dropRules(Collections.singleton(rule));
    }

    /**
     * Identifies the rule by type and key rather than by a rule object.
     */
    void removeRule(DisavowType ruleType, String rule);

    boolean isDisavow(@NotNull UnicodeURL url);

    boolean isDomainDisavow(@NotNull UnicodeURL domain);

    DisavowRule findRule(@NotNull UnicodeURL url);

    DisavowRule findDomainRule(@NotNull UnicodeURL domain);

    void rebuildBlacklist();
}
