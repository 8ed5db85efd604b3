/*
 * A persisted list of CompareProject records, tied to its elements by one static ModifiableField.
 * The static initializer recovers that field's name with the same position-keyed XOR used in
 * CompareProject and creates the descriptor. Both constructors pass that descriptor to RecordList:
 * one loads by database, id and version, the other attaches the list under a parent record.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.RecordList;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.RecordBeanField;

public class CompareProjectsList extends RecordList<CompareProjectsList, CompareProject> {
    /**
     * Public constant for callers; none of the code here checks the list's size against it.
     */
    public static final int PROJECTS_LIMIT = 10;
    private static final RecordBeanField projectField;

    public CompareProjectsList(Database database, long id, int version) {
        super(database, id, projectField, version);
    }

    public CompareProjectsList(RecordBean parentRecord) {
        super(parentRecord, projectField);
    }

    static {
        // The field name is stored encoded.
        char[] chars = "\033\013%Ob#1\030".toCharArray();
        int position = 0;
        do {
            int key;
            // The key cycles with period 7 by position, so character 7 uses the same key as
            // character 0.
            switch (position % 7) {
                case 0:
                    key = 107;
                    break;
                case 1:
                    key = 121;
                    break;
                case 2:
                    key = 74;
                    break;
                case 3:
                    key = 37;
                    break;
                case 4:
                    key = 7;
                    break;
                case 5:
                    key = 64;
                    break;
                default:
                    key = 69;
                    break;
            }
            chars[position] = (char) (chars[position] ^ key);
            position++;
        } while (position < chars.length);
        // Interns the decoded name, then builds the descriptor that names this list type and its
        // CompareProject element type.
        projectField = new ModifiableField(new String(chars).intern(), CompareProjectsList.class, CompareProject.class);
    }
}
