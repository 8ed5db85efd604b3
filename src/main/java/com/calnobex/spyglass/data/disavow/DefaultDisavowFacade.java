/*
 * Keeps stored disavow rules, an in-memory index built from them, and a blacklist of page URLs
 * consistent with a backlink list. Every mutation takes one lock and goes through a fresh
 * RuleEditor, which updates the index and the stored list together. In blacklist mode, backlinks
 * whose page matches a rule are moved out of the backlink list into the blacklist. They move back
 * when their rule is dropped or the mode is left. Lookups delegate straight to the index.
 */
package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.spyglass.data.AnalyzeRecord;
import com.calnobex.spyglass.data.BackLinkList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the disavow rules, their index and the blacklist in sync.
 */

public class DefaultDisavowFacade implements DisavowFacade{
    /**
     * Persisted rules; every add or remove through RuleEditor updates both this list and
     * ruleIndex.
     */
    private DisavowRulesRecordList rules;
    /**
     * Page URLs taken out of backLinks while the mode is BLACKLIST.
     */
    private BlackRecordList blacklist;
    /**
     * Lookup structure built from rules; rebuild replaces it as a whole.
     */
    private DisavowRuleRegistry ruleIndex;

    private Disavows disavows;
    /**
     * Cached copy of the stored mode; null means getMode must reload it from disavows.
     */
    private DisavowMode mode;
    private BackLinkList backLinks;

    /** Synchronize any operation with disavows object */
    private final Object lock = new Object();

    /**
     * Reads rules, mode and blacklist from disavows and builds the index from the current rule
     * list, so lookups work as soon as the object exists.
     */
    public DefaultDisavowFacade(@NotNull Disavows disavows,
                                BackLinkList backLinks) {
        this.disavows = disavows;
        rules = disavows.getRules();
        mode = disavows.getMode();
        blacklist = disavows.getBlacklist();
        this.backLinks = backLinks;

        ruleIndex = new DisavowRuleRegistry(rules.getList());
    }

    /**
     * Replaces the index with one built from the stored rule list, so edits made to that list
     * outside RuleEditor become visible to lookups.
     */
    @Override
    public void rebuild(){
        synchronized (lock){
            // rebuild the rule index by the raw data
            ruleIndex = new DisavowRuleRegistry(rules.getList());
        }
    }

    /**
     * Reloads from disavows when the cache is null, which setMode leaves it as when the requested
     * mode equals the current one.
     */
    @Override
    public DisavowMode getMode() {
        if (mode == null){ // load from disavows
            mode = disavows.getMode();
        }
        return mode;
    }

    /**
     * Undoes the old mode's effect before applying the new one. Leaving BLACKLIST returns every
     * blacklisted URL to backLinks and empties the blacklist; entering BLACKLIST moves each
     * backlink whose page matches a rule. The new mode is then cached and written to disavows.
     */
    @Override
    public void setMode(DisavowMode mode) {
        synchronized (lock){
            DisavowMode oldMode = getMode();
            // Clearing the cache here means the early return below leaves getMode to reload the
            // stored value on its next call.
            this.mode = null; // reset the old value
            if (oldMode == mode){
                return; // already set
            }

            // drop old data (if presented)
            if (oldMode == DisavowMode.BLACKLIST) {
                releaseBlacklist();
            }

            // apply new
            if (mode == DisavowMode.BLACKLIST) {
                applyBlacklist();
            }

            // store
            this.mode = mode;
            disavows.setMode(this.mode);
        }
    }


    /**
     * Called under lock from setMode; Java monitors are reentrant, so this nested synchronized
     * block does not wait on itself.
     */
    private void applyBlacklist() {
        synchronized (lock){
            RuleEditor editor = new RuleEditor();
            editor.moveMatchingBacklinks();
        }
    }

    private void releaseBlacklist() {
        synchronized (lock){
            RuleEditor editor = new RuleEditor();
            editor.restoreFromBlacklist();
        }
    }

    /**
     * Reads the stored list without taking the lock.
     */
    @Override
    public List<? extends DisavowRule> getRules(){
        return rules.getList();
    }

    /**
     * Rules are inserted in order through one editor, so later rules see index changes made by
     * earlier ones in the same call. Adding never touches the blacklist; rebuildBlacklist moves
     * newly matching backlinks.
     */
    @Override
    public void addRules(@NotNull Collection<DisavowRule> toAdd) {
        synchronized (lock){
            RuleEditor editor = new RuleEditor();
            for (DisavowRule rule : toAdd) {
                editor.insertRule(rule);
            }
        }
    }

    @Override
    public void dropRules(Collection<DisavowRule> toDrop) {
        removeRules(toDrop, true);
    }

    /**
     * Each rule is removed from the index and the store. When the mode is BLACKLIST, which is
     * checked per rule, blacklisted URLs whose key matches the rule's key are also removed, and
     * they are re-added to backLinks when returnToBackLinks is true.
     */
    private void removeRules(Collection<DisavowRule> toDrop, boolean returnToBackLinks) {
        synchronized (lock){
            RuleEditor editor = new RuleEditor();
            for(DisavowRule rule : toDrop){
                editor.removeRuleByKey(rule.getType(), rule.getRuleKey());

                if (getMode() == DisavowMode.BLACKLIST){
                    editor.removeFromBlacklist(rule, returnToBackLinks);
                }
            }
        }
    }

    /**
     * Unlike dropRules, this removes the rule only from the index and the stored rules, and leaves
     * the blacklist untouched even in BLACKLIST mode.
     */
    @Override
    public void removeRule(DisavowType type, String ruleKey) {
        synchronized (lock){
            RuleEditor editor = new RuleEditor();
            editor.removeRuleByKey(type, ruleKey);
        }
    }

    /**
     * Maps a backlink rule key to the domain form given by DomainDisavowRule.formLongestUrlKey. If
     * parsing or the conversion throws, the key comes back unchanged and then matches only a
     * domain key equal to it.
     */
    private String toLongestUrlKey(String domainKey){
        try {
            return DomainDisavowRule.formLongestUrlKey(new UnicodeURL(domainKey));
        } catch (Throwable ignored) {
        }
        return domainKey;
    }

    /**
     * Parses the rule key with UnicodeURLUtil.getURLHttp and asks DomainDisavowRule for the domain
     * keys that could cover it. On any failure it falls back to the key itself, so the domain
     * lookup still runs.
     */
    private Collection<String> toDomainKeys(String ruleKey) {
        try {
            return DomainDisavowRule.formDomainKeys(UnicodeURLUtil.getURLHttp(ruleKey));
        } catch (Throwable ignored) {
        }
        return Collections.singleton(ruleKey);
    }

    /**
     * These lookups read whichever index object is current without the lock; rebuild swaps the
     * reference in a single assignment.
     */
    @Override
    public boolean isDisavow(@NotNull final UnicodeURL url){
        return ruleIndex.hasRule(url);
    }

    @Override
    public boolean isDomainDisavow(@NotNull final UnicodeURL domain){
        return ruleIndex.hasDomainRule(domain);
    }

    @Override
    public DisavowRule findRule(@NotNull UnicodeURL url) {
        return ruleIndex.findRule(url);
    }

    @Override
    public DisavowRule findDomainRule(@NotNull UnicodeURL domain) {
        return ruleIndex.findDomainRule(domain);
    }

    /**
     * Does nothing outside BLACKLIST mode. It only moves backlinks into the blacklist; it does not
     * return any.
     */
    @Override
    public void rebuildBlacklist() {
        synchronized (lock){
            if (getMode() == DisavowMode.BLACKLIST){
                RuleEditor editor = new RuleEditor();
                editor.moveMatchingBacklinks();
            }
        }
    }

    /**
     * Adds or removes rules, keeping the rule index, the stored rules
     * and the blacklist consistent.
     */
    private class RuleEditor{
        /**
         * Types other than BACKLINK and DOMAIN fall through the switch and are ignored.
         */
        void insertRule(DisavowRule rule) {
            switch (rule.getType()) {
                case BACKLINK:
                    addBacklinkRule(rule);
                    break;

                case DOMAIN:
                    addDomainRule(rule);
                    break;

            }
        }

        /**
         * Walks backLinks from the end because moveToBlacklist removes the current entry. Going
         * backward keeps the indexes still to visit valid: with 3 entries, removing index 2 leaves
         * indexes 1 and 0 unchanged.
         */
        void moveMatchingBacklinks(){

            for(int i = backLinks.size()-1; i >= 0; --i){
                AnalyzeRecord backlink = backLinks.get(i);
                UnicodeURL pageUrl = backlink.getPage();
                if (ruleIndex.hasRule(pageUrl)) {
                    moveToBlacklist(backlink);
                }
            }
        }

        /**
         * Clears the blacklist only after the loop, so it is not changed while it is being
         * iterated.
         */
        void restoreFromBlacklist(){
            for(UnicodeURL url : blacklist){
                backLinks.addBackLink(url);
            }

            blacklist.clear();
        }

        /**
         * addIfNotExists keeps a page that is matched again from being listed twice.
         */
        private void moveToBlacklist(AnalyzeRecord record){
            backLinks.remove(record);
            blacklist.addIfNotExists(record.getPage());
        }

        /**
         * Walks the blacklist backward since matches are removed during the loop. Each URL becomes
         * a key of the rule's kind: its Unicode string for BACKLINK, its longest URL key for
         * DOMAIN. For any other type urlKey stays null, equals returns false, and nothing is
         * removed.
         */
        private void removeFromBlacklist(DisavowRule rule, boolean returnToBackLinks) {
            for(int i = blacklist.size()-1; i >= 0; --i){
                UnicodeURL blacklistedUrl = blacklist.get(i);
                String urlKey = null;
                switch (rule.getType()){
                    case BACKLINK:
                        urlKey = BacklinkDisavowRule.fromUrlKey(blacklistedUrl);
                        break;
                    case DOMAIN:
                        urlKey = DomainDisavowRule.formLongestUrlKey(blacklistedUrl);
                        break;
                }
                if (rule.getRuleKey().equals(urlKey)){
                    blacklist.remove(blacklistedUrl);
                    if (returnToBackLinks){
                        backLinks.addBackLink(blacklistedUrl);
                    }
                }
            }
        }

        /**
         * Stores the rule only when no backlink rule has the same key and no domain rule matches
         * any domain key derived from the URL.
         */
        private void addBacklinkRule(DisavowRule rule) {
            // don't add backlink if their domain already has been disavowed
            if (ruleIndex.getBacklinkRule(rule.getRuleKey()) != null) {
                return; // this rule already exists
            }
            if (ruleIndex.getDomainRule(toDomainKeys(rule.getRuleKey())) != null){
                return; // backlink's domain has been disavowed
            }

            storeRule(rule);
        }


        /**
         * Looks up a domain rule under the new key's subdomain form and skips the new rule when
         * that rule has the exact key or covers it. Otherwise it first removes the rules the new
         * one subsumes, then stores it.
         */
        private void addDomainRule(DisavowRule rule) {
            final DisavowRule existingRule = ruleIndex.getDomainRule(DomainDisavowRule.keyToSubDomainsKey(rule.getRuleKey()));
            if (existingRule != null){

                if (StringUtil.equals(existingRule.getRuleKey(), rule.getRuleKey())){
                    return; // the exact rule already exists
                }

                if (isCoveredBy(existingRule, rule)) {// the existing rule is broader than the new one
                    return; // the existing rule already covers the new one
                }
            }

            // remove any rules which the rule cover
            removeDomainRulesFor(rule.getRuleKey());
            removeBacklinkRulesFor(rule.getRuleKey());

            storeRule(rule);
        }

        /**
         * Matching keys are collected first and removed after iterating, so the index's key
         * collection is not changed mid-loop; the finally block still removes whatever was
         * collected if the scan throws. A key matches when its subdomain form contains the new key
         * as a substring.
         */
        private void removeDomainRulesFor(String disavowedDomainKey) {
            List<String> toRemove = new ArrayList<>();
            try {
                for(String domainRuleKey : ruleIndex.getDomainRuleKeys()){
                    if (DomainDisavowRule.keyToSubDomainsKey(domainRuleKey).contains(disavowedDomainKey)){
                        toRemove.add(domainRuleKey);
                    }
                }
            } finally {
                for(String ruleKey : toRemove){
                    removeRuleBean(DisavowType.DOMAIN, ruleKey);
                }
            }
        }

        /**
         * True when the existing key occurs in the new key starting at index 2 or later. Example:
         * existing example.com and new sub.example.com give indexOf 4, so the new rule counts as
         * covered.
         */
        private boolean isCoveredBy(DisavowRule existingRule, DisavowRule rule){
            return rule.getRuleKey().indexOf(existingRule.getRuleKey()) > 1;
        }

        /**
         * Uses the same collect-then-remove pattern; a backlink rule is dropped when its key,
         * mapped by toLongestUrlKey, equals the domain key exactly.
         */
        private void removeBacklinkRulesFor(String domainKey) {
            List<String> toRemove = new ArrayList<>();
            try {
                Iterator<String> it = ruleIndex.getBacklinkRuleKeys().iterator();
                while (it.hasNext()){
                    String backlinkRuleKey = it.next();
                    String keyOfURLDomain = toLongestUrlKey(backlinkRuleKey);
                    if (keyOfURLDomain.equals(domainKey)){
                        toRemove.add(backlinkRuleKey);
                    }
                }
            } finally {
                for(String ruleKey : toRemove){
                    removeRuleBean(DisavowType.BACKLINK, ruleKey);
                }
            }
        }

        /**
         * The same bean goes into the index and the stored list, so both stay in step.
         */
        private void storeRule(DisavowRule rule) {
            DisavowRuleBean bean = toBean(rule);
            ruleIndex.addRule(bean);
            DefaultDisavowFacade.this.rules.add(bean);
        }

        /**
         * Removes the rule with the given type and key from the index and the stored rules.
         */
        private void removeRuleByKey(DisavowType ruleType, String ruleKey){
            // These asserts run only when assertions are enabled with -ea.
            assert ruleType != null;
            assert ruleKey != null;
            removeRuleBean(ruleType, ruleKey);
        }

        /**
         * The index decides whether anything is removed: if it reports no rule for the type and
         * key, the stored list is left alone. Otherwise the stored bean is found by a linear scan
         * on key and type, and only the first match is taken.
         */
        private void removeRuleBean(DisavowType ruleType, String ruleKey) {
            DisavowRule actualRule = ruleIndex.removeRule(ruleType, ruleKey);
            if (actualRule != null){
                // not the most efficient solution, but works
                DisavowRuleBean ruleBean = null;
                Iterator<DisavowRuleBean> it = DefaultDisavowFacade.this.rules.iterator();
                while (it.hasNext()){
                    DisavowRuleBean storedRule = it.next();
                    if (storedRule.getRuleKey().equals(actualRule.getRuleKey()) &&
                            storedRule.getType().equals(actualRule.getType())) {
                        ruleBean = storedRule;
                        break;
                    }
                }

                DefaultDisavowFacade.this.rules.remove(ruleBean);
            }
        }

        @NotNull
        private DisavowRuleBean toBean(@NotNull DisavowRule rule) {
            // The bean is created against the stored list, then type, key and comment are copied
            // from the source rule.
            DisavowRuleBean bean = new DisavowRuleBean(DefaultDisavowFacade.this.rules);
            bean.setType(rule.getType());
            bean.setRuleKey(rule.getRuleKey());
            bean.setComment(rule.getComment());
            return bean;
        }
    }
}
