package com.calnobex.spyglass.data.disavow;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.types.ElementalType;
import com.calnobex.spyglass.data.SpyGlassProject;
import com.calnobex.spyglass.data.fields.DisavowRulesListField;

/**
 * The disavow data of a project: the rules, the disavow mode and the blacklist
 * of backlinks moved out of the backlink list in {@link DisavowMode#BLACKLIST} mode.
 */
public class Disavows extends RecordBean {
    private static final DisavowRulesListField rules = new DisavowRulesListField();
    private static final EnumerateValueField<Disavows, DisavowMode> mode =
            new EnumerateValueField<>("mode", Disavows.class, new ElementalType(DisavowMode.class));
    private static final ModifiableField<Disavows, BlackRecordList> blacklist =
            new ModifiableField<>("blacklist", Disavows.class, BlackRecordList.class);

    public Disavows(Database database, long id, int version) {
        super(database, id, version);
    }

    public Disavows(SpyGlassProject parent) {
        super(parent);
        set(rules, new DisavowRulesRecordList(this));
        set(blacklist, new BlackRecordList(this));
    }

    public DisavowRulesRecordList getRules() {
        return get(rules);
    }

    /** The stored mode; null (not set) means not {@link DisavowMode#BLACKLIST}. */
    public DisavowMode getMode() {
        return get(mode);
    }

    public void setMode(DisavowMode value) {
        set(mode, value);
    }

    public BlackRecordList getBlacklist() {
        return get(blacklist);
    }
}
