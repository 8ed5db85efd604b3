/*
 * A persisted record for one project entry in a comparison list. It reads and writes its values
 * through static field descriptors on the RecordBean base. The static initializer builds those
 * descriptors, with names recovered by decodeName, before any instance exists. The Record
 * constructor sets a default scope. For stored records, recordLoaded fills in a missing project
 * URL from the project name and a missing scope. The favicon is an ordinary Java field and does
 * not go through the record field descriptors.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.data.fields.StorageTypeField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.ColorValueField;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.model.projectlocation.ProjectLocation;
import com.calnobex.commons.model.projectlocation.StorageType;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.BinaryFile;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.spyglass.data.api.ICompareProject;
import com.calnobex.spyglass.data.types.ScopeCollectModeType;

import java.net.MalformedURLException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompareProject extends RecordBean implements ICompareProject {
    private static final URLValueField<CompareProject> projectUrlField;
    @Deprecated
    private static final ColorValueField<CompareProject> colorField;
    @Deprecated
    private static final BooleanValueField<CompareProject> booleanField;
    private static final StringValueField<CompareProject> projectNameField;
    private static final StringValueField<CompareProject> projectPathField;
    private static final StorageTypeField<CompareProject> storageTypeField;
    private static final EnumerateValueField<CompareProject, ScopeMode> scopeModeField;
    /**
     * Plain instance field, set only through setFaviconPng and never read from or written to the
     * record.
     */
    private BinaryFile faviconPng;

    /**
     * Does not set a scope default; for a record read from storage, recordLoaded supplies that
     * default.
     */
    public CompareProject(Database database, long id, int version) {
        super(database, id, version);
    }

    public CompareProject(Record record) {
        super(record);

        // Gives newly created projects a non-null scope so getScopeMode can keep its @NotNull
        // contract.
        this.set(scopeModeField, ScopeMode.DOMAIN_WITH_SUBDOMAINS);
    }

    /**
     * Repairs stored data: records that have a name but no URL get a URL built from the name, and
     * a null scope becomes DOMAIN_WITH_SUBDOMAINS.
     */
    public void recordLoaded() {
        if (this.get(projectUrlField) == null && this.get(projectNameField) != null) {
            try {
                // getURLHttp builds the URL from the stored name; if it throws
                // MalformedURLException, the stack trace is printed and the URL stays null.
                this.set(projectUrlField, UnicodeURLUtil.getURLHttp(this.get(projectNameField)));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        if (this.get(scopeModeField) == null) {
            this.set(scopeModeField, ScopeMode.DOMAIN_WITH_SUBDOMAINS);
        }

    }

    @Override
    public BinaryFile getFaviconPng() {
        return faviconPng;
    }

    public void setFaviconPng(BinaryFile faviconPng) {
        this.faviconPng = faviconPng;
    }

    @Override
    public UnicodeURL getProjectUrl() {
        return this.get(projectUrlField);
    }

    public void setProjectUrl(UnicodeURL projectUrl) {
        this.set(projectUrlField, projectUrl);
    }

    @Override
    public String getProjectName() {
        return this.get(projectNameField);
    }

    public void setProjectName(String projectName) {
        this.set(projectNameField, projectName);
    }

    @Override
    public @NotNull ScopeMode getScopeMode() {
        // Not null only because the Record constructor and recordLoaded both install
        // DOMAIN_WITH_SUBDOMAINS when no scope is present.
        return this.get(scopeModeField);
    }

    public void setScopeCollectMode(@NotNull ScopeMode scope) {
        this.set(scopeModeField, scope);
    }

    @Override
    public @Nullable ProjectLocation getProjectLocation() {
        // Location is spread over two fields: the path decides whether a location exists, and a
        // missing storage type falls back to LOCAL. So a path with no type reads as a LOCAL
        // location, and a type with no path reads as null.
        StorageType storageType = this.get(storageTypeField);
        String path = this.get(projectPathField);
        return path == null ? null : new ProjectLocation(storageType == null ? StorageType.LOCAL : storageType, path);
    }

    public void setProjectLocation(ProjectLocation pl) {
        // A null location clears both fields together, so getProjectLocation returns null
        // afterwards.
        if (pl != null) {
            this.set(projectPathField, pl.getPath());
            this.set(storageTypeField, pl.getStorageType());
        } else {
            this.set(projectPathField, null);
            this.set(storageTypeField, null);
        }

    }

    static {
        // Field names are stored encoded in two chunked strings; each chunk after the first is prefixed by its length.
        String[] names = new String[6];
        // count is the next free slot in names; after both strings are processed, slots 0 to 5
        // feed the field constructors below.
        int count = 0;
        String data = "Ca?=P'9Sa+\014Z)(Fv*\015Z+4Be!\017Wv %P',rv#\011\\!4C\016Tg ?P\0117Ca\011&P(<";
        int dataLength = "Ca?=P'9Sa+\014Z)(Fv*\015Z+4Be!\017Wv %P',rv#\011\\!4C\016Tg ?P\0117Ca\011&P(<".length();
        int chunkLength = 24;
        // Starting at -1 lets the index++ at the top of the loop land on 0 for the first chunk,
        // and on the character just after a length character for each later chunk.
        int index = -1;
        boolean lastPart = false;
        while (true) {
            index++;
            // With chunkLength 24 the first pass reads characters 0 to 23, then index becomes 24.
            names[count++] = decodeName(data.substring(index, index + chunkLength));
            index += chunkLength;
            // If text remains, the character at index is read as the next chunk's length; the next
            // pass's index++ skips past it.
            if (index < dataLength) {
                chunkLength = data.charAt(index);
                continue;
            }
            // Reaching the end of the first string switches to the second one with a first chunk
            // of 18, and reaching the end of the second ends the loop.
            if (lastPart) {
                break;
            }
            data = "Ka(.V=\010Uk%*V0\033Hh =\020Wv %P',ie\"*s-=K`\020Wv %P',we;'s-=K`";
            dataLength = "Ka(.V=\010Uk%*V0\033Hh =\020Wv %P',ie\"*s-=K`\020Wv %P',we;'s-=K`".length();
            chunkLength = 18;
            index = -1;
            lastPart = true;
        }
        // Field order is fixed by index: slot 1 is the URL, 4 the name, 5 the path, 2 the scope, 3
        // the color and 0 the boolean. storageTypeField takes no decoded name.
        projectUrlField = new URLValueField(names[1], CompareProject.class);
        projectNameField = new StringValueField(names[4], CompareProject.class);
        projectPathField = new StringValueField(names[5], CompareProject.class);
        storageTypeField = new StorageTypeField(CompareProject.class);
        scopeModeField = new EnumerateValueField<CompareProject, ScopeMode>(names[2], CompareProject.class, ScopeCollectModeType.TYPE) {
        };
        colorField = new ColorValueField(names[3], CompareProject.class);
        // The third argument true is passed to BooleanValueField along with the name.
        booleanField = new BooleanValueField(names[0], CompareProject.class, true);
    }

    /**
     * XORs each character with a key that repeats every 7 positions; because XOR undoes itself,
     * the same routine maps text both ways. Interning makes equal names share one String instance.
     * The do-while touches index 0 before testing the length, so an empty input throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String decodeName(String encoded) {
        char[] chars = encoded.toCharArray();
        int position = 0;
        do {
            int key;
            switch (position % 7) {
                case 0:
                    key = 39;
                    break;
                case 1:
                    key = 4;
                    break;
                case 2:
                    key = 79;
                    break;
                case 3:
                    key = 79;
                    break;
                case 4:
                    key = 53;
                    break;
                case 5:
                    key = 68;
                    break;
                default:
                    key = 88;
                    break;
            }
            chars[position] = (char) (chars[position] ^ key);
            position++;
        } while (position < chars.length);
        return new String(chars).intern();
    }
}
