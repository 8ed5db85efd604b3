/*
 * Stores one set of backlink statistics: scalar totals, top lists of TLDs, countries, anchor texts
 * and anchor URLs, lists of new and lost backlinks and linking domains, and date-keyed new/lost
 * count maps. The static initializer builds every field descriptor from names decoded at class
 * load, and all accessors read and write through RecordBean's get and set with those descriptors.
 * A record built from a Record gets empty containers at once, while recordLoaded moves values from
 * deprecated integer fields into the long fields and fills in missing history containers.
 * setStatistics and the setNew/Lost methods clear a stored container and refill it, so each call
 * replaces rather than appends.
 */
package com.calnobex.spyglass.data.statistics;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.LongValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.io.blex.api.newlost.backlink.NewLostBacklink;
import com.calnobex.commons.io.blex.api.newlost.backlink.NewLostBacklinksCount;
import com.calnobex.commons.io.blex.api.newlost.linkingdomain.NewLostLinkingDomain;
import com.calnobex.commons.io.blex.api.newlost.linkingdomain.NewLostLinkingDomainsCount;
import com.calnobex.commons.io.blex.statistics.api.BacklinkStatisticsExtended;
import com.calnobex.commons.io.searchengine.validator.AnchorType;
import com.calnobex.commons.util.UnicodeURLFactory;

import java.net.MalformedURLException;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Values are read and written only through the shared static descriptors passed to get and set;
 * the class declares no instance state of its own.
 */
public class StatisticsRecord extends RecordBean {
    /**
     * Scalar totals written by setStatistics; backlink and anchor counts use long fields, while
     * domain, IP and C-block counts use int fields, matching the getters' return types.
     */
    private static final LongValueField<StatisticsRecord> totalBacklinksCount;
    private static final LongValueField<StatisticsRecord> totalDofollowBacklinksCount;
    private static final LongValueField<StatisticsRecord> totalNofollowBacklinksCount;
    private static final LongValueField<StatisticsRecord> totalTextBacklinksCount;
    private static final LongValueField<StatisticsRecord> totalImageBacklinksCount;
    private static final LongValueField<StatisticsRecord> totalBacklinksToHomepageCount;
    private static final LongValueField<StatisticsRecord> totalBacklinksToOtherPagesCount;
    private static final IntegerValueField<StatisticsRecord> totalDomainsLinkingFromHomepageCount;
    private static final IntegerValueField<StatisticsRecord> totalDomainsLinkingFromOtherPagesCount;
    private static final IntegerValueField<StatisticsRecord> totalLinkingDomainsCount;
    private static final IntegerValueField<StatisticsRecord> totalIpsCount;
    private static final IntegerValueField<StatisticsRecord> totalCBlocksCount;
    private static final IntegerValueField<StatisticsRecord> totalDofollowDomainsCount;
    private static final LongValueField<StatisticsRecord> totalAnchorTextsCount;
    private static final LongValueField<StatisticsRecord> totalAnchorUrlsCount;
    /**
     * Container fields: each holds a list or map object created with this record as its owner, and
     * the setters clear and refill that object in place instead of storing a new one.
     */
    private static final ModifiableField<StatisticsRecord, CountryRecordList> countryRecords;
    private static final ModifiableField<StatisticsRecord,TLDRecordList> topTlds;
    private static final ModifiableField<StatisticsRecord,AnchorTextRecordList> topBacklinksAnchorTexts;
    private static final ModifiableField<StatisticsRecord,AnchorTextRecordList> topLinkingDomainsAnchorTexts;
    private static final ModifiableField<StatisticsRecord,AnchorUrlRecordList> topBacklinksAnchorUrls;
    private static final ModifiableField<StatisticsRecord,AnchorUrlRecordList> topLinkingDomainsAnchorUrls;
    private static final ModifiableField<StatisticsRecord,HistoryBacklinkList> newBacklinks;
    private static final ModifiableField<StatisticsRecord,HistoryBacklinkList> lostBacklinks;
    private static final ModifiableField<StatisticsRecord,HistoryLinkingDomainList> newLinkingDomains;
    private static final ModifiableField<StatisticsRecord,HistoryLinkingDomainList> lostLinkingDomains;
    /**
     * Date-keyed maps of new and lost counts, each filled by its matching setNewLost...Count
     * method.
     */
    private static final ModifiableField<StatisticsRecord,NewLostHistoryRecordMap> newLostBacklinksCount;
    private static final ModifiableField<StatisticsRecord,NewLostHistoryRecordMap> newLostDofollowBacklinksCount;
    private static final ModifiableField<StatisticsRecord,NewLostHistoryRecordMap> newLostLinkingDomainsCount;
    /**
     * Date-keyed totals that no method of this class adds entries to; only the Record constructor
     * installs empty maps here.
     */
    private static final ModifiableField<StatisticsRecord,HistoryRecordMap> totalBacklinksHistory;
    private static final ModifiableField<StatisticsRecord,HistoryRecordMap> totalLinkingDomainsHistory;

    /**
     * Deprecated integer fields read only by recordLoaded, which copies their values into the long
     * fields and then nulls them; legacyDate is cleared without being copied anywhere.
     */
    @Deprecated
    private static final DateValueField<StatisticsRecord> legacyDate;
    @Deprecated
    private static final IntegerValueField<StatisticsRecord> legacyTotalBacklinksCount;
    @Deprecated
    private static final IntegerValueField<StatisticsRecord> legacyDofollowBacklinksCount;
    @Deprecated
    private static final IntegerValueField<StatisticsRecord> legacyNofollowBacklinksCount;
    @Deprecated
    private static final IntegerValueField<StatisticsRecord> legacyTextBacklinksCount;
    @Deprecated
    private static final IntegerValueField<StatisticsRecord> legacyImageBacklinksCount;
    @Deprecated
    private static final IntegerValueField<StatisticsRecord> legacyBacklinksToHomepageCount;
    @Deprecated
    private static final IntegerValueField<StatisticsRecord> legacyBacklinksToOtherPagesCount;
    @Deprecated
    private static final IntegerValueField<StatisticsRecord> legacyAnchorTextsCount;
    @Deprecated
    private static final IntegerValueField<StatisticsRecord> legacyAnchorUrlsCount;

    static {
        // field names are stored encoded and decoded before the fields are created
        String[] names = new String[40];
        int count = decodeNames("\0148\005@3*~\0164\034i!\025\0148\005N=:a <\021i> {\011.1m''a \0168\025c10W\003>\031n;'~\021\011\035M&!p\020\015\023e7:V\015(\034v\015\0162\001v\020(v\0111\033l9:\030\0168\025c10A\007%\006@3*~\0164\034i!\012z\0273\006\033\0262\006c>\015z\0042\036n=>W\003>\031n;'~\021\036\035w<=\025\0262\006c>\013t\0016\036k<\"f*4\001v=;l", '\f', names, 0);
        decodeNames("\0262\006c>\013t\0016\036k<\"f!2\007l&\012\0168\025c10Q\003)\027\034\0168\025c10Q\015;\035n>&b <\021i> {\011.1m''a\025\0168\025c10T\014>\032m \034g\016.1m''a\032\0262\006c>\005|\0146\033l5\015z\017<\033l!\001|\021)\035p+\026\0168\025c10T\014>\032m \035p\032)\001A=<{\026\034\0168\025c10[\015;\035n>&b <\021i> {\011.1m''a\022\0162\001v\036 {\0114\034e\026&x\0034\034q\036\0168\025c10W\003>\031n;'~\021\011\035J=$p\022<\025g\021&`\014)&\0262\006c>\015z\017<\033l!\005|\0146\033l5\017g\0150=v:,g2<\025g!\012z\0273\006\027\0262\006c>\035p\032)0c1\"y\0133\031q\021&`\014)\030\0262\006c>\005|\0146\033l5\015z\017<\033l!\012z\0273\006\031\0168\025c10\\\017<\025g\020(v\0111\033l9:V\015(\034v\035\0148\005N=:a&2\024m>%z\025\037\023a9%|\0146\001A=<{\026\037\0262\006c>\013t\0016\036k<\"f62=v:,g2<\025g!\012z\0273\006\024\0262\006c>\010{\0015\035p\007;y\021\036\035w<=\033\0262\002N;'~\0133\025F=$t\0133\001C<*}\015/'p>:\021\0262\006c>\012W\0162\021i!\012z\0273\006\016\0012\007l&;l08\021m -f\025\0262\006c>\010{\0015\035p\006,m\026.1m''a\030\0262\006c>\000x\003:\027@3*~\0164\034i!\012z\0273\006\035\0262\006c>\013t\0016\036k<\"f62:m?,e\003:\027A=<{\026\034\0262\002N;'~\0133\025F=$t\0133\001C<*}\015/&g*=f\032\0148\005N=:a.4\034i;'r&2\037c;'f!2\007l&\007\0262\002V>-f\021\0148\005N;'~\0133\025F=$t\0133\001\015\0262\006c>\000e\021\036\035w<=\031\0262\006c>\015z\0042\036n=>Q\0150\023k<:V\015(\034v\033\0262\006c>\007z\0042\036n=>W\003>\031n;'~\021\036\035w<=\026\0262\002@3*~\0164\034i!\010{\0015\035p\007;y\021$\0262\006c>\015z\017<\033l!\005|\0146\033l5\017g\0150:m?,e\003:\027A=<{\026\031\0168\025c10A\015)\023n\020(v\0111\033l9:V\015(\034v\027\0262\002@3*~\0164\034i!\010{\0015\035p\006,m\026.", '\u0013', names, count);

        // Each descriptor takes the name at a fixed slot, and the slots are not in declaration
        // order, so changing either encoded text or a slot number changes the stored name a field
        // reads and writes under.
        totalBacklinksCount = new LongValueField(names[7], StatisticsRecord.class);
        totalDofollowBacklinksCount = new LongValueField(names[5], StatisticsRecord.class);
        totalNofollowBacklinksCount = new LongValueField(names[35], StatisticsRecord.class);
        totalTextBacklinksCount = new LongValueField(names[17], StatisticsRecord.class);
        totalImageBacklinksCount = new LongValueField(names[27], StatisticsRecord.class);
        totalBacklinksToHomepageCount = new LongValueField(names[28], StatisticsRecord.class);
        totalBacklinksToOtherPagesCount = new LongValueField(names[21], StatisticsRecord.class);
        totalDomainsLinkingFromHomepageCount = new IntegerValueField(names[37], StatisticsRecord.class);
        totalDomainsLinkingFromOtherPagesCount = new IntegerValueField(names[16], StatisticsRecord.class);
        totalLinkingDomainsCount = new IntegerValueField(names[18], StatisticsRecord.class);
        totalIpsCount = new IntegerValueField(names[33], StatisticsRecord.class);
        totalCBlocksCount = new IntegerValueField(names[24], StatisticsRecord.class);
        totalDofollowDomainsCount = new IntegerValueField(names[34], StatisticsRecord.class);
        totalAnchorTextsCount = new LongValueField(names[26], StatisticsRecord.class);
        totalAnchorUrlsCount = new LongValueField(names[22], StatisticsRecord.class);
        // Container descriptors also take the class of the value object they hold, which must
        // match the object the constructors and recordLoaded put into that field.
        countryRecords = new ModifiableField(names[25], StatisticsRecord.class, CountryRecordList.class);
        topTlds = new ModifiableField(names[31], StatisticsRecord.class, TLDRecordList.class);
        topBacklinksAnchorTexts = new ModifiableField(names[39], StatisticsRecord.class, AnchorTextRecordList.class);
        topLinkingDomainsAnchorTexts = new ModifiableField(names[29], StatisticsRecord.class, AnchorTextRecordList.class);
        topBacklinksAnchorUrls = new ModifiableField(names[36], StatisticsRecord.class, AnchorUrlRecordList.class);
        topLinkingDomainsAnchorUrls = new ModifiableField(names[23], StatisticsRecord.class, AnchorUrlRecordList.class);
        newBacklinks = new ModifiableField(names[0], StatisticsRecord.class, HistoryBacklinkList.class);
        lostBacklinks = new ModifiableField(names[3], StatisticsRecord.class, HistoryBacklinkList.class);
        newLinkingDomains = new ModifiableField(names[32], StatisticsRecord.class, HistoryLinkingDomainList.class);
        lostLinkingDomains = new ModifiableField(names[14], StatisticsRecord.class, HistoryLinkingDomainList.class);
        newLostBacklinksCount = new ModifiableField(names[1], StatisticsRecord.class, NewLostHistoryRecordMap.class);
        newLostDofollowBacklinksCount = new ModifiableField(names[20], StatisticsRecord.class, NewLostHistoryRecordMap.class);
        newLostLinkingDomainsCount = new ModifiableField(names[30], StatisticsRecord.class, NewLostHistoryRecordMap.class);
        totalBacklinksHistory = new ModifiableField(names[6], StatisticsRecord.class, HistoryRecordMap.class);
        totalLinkingDomainsHistory = new ModifiableField(names[11], StatisticsRecord.class, HistoryRecordMap.class);
        legacyDate = new DateValueField(names[8], StatisticsRecord.class);
        legacyTotalBacklinksCount = new IntegerValueField(names[38], StatisticsRecord.class, null);
        legacyDofollowBacklinksCount = new IntegerValueField(names[9], StatisticsRecord.class, null);
        legacyNofollowBacklinksCount = new IntegerValueField(names[13], StatisticsRecord.class, null);
        legacyTextBacklinksCount = new IntegerValueField(names[4], StatisticsRecord.class, null);
        legacyImageBacklinksCount = new IntegerValueField(names[19], StatisticsRecord.class, null);
        legacyBacklinksToHomepageCount = new IntegerValueField(names[15], StatisticsRecord.class, null);
        legacyBacklinksToOtherPagesCount = new IntegerValueField(names[2], StatisticsRecord.class, null);
        legacyAnchorTextsCount = new IntegerValueField(names[12], StatisticsRecord.class, null);
        legacyAnchorUrlsCount = new IntegerValueField(names[10], StatisticsRecord.class, null);
    }

    // splits the encoded text into length-prefixed chunks and decodes each one into names
    private static int decodeNames(String encoded, int firstLength, String[] names, int count) {
        // The first chunk's length comes from the caller; every later chunk is preceded by one
        // character whose code is its length. Example: firstLength 3 on "abc", then the character
        // with code 2, then "de" decodes "abc" into names[count], reads length 2 at position 3,
        // decodes "de" and returns count + 2.
        int length = firstLength;
        int position = 0;
        while (true) {
            names[count++] = decodeChunk(encoded.substring(position, position + length));
            position += length;
            // The loop ends only when position reaches the end exactly, so the text must end on a
            // chunk boundary; a length running past the end makes substring throw, and writing
            // past the array's 40 slots throws as well.
            if (position >= encoded.length()) {
                return count;
            }
            length = encoded.charAt(position);
            position++;
        }
    }

    /**
     * XORs each character with the key for its index within the chunk, so the key restarts at
     * index 0 for every chunk, then interns the result so equal names share one String instance.
     * The do-while touches chars[0] before testing the length, so a chunk needs at least one
     * character.
     */
    private static String decodeChunk(String chunk) {
        char[] chars = chunk.toCharArray();
        int index = 0;
        do {
            chars[index] = (char) (chars[index] ^ keyAt(index));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    /**
     * The key repeats every 7 indexes: index 9 gives 9 % 7 = 2 and so 114, and index 13 gives 13 %
     * 7 = 6, which falls to the default case and gives 21. Since XOR is its own inverse, the same
     * key turns a decoded name back into its stored form.
     */
    private static int keyAt(int index) {
        switch (index % 7) {
            case 0:
                return 98;
            case 1:
                return 93;
            case 2:
                return 114;
            case 3:
                return 2;
            case 4:
                return 82;
            case 5:
                return 73;
            default:
                return 21;
        }
    }

    /**
     * Sets no container field; recordLoaded later creates only the four new/lost lists and three
     * new/lost maps when absent, never the six top lists or the two total-history maps.
     */
    public StatisticsRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    /**
     * Starts every one of the 15 container fields with a new empty object owned by this record, so
     * setStatistics, the setNew/Lost methods and the container getters all find a non-null
     * container to clear, fill or return.
     */
    public StatisticsRecord(Record record) {
        super(record);
        set(countryRecords, new CountryRecordList(this));
        set(topTlds, new TLDRecordList(this));
        set(topBacklinksAnchorTexts, new AnchorTextRecordList(this));
        set(topLinkingDomainsAnchorTexts, new AnchorTextRecordList(this));
        set(topBacklinksAnchorUrls, new AnchorUrlRecordList(this));
        set(topLinkingDomainsAnchorUrls, new AnchorUrlRecordList(this));
        set(totalBacklinksHistory, new HistoryRecordMap(this));
        set(totalLinkingDomainsHistory, new HistoryRecordMap(this));
        set(newBacklinks, new HistoryBacklinkList(this));
        set(lostBacklinks, new HistoryBacklinkList(this));
        set(newLinkingDomains, new HistoryLinkingDomainList(this));
        set(lostLinkingDomains, new HistoryLinkingDomainList(this));
        set(newLostBacklinksCount, new NewLostHistoryRecordMap(this));
        set(newLostDofollowBacklinksCount, new NewLostHistoryRecordMap(this));
        set(newLostLinkingDomainsCount, new NewLostHistoryRecordMap(this));
    }

    /**
     * Each deprecated value is copied only while non-null and then set to null, so a second call
     * finds nothing to move and leaves the long fields alone. Example: a stored deprecated total
     * of 1500 becomes totalBacklinksCount 1500L, and the deprecated field becomes null.
     */
    @Override
    public void recordLoaded() {
        // move legacy values into the new fields and clear the legacy ones
        if (get(legacyTotalBacklinksCount) != null) {
            set(totalBacklinksCount, Long.valueOf(get(legacyTotalBacklinksCount)));
            set(legacyTotalBacklinksCount, null);
        }

        if (get(legacyDofollowBacklinksCount) != null) {
            set(totalDofollowBacklinksCount, Long.valueOf(get(legacyDofollowBacklinksCount)));
            set(legacyDofollowBacklinksCount, null);
        }

        if (get(legacyNofollowBacklinksCount) != null) {
            set(totalNofollowBacklinksCount, Long.valueOf(get(legacyNofollowBacklinksCount)));
            set(legacyNofollowBacklinksCount, null);
        }

        if (get(legacyTextBacklinksCount) != null) {
            set(totalTextBacklinksCount, Long.valueOf(get(legacyTextBacklinksCount)));
            set(legacyTextBacklinksCount, null);
        }

        if (get(legacyImageBacklinksCount) != null) {
            set(totalImageBacklinksCount, Long.valueOf(get(legacyImageBacklinksCount)));
            set(legacyImageBacklinksCount, null);
        }

        if (get(legacyBacklinksToHomepageCount) != null) {
            set(totalBacklinksToHomepageCount, Long.valueOf(get(legacyBacklinksToHomepageCount)));
            set(legacyBacklinksToHomepageCount, null);
        }

        if (get(legacyBacklinksToOtherPagesCount) != null) {
            set(totalBacklinksToOtherPagesCount, Long.valueOf(get(legacyBacklinksToOtherPagesCount)));
            set(legacyBacklinksToOtherPagesCount, null);
        }

        if (get(legacyAnchorTextsCount) != null) {
            set(totalAnchorTextsCount, Long.valueOf(get(legacyAnchorTextsCount)));
            set(legacyAnchorTextsCount, null);
        }

        if (get(legacyAnchorUrlsCount) != null) {
            set(totalAnchorUrlsCount, Long.valueOf(get(legacyAnchorUrlsCount)));
            set(legacyAnchorUrlsCount, null);
        }

        // drop legacy date
        if (get(legacyDate) != null) {
            set(legacyDate, null);
        }

        // Missing history containers are created empty so that the setNew/Lost methods, which call
        // clear on them, and the getters do not meet null; containers that already exist keep
        // their loaded contents.
        if (get(newBacklinks) == null) {
            set(newBacklinks, new HistoryBacklinkList(this));
        }

        if (get(lostBacklinks) == null) {
            set(lostBacklinks, new HistoryBacklinkList(this));
        }

        if (get(newLinkingDomains) == null) {
            set(newLinkingDomains, new HistoryLinkingDomainList(this));
        }

        if (get(lostLinkingDomains) == null) {
            set(lostLinkingDomains, new HistoryLinkingDomainList(this));
        }

        if (get(newLostBacklinksCount) == null) {
            set(newLostBacklinksCount, new NewLostHistoryRecordMap(this));
        }

        if (get(newLostDofollowBacklinksCount) == null) {
            set(newLostDofollowBacklinksCount, new NewLostHistoryRecordMap(this));
        }

        if (get(newLostLinkingDomainsCount) == null) {
            set(newLostLinkingDomainsCount, new NewLostHistoryRecordMap(this));
        }
    }

    /**
     * Overwrites all fifteen scalar totals, then replaces the contents of the six top lists; the
     * history lists and maps are left untouched. The top-list containers must already exist,
     * because each loader calls clear on the object it is given.
     */
    public void setStatistics(BacklinkStatisticsExtended backlinkStatistics) {
        set(totalBacklinksCount, backlinkStatistics.getTotalBacklinksCount());
        set(totalLinkingDomainsCount, backlinkStatistics.getTotalLinkingDomainsCount());
        set(totalIpsCount, backlinkStatistics.getTotalIpsCount());
        set(totalCBlocksCount, backlinkStatistics.getTotalCBlocksCount());
        set(totalDofollowBacklinksCount, backlinkStatistics.getTotalDofollowBacklinksCount());
        set(totalNofollowBacklinksCount, backlinkStatistics.getTotalNofollowBacklinksCount());
        set(totalDofollowDomainsCount, backlinkStatistics.getTotalDofollowDomainsCount());
        set(totalDomainsLinkingFromHomepageCount, backlinkStatistics.getTotalDomainsLinkingFromHomepageCount());
        set(totalDomainsLinkingFromOtherPagesCount, backlinkStatistics.getTotalDomainsLinkingFromOtherPagesCount());
        set(totalTextBacklinksCount, backlinkStatistics.getTotalTextBacklinksCount());
        set(totalImageBacklinksCount, backlinkStatistics.getTotalImageBacklinksCount());
        set(totalAnchorTextsCount, backlinkStatistics.getTotalAnchorTextsCount());
        set(totalAnchorUrlsCount, backlinkStatistics.getTotalAnchorUrlsCount());
        set(totalBacklinksToHomepageCount, backlinkStatistics.getTotalBacklinksToHomepageCount());
        set(totalBacklinksToOtherPagesCount, backlinkStatistics.getTotalBacklinksToOtherPagesCount());

        // Each loader receives the container currently stored in the field, so it is updated in
        // place and the field itself is never reassigned.
        loadTopTlds(get(topTlds), backlinkStatistics.getTopTLD());

        loadCountries(get(countryRecords), backlinkStatistics.getTopCountry());

        // The two anchor-text containers are filled from separate sources,
        // getTopAnchorsByBackLinks and getTopAnchorsByDomains; the anchor URL pair below follows
        // the same split.
        loadAnchorTexts(get(topBacklinksAnchorTexts), backlinkStatistics.getTopAnchorsByBackLinks());
        loadAnchorTexts(get(topLinkingDomainsAnchorTexts), backlinkStatistics.getTopAnchorsByDomains());

        loadAnchorUrls(get(topBacklinksAnchorUrls), backlinkStatistics.getTopAnchorUrlsByBackLinks());
        loadAnchorUrls(get(topLinkingDomainsAnchorUrls), backlinkStatistics.getTopAnchorUrlsByDomains());

    }

    /**
     * Replaces the new-backlink list. Each source URL is parsed by UnicodeURLFactory, and an entry
     * whose URL is malformed is skipped after its stack trace is printed, so the list can end
     * shorter than the input. The last constructor argument is null here, where setLostBacklinks
     * passes the entry's getDate().
     */
    public void setNewBacklinks(List<NewLostBacklink> newBacklinks) {
        HistoryBacklinkList res = get(this.newBacklinks);
        res.clear();
        for (NewLostBacklink newBacklink : newBacklinks) {
            try {
                res.add(new HistoryBacklinkRecord(res, UnicodeURLFactory.getInstance().createUnicodeURL(newBacklink.getUrlFrom()), newBacklink.getTitle(), newBacklink.getAnchor(), newBacklink.getDomainInlinkRank(), newBacklink.getFirstSeen(), null));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works as setNewBacklinks does except that the last argument is getDate(); for example, three
     * input entries with one malformed URL leave two records in the list.
     */
    public void setLostBacklinks(List<NewLostBacklink> lostBacklinks) {
        HistoryBacklinkList res = get(this.lostBacklinks);
        res.clear();
        for (NewLostBacklink lostBacklink : lostBacklinks) {
            try {
                res.add(new HistoryBacklinkRecord(res, UnicodeURLFactory.getInstance().createUnicodeURL(lostBacklink.getUrlFrom()), lostBacklink.getTitle(), lostBacklink.getAnchor(), lostBacklink.getDomainInlinkRank(), lostBacklink.getFirstSeen(), lostBacklink.getDate()));
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * No URL parsing happens here, so every input entry yields exactly one record; the last
     * argument is null, unlike setLostLinkingDomains, which passes getDate().
     */
    public void setNewLinkingDomains(List<NewLostLinkingDomain> newLinkingDomains) {
        HistoryLinkingDomainList res = get(this.newLinkingDomains);
        res.clear();

        for (NewLostLinkingDomain newLinkingDomain : newLinkingDomains) {
            res.add(new HistoryLinkingDomainRecord(res, newLinkingDomain.getDomain(), newLinkingDomain.getInlinkRank(), newLinkingDomain.getFirstSeen(), null));
        }
    }

    /**
     * Same as setNewLinkingDomains but writes the lost list and passes each entry's getDate() as
     * the last argument.
     */
    public void setLostLinkingDomains(List<NewLostLinkingDomain> lostLinkingDomains) {
        HistoryLinkingDomainList res = get(this.lostLinkingDomains);
        res.clear();
        for (NewLostLinkingDomain lostLinkingDomain : lostLinkingDomains) {
            res.add(new HistoryLinkingDomainRecord(res, lostLinkingDomain.getDomain(), lostLinkingDomain.getInlinkRank(), lostLinkingDomain.getFirstSeen(), lostLinkingDomain.getDate()));
        }
    }

    /**
     * Clears the date-keyed map and puts one NewLostRecord per input entry, keyed by its getDate()
     * and holding its new and lost counts; the map object stored in the field stays the same one.
     */
    public void setNewLostBacklinksCount(List<NewLostBacklinksCount> newLostBacklinksCounts) {
        NewLostHistoryRecordMap historyRecordMap = get(this.newLostBacklinksCount);
        historyRecordMap.clear();
        for (NewLostBacklinksCount historyRecord : newLostBacklinksCounts) {
            historyRecordMap.put(historyRecord.getDate(), new NewLostRecord(historyRecordMap, historyRecord.getNewCount(), historyRecord.getLostCount()));
        }
    }

    /**
     * Same pattern as setNewLostBacklinksCount, writing into the separate dofollow map.
     */
    public void setNewLostDofollowBacklinksCount(List<NewLostBacklinksCount> newLostDofollowBacklinksCounts) {
        NewLostHistoryRecordMap historyRecordMap = get(this.newLostDofollowBacklinksCount);
        historyRecordMap.clear();
        for (NewLostBacklinksCount historyRecord : newLostDofollowBacklinksCounts) {
            historyRecordMap.put(historyRecord.getDate(), new NewLostRecord(historyRecordMap, historyRecord.getNewCount(), historyRecord.getLostCount()));
        }
    }

    /**
     * Takes the linking-domain count type from the API but fills the same kind of map in the same
     * way.
     */
    public void setNewLostLinkingDomainsCount(List<NewLostLinkingDomainsCount> newLostLinkingDomainsCounts) {
        NewLostHistoryRecordMap historyRecordMap = get(this.newLostLinkingDomainsCount);
        historyRecordMap.clear();
        for (NewLostLinkingDomainsCount historyRecord : newLostLinkingDomainsCounts) {
            historyRecordMap.put(historyRecord.getDate(), new NewLostRecord(historyRecordMap, historyRecord.getNewCount(), historyRecord.getLostCount()));
        }
    }

    /**
     * Clears the given list and appends one TLDRecord per API entry holding its TLD and count; an
     * empty input leaves the list empty.
     */
    private void loadTopTlds(TLDRecordList res, List<BacklinkStatisticsExtended.TLD> tlds) {
        res.clear();
        for (BacklinkStatisticsExtended.TLD tld : tlds) {
            res.add(new TLDRecord(res, tld.getTld(), tld.getCount()));
        }
    }

    /**
     * Same clear-and-refill pattern, storing each country's code and count.
     */
    private void loadCountries(CountryRecordList res, List<BacklinkStatisticsExtended.Country> countries) {
        res.clear();
        for (BacklinkStatisticsExtended.Country country: countries) {
            res.add(new CountryRecord(res, country.getCode(), country.getCount()));
        }
    }

    /**
     * The anchor's isText flag picks TEXT_LINK or IMAGE_LINK, while text and image source are both
     * passed as the entry holds them, whichever type is chosen.
     */
    private void loadAnchorTexts(AnchorTextRecordList res, List<BacklinkStatisticsExtended.Anchor> anchors) {
        res.clear();
        for (BacklinkStatisticsExtended.Anchor anchor : anchors) {
            res.add(new AnchorTextRecord(res, anchor.getText(), anchor.getImageSrc(), anchor.isText() ? AnchorType.TEXT_LINK: AnchorType.IMAGE_LINK, anchor.getCount()));
        }
    }

    /**
     * Same clear-and-refill pattern, storing each anchor URL and its count.
     */
    private void loadAnchorUrls(AnchorUrlRecordList res, List<BacklinkStatisticsExtended.AnchorUrl> anchorUrls) {
        res.clear();

        for (BacklinkStatisticsExtended.AnchorUrl anchorUrl : anchorUrls) {
            res.add(new AnchorUrlRecord(res, anchorUrl.getUrl(), anchorUrl.getCount()));
        }
    }

    /**
     * Returns the stored total as written by setStatistics or migrated from the deprecated field
     * by recordLoaded.
     */
    public long getTotalBacklinkCount() {
        return get(totalBacklinksCount);
    }

    public long getTotalDofollowBacklinksCount() {
        return get(totalDofollowBacklinksCount);
    }

    public long getTotalNofollowBacklinksCount() {
        return get(totalNofollowBacklinksCount);
    }

    public long getTotalTextBacklinksCount() {
        return get(totalTextBacklinksCount);
    }

    public long getTotalImageBacklinksCount() {
        return get(totalImageBacklinksCount);
    }

    public long getTotalBacklinksToHomepage() {
        return get(totalBacklinksToHomepageCount);
    }

    public long getTotalBacklinksToOtherPages() {
        return get(totalBacklinksToOtherPagesCount);
    }

    /**
     * Domain, IP and C-block counts are int fields, so these getters return int while the backlink
     * and anchor counts return long.
     */
    public int getTotalLinkingDomainsCount() {
        return get(totalLinkingDomainsCount);
    }

    public int getTotalIpsCount() {
        return get(totalIpsCount);
    }

    public int getTotalCBlocksCount() {
        return get(totalCBlocksCount);
    }

    public int getTotalDofollowDomainsCount() {
        return get(totalDofollowDomainsCount);
    }

    public int getTotalDomainsLinkingFromHomepage() {
        return get(totalDomainsLinkingFromHomepageCount);
    }

    public int getTotalDomainsLinkingFromOtherPages() {
        return get(totalDomainsLinkingFromOtherPagesCount);
    }

    public long getTotalAnchorTextsCount() {
        return get(totalAnchorTextsCount);
    }

    public long getTotalAnchorUrlsCount() {
        return get(totalAnchorUrlsCount);
    }

    /**
     * Container getters return the stored list objects themselves rather than a snapshot, so a
     * later setStatistics or setter call changes what an earlier caller iterates.
     */
    public Iterable<CountryRecord> getCountryRecords() {
        return get(countryRecords);
    }

    public Iterable<TLDRecord> getTopTlds() {
        return get(topTlds);
    }

    public Iterable<AnchorTextRecord> getTopBacklinksAnchorTexts() {
        return get(topBacklinksAnchorTexts);
    }

    public Iterable<AnchorTextRecord> getTopLinkingDomainsAnchorTexts() {
        return get(topLinkingDomainsAnchorTexts);
    }

    public Iterable<AnchorUrlRecord> getTopBacklinksAnchorUrls() {
        return get(topBacklinksAnchorUrls);
    }

    public Iterable<AnchorUrlRecord> getTopLinkingDomainsAnchorUrls() {
        return get(topLinkingDomainsAnchorUrls);
    }

    /**
     * The new and lost lists reflect the most recent setNewBacklinks, setLostBacklinks,
     * setNewLinkingDomains or setLostLinkingDomains call, or the contents they were loaded with.
     */
    public Iterable<HistoryBacklinkRecord> getNewBacklinks() {
        return get(newBacklinks);
    }

    public Iterable<HistoryBacklinkRecord> getLostBacklinks() {
        return get(lostBacklinks);
    }

    public Iterable<HistoryLinkingDomainRecord> getNewLinkingDomains() {
        return get(newLinkingDomains);
    }

    public Iterable<HistoryLinkingDomainRecord> getLostLinkingDomains() {
        return get(lostLinkingDomains);
    }

    /**
     * Returns getMap() of the stored container, keyed by the dates passed to the matching
     * setNewLost...Count method.
     */
    public Map<Date, NewLostRecord> getNewLostBacklinksCount() {
        return get(newLostBacklinksCount).getMap();
    }

    public Map<Date, NewLostRecord> getNewLostDofollowBacklinksCount() {
        return get(newLostDofollowBacklinksCount).getMap();
    }

    public Map<Date, NewLostRecord> getNewLostLinkingDomainsCount() {
        return get(newLostLinkingDomainsCount).getMap();
    }

    /**
     * Returns getMap() of the stored total-history container, with Integer totals keyed by date;
     * no method of this class adds entries to it.
     */
    public Map<Date, Integer> getTotalBacklinksHistory() {
        return get(totalBacklinksHistory).getMap();
    }

    public Map<Date, Integer> getTotalLinkingDomainsHistory() {
        return get(totalLinkingDomainsHistory).getMap();
    }
}
