/*
 * The stored list of DisavowRuleBean items for a project, kept under the "records" field. It is
 * built either from a database, id and version or with a Disavows record as its parent.
 */
package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

/**
 * The stored disavow rules of a project.
 */
public class DisavowRulesRecordList extends RecordList<DisavowRulesRecordList, DisavowRuleBean> {
    /**
     * Declared as RecordBeanField but created as a ModifiableField naming the item class.
     */
    private static final RecordBeanField records = new ModifiableField("records", DisavowRulesRecordList.class, DisavowRuleBean.class);

    public DisavowRulesRecordList(Database database, long id, int version) {
        super(database, id, records, version);
    }

    public DisavowRulesRecordList(Disavows parent) {
        super(parent, records);
    }
}
