/*
 * One stored disavow rule, kept in a DisavowRulesRecordList. Its type, rule key and comment are
 * static field descriptors read and written through get and set. The getters satisfy DisavowRule,
 * so stored rules can be read like the immutable rule classes.
 */
package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.field.types.ElementalType;

/**
 * A stored disavow rule, an item of {@link DisavowRulesRecordList}.
 */
public class DisavowRuleBean extends RecordBean implements DisavowRule {
    /**
     * The type is stored as an enumerated DisavowType value.
     */
    private static final EnumerateValueField<DisavowRuleBean, DisavowType> type =
            new EnumerateValueField<>("type", DisavowRuleBean.class, new ElementalType(DisavowType.class));
    private static final StringValueField<DisavowRuleBean> ruleKey = new StringValueField<>("ruleKey", DisavowRuleBean.class);
    private static final StringValueField<DisavowRuleBean> comment = new StringValueField<>("comment", DisavowRuleBean.class);

    public DisavowRuleBean(Database database, long id, int version) {
        super(database, id, version);
    }

    /**
     * Sets no fields, so the caller must set the type, key and comment after creating the bean.
     */
    public DisavowRuleBean(DisavowRulesRecordList parent) {
        super(parent);
    }

    @Override
    public DisavowType getType() {
        return get(type);
    }

    public void setType(DisavowType value) {
        set(type, value);
    }

    @Override
    public String getRuleKey() {
        return get(ruleKey);
    }

    public void setRuleKey(String value) {
        set(ruleKey, value);
    }

    @Override
    public String getComment() {
        return get(comment);
    }

    public void setComment(String value) {
        set(comment, value);
    }
}
