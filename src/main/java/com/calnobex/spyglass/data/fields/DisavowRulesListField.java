/*
 * Declares the modifiable field named rules that holds a DisavowRulesRecordList on
 * DisavowRuleBean; the bean class is fixed, so the constructor takes no arguments.
 */
package com.calnobex.spyglass.data.fields;

import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.spyglass.data.disavow.DisavowRuleBean;
import com.calnobex.spyglass.data.disavow.DisavowRulesRecordList;

public class DisavowRulesListField extends ModifiableField<DisavowRuleBean, DisavowRulesRecordList> {
    private static final String fieldName = "rules";

	public DisavowRulesListField() {
		super(fieldName, DisavowRuleBean.class, DisavowRulesRecordList.class);
	}

}
