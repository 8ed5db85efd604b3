/*
 * Stores one analysed page as a database record: static field descriptors declare the stored
 * columns, calculated and composite fields derive display values from the stored factor map and
 * scan result, and the accessors read or write those fields through the RecordBean get and set
 * calls. Column names come from decodeFieldNames at class load, and since FIELD_NAMES is declared
 * first, it is filled before any field constant that indexes it. A new page is given defaults by
 * the package-private constructor, while a record read from a Database relies on recordLoaded to
 * fill gaps in older data and to rewrite WRONG_ANCHOR scan results. Most factor getters look a
 * factor up by type in the PopularityMap and return null, -1, 0 or an empty string when it is
 * absent.
 */
package com.calnobex.spyglass.data;

import com.calnobex.commons.application.data.ScanResult;
import com.calnobex.commons.application.data.TagsAware;
import com.calnobex.commons.application.data.fields.ScanResultField;
import com.calnobex.commons.application.data.tag.TagsValueField;
import com.calnobex.commons.application.gui.FactorRendererFactory;
import com.calnobex.commons.application.gui.ctable.renderer.HTTPResponseCodeTableCellRenderer;
import com.calnobex.commons.application.localization.LocalizedAgeUtil;
import com.calnobex.commons.application.modules.io.data.fields.InetAddressValueField;
import com.calnobex.commons.application.modules.io.data.fields.types.CountryType;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityMap;
import com.calnobex.commons.application.modules.io.searchengine.data.SearchEngineFactor;
import com.calnobex.commons.application.modules.io.searchengine.data.api.ISearchEngineFactor;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.PopularityMapField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.SearchEngineTypeValueField;
import com.calnobex.commons.application.modules.linkinfo.data.LinkInfo;
import com.calnobex.commons.application.util.CountryIpUtil;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.CalculatedBooleanField;
import com.calnobex.commons.data.field.CalculatedDoubleField;
import com.calnobex.commons.data.field.CalculatedIntegerField;
import com.calnobex.commons.data.field.CalculatedTypeField;
import com.calnobex.commons.data.field.CompositTypeField;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.IntegerValueField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.io.searchengine.validator.ILinkInfo;
import com.calnobex.commons.io.searchengine.validator.PartnerValidatorScanResult;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatus;
import com.calnobex.commons.io.searchengine.validator.scanstatus.ScanStatusDescriptor;
import com.calnobex.commons.io.utils.ip.data.IP;
import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.localization.util.LocalizedStringUtil;
import com.calnobex.commons.model.TrialAware;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.util.FormatUtil;
import com.calnobex.commons.util.StringUtil;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.commons.util.UnicodeURLUtil;
import com.calnobex.factors.FactorType;
import com.calnobex.factors.IFactorParser;
import com.calnobex.factors.SearchEngineFactorType;
import com.calnobex.factors.SearchEngineFactorsList;
import com.calnobex.factors.data.AlexaPopularityResult;
import com.calnobex.factors.data.PageInfo;
import com.calnobex.spyglass.data.api.BacklinkRecord;
import com.calnobex.spyglass.data.fields.BacklinkFieldsField;
import com.calnobex.spyglass.data.fields.BacklinkStatusField;
import com.calnobex.spyglass.data.util.ScanStatusUtil;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AnalyzeRecord extends RecordBean implements TagsAware, TrialAware, BacklinkRecord {
    /**
     * Filled once during class initialisation; the index each field constant passes picks its
     * column name, so reordering the encoded chunks would change the name every field receives.
     */
    private static final String[] FIELD_NAMES = decodeFieldNames();

    /**
     * Derived from PAGE by UnicodeURLUtil.getDomain in the constructor, and back-filled the same
     * way by recordLoaded when a stored record lacks it.
     */
    public static final URLValueField<AnalyzeRecord> DOMAIN = new URLValueField<AnalyzeRecord>(FIELD_NAMES[12], AnalyzeRecord.class);
    public static final URLValueField<AnalyzeRecord> PAGE = new URLValueField<AnalyzeRecord>(FIELD_NAMES[22], AnalyzeRecord.class);

    /**
     * Holds the PopularityMap that every factor getter and calculated field reads; the constructor
     * creates one and recordLoaded creates one when the stored value is null.
     */
    public static final PopularityMapField<AnalyzeRecord> FACTORS = new PopularityMapField<AnalyzeRecord>(FIELD_NAMES[4], AnalyzeRecord.class);
    /**
     * Kept as a single merged line rather than a list; getTags splits it, setTags merges a sorted
     * list back, and both the constructor and recordLoaded default it to the empty string.
     */
    public static final TagsValueField<AnalyzeRecord> TAGS = new TagsValueField<AnalyzeRecord>(FIELD_NAMES[21], AnalyzeRecord.class);
    public static final StringValueField<AnalyzeRecord> NOTES = new StringValueField<AnalyzeRecord>(FIELD_NAMES[16], AnalyzeRecord.class);

    public static final DateValueField<AnalyzeRecord> FIRST_FOUND_DATE = new DateValueField<AnalyzeRecord>(FIELD_NAMES[7], AnalyzeRecord.class);
    public static final DateValueField<AnalyzeRecord> LAST_FOUND_DATE = new DateValueField<AnalyzeRecord>(FIELD_NAMES[13], AnalyzeRecord.class);
    /**
     * Reached only through isTrial and setTrial; isTrial unboxes the stored Boolean, and the
     * constructor and recordLoaded replace null with false.
     */
    private static final BooleanValueField<AnalyzeRecord> trial = new BooleanValueField<AnalyzeRecord>(FIELD_NAMES[9], AnalyzeRecord.class);
    /**
     * Takes no name argument; it is the source that each SCAN_RESULT composite field below reads
     * first before applying its ScanResult sub-field.
     */
    private static final ScanResultField<AnalyzeRecord> scanResult = new ScanResultField<AnalyzeRecord>(AnalyzeRecord.class);

    @Deprecated
    public static final BacklinkStatusField<AnalyzeRecord> STATUS = new BacklinkStatusField<AnalyzeRecord>(AnalyzeRecord.class);

    @Deprecated
    private static final SearchEngineTypeValueField<AnalyzeRecord> legacySearchEngineType = new SearchEngineTypeValueField<AnalyzeRecord>(FIELD_NAMES[17], AnalyzeRecord.class);
    @Deprecated
    private static final InetAddressValueField<AnalyzeRecord> legacyIpAddress = new InetAddressValueField<AnalyzeRecord>(FIELD_NAMES[0], AnalyzeRecord.class);
    @Deprecated
    private static final IntegerValueField<AnalyzeRecord> legacyInteger1 = new IntegerValueField<AnalyzeRecord>(FIELD_NAMES[1], AnalyzeRecord.class);
    @Deprecated
    private static final IntegerValueField<AnalyzeRecord> legacyInteger2 = new IntegerValueField<AnalyzeRecord>(FIELD_NAMES[10], AnalyzeRecord.class);
    @Deprecated
    private static final BooleanValueField<AnalyzeRecord> legacyBoolean1 = new BooleanValueField<AnalyzeRecord>(FIELD_NAMES[19], AnalyzeRecord.class);
    @Deprecated
    private static final BooleanValueField<AnalyzeRecord> legacyBoolean2 = new BooleanValueField<AnalyzeRecord>(FIELD_NAMES[5], AnalyzeRecord.class);
    @Deprecated
    private static final DateValueField<AnalyzeRecord> legacyDate = new DateValueField<AnalyzeRecord>(FIELD_NAMES[23], AnalyzeRecord.class);
    /**
     * Read and written only by recordLoaded, which treats a stored 0 as the signal to add a
     * placeholder factor to a freshly created factor map.
     */
    @Deprecated
    private static final IntegerValueField<AnalyzeRecord> alexaRank = new IntegerValueField<AnalyzeRecord>(FIELD_NAMES[11], AnalyzeRecord.class);
    @Deprecated
    private static final StringValueField<AnalyzeRecord> legacyString1 = new StringValueField<AnalyzeRecord>(FIELD_NAMES[3], AnalyzeRecord.class);

    @Deprecated
    private static final IntegerValueField<AnalyzeRecord> legacyInteger3 = new IntegerValueField<AnalyzeRecord>(FIELD_NAMES[8], AnalyzeRecord.class);
    @Deprecated
    private static final IntegerValueField<AnalyzeRecord> legacyInteger4 = new IntegerValueField<AnalyzeRecord>(FIELD_NAMES[6], AnalyzeRecord.class);

    @Deprecated
    private static final StringValueField<AnalyzeRecord> legacyString2 = new StringValueField<AnalyzeRecord>(FIELD_NAMES[18], AnalyzeRecord.class);
    /**
     * recordLoaded sets this to null whenever it holds a value, so after loading it is always
     * empty.
     */
    @Deprecated
    private static final BacklinkFieldsField<AnalyzeRecord> legacyBacklinkFields = new BacklinkFieldsField<AnalyzeRecord>(AnalyzeRecord.class);
    
    /**
     * Each composite field reads the ScanResult through scanResult and then applies the given
     * ScanResult field to it, so these values follow whatever scan result is currently stored.
     */
    public static final CompositTypeField<AnalyzeRecord, ScanResult, String> SCAN_RESULT_LINK_INFO_ANCHOR_TEXT = new CompositTypeField<AnalyzeRecord, ScanResult, String>(scanResult, ScanResult.LINK_INFO_ANCHOR_TEXT);

    public static final CompositTypeField<AnalyzeRecord, ScanResult, String> SCAN_RESULT_LINK_INFO_ANCHOR_TEXT_OR_BANNER = new CompositTypeField<AnalyzeRecord, ScanResult, String>(scanResult, ScanResult.LINK_INFO_PROPERTY_KEY_ANCHOR_TEXT_OR_BANNER);

    public static final CompositTypeField<AnalyzeRecord, ScanResult, UnicodeURL> SCAN_RESULT_LINK_INFO_ANCHOR_URL = new CompositTypeField<AnalyzeRecord, ScanResult, UnicodeURL>(scanResult, ScanResult.LINK_INFO_ANCHOR_URL);
    
    public static final CompositTypeField<AnalyzeRecord, ScanResult, ScanStatus> SCAN_RESULT_LINKS_BACK_STATUS = new CompositTypeField<AnalyzeRecord, ScanResult, ScanStatus>(scanResult, ScanResult.PROPERTY_SCAN_STATUS);

    /**
     * Computed on demand and never stored; it yields null when the factor map is missing, unlike
     * getLinkValue, which turns a null link value into 0.
     */
    public static final CalculatedDoubleField<AnalyzeRecord> LINK_VALUE = new CalculatedDoubleField<AnalyzeRecord>(FIELD_NAMES[14]) {
        @Override
        public Double getObject(AnalyzeRecord record) {
            final PopularityMap rankingFactorsMap = record.getRankingFactorsMap();
            if (rankingFactorsMap != null) {
                return rankingFactorsMap.getLinkValue();
            }
            return null;
        }
    };  

    /**
     * Looks up the domain IP factor and maps its IP to a country through CountryIpUtil; yields
     * null when that factor is absent.
     */
    public static final CalculatedTypeField<AnalyzeRecord, Country> COUNTRY = new CalculatedTypeField<AnalyzeRecord, Country>(FIELD_NAMES[20], CountryType.TYPE) {
        @Override
        public Country getObject(AnalyzeRecord record) {
            ISearchEngineFactor<IP> rankingFactor = record.getRankingFactorsMap().getFactor(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
            return rankingFactor != null ? CountryIpUtil.getCountryByIp(rankingFactor.getFactorValue()) : null;
        }
    };

    /**
     * Yields the raw numeric response code, or null when the code factor is absent;
     * getHttpStatusCode renders the same factor as text instead.
     */
    public static final CalculatedTypeField<AnalyzeRecord, Integer> HTTP_RESPONSE_STATUS_CODE = new CalculatedIntegerField<AnalyzeRecord>(FIELD_NAMES[2]) {
         @Override
         public Integer getObject(AnalyzeRecord record) {
             ISearchEngineFactor<Integer> rankingFactor = record.getRankingFactorsMap().getFactor(SearchEngineFactorsList.HTTP_RESPONSE_CODE_FACTOR_TYPE);
             return rankingFactor != null ? rankingFactor.getFactorValue() : null;
         }
    };

    /**
     * The inner calculated field works on a ScanResult, not on the record, and the composite wraps
     * it so it can be read from an AnalyzeRecord; a status counts as yes by the one-argument
     * ScanStatusUtil check.
     */
    public static final CompositTypeField<AnalyzeRecord, ScanResult, Boolean> SCAN_RESULT_LINKS_BACK = new CompositTypeField<AnalyzeRecord, ScanResult, Boolean>(scanResult, new CalculatedBooleanField<ScanResult>(FIELD_NAMES[15]) {
        @Override
        public Boolean getObject(ScanResult record) {
            return ScanStatusUtil.isYesScanStatus(record.getScanStatus());
        }
    });

    // Field names are stored XOR-encoded as two blocks of chunks; each chunk after the first is preceded by its length.
    private static String[] decodeFieldNames() {
        // The 24 slots must hold every chunk of both blocks; decodeBlock writes each chunk at the
        // next index, and one slot too few would throw ArrayIndexOutOfBoundsException during class
        // initialisation.
        String[] names = new String[24];
        // The first block begins with a 2-character chunk and fills from slot 0; its return value
        // is the next free slot, where the second block, beginning with a 4-character chunk,
        // continues.
        int count = decodeBlock("dD\016aQp\014\022I3c@r\012\024BK\026e@c\035#U\011}[y\036\024c\016l@b\0362_\036h\015aQp\014\022I)yF~\003\026\001\007kUt\031\036B\011\016aQp\014\022I8b[{\010\020^H\016aQp\014\022I3c@r\012\024BN\016k]e\036\005v\025xZs)\020D\037\016aQp\014\022I3c@r\012\024BI\005yF~\014\035\016aQp\014\022I3c@r\012\024BH\011lXr\025\020b\033c_\006i[z\014\030^\015aUd\0317_\017cPS\014\005U\011a]y\006'Q\026xQ\011a]y\006\002r\033n_\005c[c\010\002\026aQp\014\022I)hUe\016\031u\024j]y\010%I\012h\015aQp\014\022I)yF~\003\026\002\016aQp\014\022I8b[{\010\020^K\007n[b\003\005B\003", 2, names, 0);
        decodeBlock("yUp\036\004}Up\010\012aQp\014\022I>l@r", 4, names, count);
        return names;
    }

    /**
     * Walks the block as chunks separated by single length characters: a chunk of the current
     * length is decoded into names[index], then the next character's code value gives the
     * following chunk's length. For example, with firstLength 2 and block "ab", (char) 3, "cde",
     * the chunk "ab" fills slot index, position becomes 2, the char there gives length 3, position
     * becomes 3, "cde" fills the next slot, and at position 6 the block ends and index plus 2 is
     * returned.
     */
    private static int decodeBlock(String block, int firstLength, String[] names, int index) {
        int position = 0;
        int length = firstLength;
        while (true) {
            names[index++] = decodeName(block.substring(position, position + length));
            position += length;
            // The loop ends only right after a chunk, so a block must finish on a chunk boundary;
            // a trailing length character would make the next substring run past the end and
            // throw.
            if (position >= block.length()) {
                return index;
            }
            length = block.charAt(position);
            position++;
        }
    }

    /**
     * XORs each character with a mask chosen by its index modulo 7, so the seven masks repeat
     * every seven characters; because XOR with the same mask undoes itself, running the function
     * twice gives back its input.
     */
    private static String decodeName(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int mask;
            switch (index % 7) {
                case 0:
                    mask = 13;
                    break;
                case 1:
                    mask = 52;
                    break;
                case 2:
                    mask = 23;
                    break;
                case 3:
                    mask = 109;
                    break;
                case 4:
                    mask = 113;
                    break;
                case 5:
                    mask = 48;
                    break;
                default:
                    mask = 122;
                    break;
            }
            chars[index] = (char) (chars[index] ^ mask);
        }
        // intern returns the pooled instance, so a decoded name equal to a string literal
        // elsewhere is the same String object.
        return new String(chars).intern();
    }

    /**
     * Sets up a newly found page: both found dates get the current time, the factor map and scan
     * result are created bound to this record, DOMAIN is taken from url, tags start empty and
     * trial starts false.
     */
    AnalyzeRecord(Record record, @NotNull final UnicodeURL url) {
        super(record);

        set(FIRST_FOUND_DATE, new Date());
        set(LAST_FOUND_DATE, new Date());
        set(FACTORS, new PopularityMap(this));
        set(scanResult, new ScanResult(this));
        set(PAGE, url);
        set(DOMAIN, UnicodeURLUtil.getDomain(url));
        set(TAGS, "");
        set(trial, false);
    }

    /**
     * Used for an existing stored row; it sets no defaults, and recordLoaded is what fills fields
     * that older stored data may lack.
     */
    public AnalyzeRecord(Database database, long id, int version) {
        super(database, id, version);
    }

    /**
     * Brings a loaded record up to the current layout; each step writes only when a value is
     * missing or outdated, so calling it again on a record it already handled changes nothing.
     */
    public void recordLoaded() {
        if (get(FACTORS) == null) {

            set(FACTORS, new PopularityMap(this));
            // Runs only for records that had no factor map: a stored alexaRank of 0 becomes
            // Integer.MAX_VALUE, and a placeholder SearchEngineFactorsList.ALEXA factor holding
            // AlexaPopularityResult.NA is put into the new map so that getAlexaRank finds a
            // factor.
            if (get(alexaRank) == 0) {
                set(alexaRank, Integer.MAX_VALUE);

                final SearchEngineFactor<AlexaPopularityResult> alexaFactor = new SearchEngineFactor<AlexaPopularityResult>(getRankingFactorsMap(), SearchEngineFactorsList.ALEXA, AlexaPopularityResult.NA);
                getRankingFactorsMap().put(SearchEngineFactorsList.ALEXA, alexaFactor);
            }



        }
        if (get(legacyBacklinkFields) != null) {
            set(legacyBacklinkFields, null);
            
        }

        // The do-while(false) is a single pass that break can leave early: a missing scan result
        // is replaced by a fresh one and the WRONG_ANCHOR check below is skipped.
        ScanResult bestScanResult = getScanResult();
        do {
            if (bestScanResult == null) {
                setScanResult(new ScanResult(this));
                break;
            }
            // A WRONG_ANCHOR result is rebuilt as DOFOLLOW, keeping the link info's name, domain
            // and banner, with null as the last PartnerValidatorScanResult argument, and the
            // rebuilt result is stored.
            if (bestScanResult.getScanStatus() == ScanStatus.WRONG_ANCHOR) {
                LinkInfo linkInfo = bestScanResult.getLinkInfo();
                bestScanResult = new ScanResult(this, new PartnerValidatorScanResult(ScanStatus.DOFOLLOW, linkInfo.getName(), linkInfo.getDomain(), linkInfo.getBanner(), null));
                setScanResult(bestScanResult);
            }
        } while (false);

        if (get(TAGS) == null) {
            set(TAGS, "");

        }
        if (get(trial) == null) {
            set(trial, false);


        }
        // The first date falls back to the stored last date, and to the current time only when
        // both are missing, so a back-filled first date is never later than a stored last date.
        if (get(FIRST_FOUND_DATE) == null) {

            Date date = get(LAST_FOUND_DATE) != null ? get(LAST_FOUND_DATE) : new Date();
            set(FIRST_FOUND_DATE, date);


        }
        // Derives DOMAIN from PAGE, as the constructor does.
        if (get(DOMAIN) == null) {
            set(DOMAIN, UnicodeURLUtil.getDomain(getPage()));


        }
    }

    @Override
    public long getId() {
        // The interface id is the database record id from RecordBean.
        return getRecordId();


    }

    @Override
    public UnicodeURL getDomain() {
        return get(DOMAIN);
    }

    /**
     * Returns -1 when the factor is absent, so a missing factor and a stored -1 look the same to
     * callers.
     */
    @Override
    public int getBlexPageRank() {
        final SearchEngineFactor<Integer> blexPageRank = getRankingFactorsMap().getFactor(SearchEngineFactorsList.BLEX_PAGE_RANK);
        if (blexPageRank != null) {
            return blexPageRank.getFactorValue();
        }
        return -1;
    }

    /**
     * Same lookup as getBlexPageRank for the domain-level factor, also giving -1 when it is
     * absent.
     */
    @Override
    public int getBlexDomainRank() {
        final SearchEngineFactor<Integer> blexDomainRank = getRankingFactorsMap().getFactor(SearchEngineFactorsList.BLEX_DOMAIN_RANK);

        if (blexDomainRank != null) {
            return blexDomainRank.getFactorValue();
        }
        return -1;

    }

    @Override
    public UnicodeURL getPage() {
        return get(PAGE);
    }

    @Override
    public ScanResult getScanResult() {
        return get(scanResult);
    }

    /**
     * The class-qualified name is needed because the parameter hides the static field of the same
     * name.
     */
    public void setScanResult(ScanResult scanResult) {
        set(AnalyzeRecord.scanResult, scanResult);
    }

    /**
     * Derived from the stored DOMAIN rather than from PAGE.
     */
    public String getTld() {
        return UnicodeURLUtil.getTld(getDomain());
    }

    /**
     * Passes the link name through StringUtil.removeBrakes; returns null when there is no scan
     * result or no link info.
     */
    @Override
    public String getAnchorText() {
        final ILinkInfo linkInfo = getLinkInfo();
        if (linkInfo != null) {
            return StringUtil.removeBrakes(linkInfo.getName());
        }
        return null;
    }

    /**
     * The anchor URL is the link info's domain; null when no scan result or link info is stored.
     */
    @Override
    public UnicodeURL getAnchorUrl() {
        final ILinkInfo linkInfo = getLinkInfo();
        if (linkInfo != null) {
            return linkInfo.getDomain();
        }
        return null;
    }

    /**
     * Returns null, rather than throwing, when no scan result is stored.
     */
    @Override
    public ScanStatus getScanStatus() {
        final ScanResult scanResult = getScanResult();
        return scanResult == null ? null : scanResult.getScanStatus();
    }

    /**
     * Hands back the raw Double, which may be null; getLinkValue maps null to 0 for callers that
     * need a primitive.
     */
    @Override
    public Double getUnsafeLinkValue() {
        return getRankingFactorsMap().getLinkValue();
    }

    public PopularityMap getRankingFactorsMap() {
        return get(FACTORS);
    }

    /**
     * Splits the stored tag line through StringUtil without sorting, so the order is as stored.
     */
    public List<String> getTags() {
        return StringUtil.splitTagsLine(get(TAGS));
    }

    /**
     * Sorts the caller's list in place, ignoring case, before merging it; an unmodifiable list
     * makes Collections.sort throw UnsupportedOperationException.
     */
    @Override
    public void setTags(List<String> tags) {
        Collections.sort(tags, String.CASE_INSENSITIVE_ORDER);
        set(AnalyzeRecord.TAGS, StringUtil.mergeTagsLine(tags));
    }

    /**
     * Sorts again before merging, so tags stored out of order still come out in case-insensitive
     * order; stored tags b and A are returned as A then b.
     */
    public String getTagsString() {
        final List<String> tags = getTags();
        Collections.sort(tags, String.CASE_INSENSITIVE_ORDER);
        return StringUtil.mergeTagsLine(tags);
    }

    public String getNotes() {
        return get(NOTES);
    }

    public void setNotes(String notes) {
        set(NOTES, notes);
    }

    /**
     * Unboxes the stored Boolean.
     */
    @Override
    public boolean isTrial() {
        return get(trial);
    }

    /**
     * Uses the three-argument set with true, unlike the other setters in this class.
     */
    public void setTrial(boolean trial) {
        set(AnalyzeRecord.trial, trial, true);
    }

    @Override
    public Date getFirstFoundDate() {
        return get(FIRST_FOUND_DATE);
    }

    public void setFirstFoundDate(Date date) {
        set(FIRST_FOUND_DATE, date);
    }

    @Override
    public Date getLastFoundDate() {
        return get(LAST_FOUND_DATE);
    }

    public void setLastFoundDate(Date date) {
        set(LAST_FOUND_DATE, date);
    }

    /**
     * The deprecated aliases map the entrance date to FIRST_FOUND_DATE and the update date to
     * LAST_FOUND_DATE.
     */
    @Deprecated
    public Date getEntranceDate() {
        return get(FIRST_FOUND_DATE);
    }

    @Deprecated
    public Date getUpdateDate() {
        return get(LAST_FOUND_DATE);
    }

    @Deprecated
    public void setUpdateDate(Date date) {
        set(LAST_FOUND_DATE, date);
    }

    /**
     * Resolves the factor type by name from the SearchEngineFactorsList singleton, then formats
     * the value through FactorRendererFactory.formatToStr; returns null when the record has no
     * such factor.
     */
    public <T extends Comparable> String getRankingFactor(String name) {
        SearchEngineFactorType<T> type = SearchEngineFactorsList.getInstance().getPopularityAnalyzerType(name);
        final ISearchEngineFactor<T> rankingFactor = get(FACTORS).getFactor(type);
        if (rankingFactor == null) return null;
        return FactorRendererFactory.formatToStr(type, rankingFactor.getFactorValue());
    }

    /**
     * Same lookup by name as getRankingFactor(String), but returns the unformatted value.
     */
    public <T extends Comparable> T getRankingFactorValue(String name) {
        SearchEngineFactorType<T> type = SearchEngineFactorsList.getInstance().getPopularityAnalyzerType(name);
        final ISearchEngineFactor<T> rankingFactor = get(FACTORS).getFactor(type);
        if (rankingFactor == null) return null;
        return rankingFactor.getFactorValue();
    }

    /**
     * Typed form that skips the name lookup and returns the value, or null when the factor is
     * absent.
     */
    public <T extends Comparable> T getRankingFactorValue(FactorType<T> type) {
        final ISearchEngineFactor<T> rankingFactor = get(FACTORS).getFactor(type);
        if (rankingFactor == null) return null;
        return rankingFactor.getFactorValue();
    }

    @Override
    public <T extends Comparable> SearchEngineFactor<T> getRankingFactor(FactorType<T> type) {
        return get(FACTORS).getFactor(type);
    }

    /**
     * Formats getLinkValue with NUMBER_0_000_FORMAT, so a missing link value prints as 0 in that
     * format.
     */
    public String getLinkValue000() {
        return FormatUtil.NUMBER_0_000_FORMAT.format(getLinkValue());
    }
    
    /**
     * Maps the title in three ways: no page info factor gives null, a null title gives the
     * localized not-found text, and either IFactorParser not-available marker gives the localized
     * NA text; any other title is returned unchanged.
     */
    @Override
    public String getTitle() {
        PageInfo pageInfo = getPageInfoFactorValue();
        if (pageInfo != null) {
            String str = pageInfo.getTitle();
            if (str == null)
                return LocalizedStringUtil.NOT_FOUND_STRING.getString();
            if (IFactorParser.NOT_AVAILABLE_DATA_STR.equals(str) || IFactorParser.NA_DATA.equals(str))
                return LocalizedStringUtil.NA_STRING.getString();
            return str;
        }     
        return null;
    }

    /**
     * Same mapping as getTitle, applied to the page description.
     */
    public String getDescription() {
        PageInfo pageInfo = getPageInfoFactorValue();
        if (pageInfo != null) {
            String str = pageInfo.getDescription();
            if (str == null)
                return LocalizedStringUtil.NOT_FOUND_STRING.getString();
            if (IFactorParser.NOT_AVAILABLE_DATA_STR.equals(str) || IFactorParser.NA_DATA.equals(str))
                return LocalizedStringUtil.NA_STRING.getString();            
            return str;
        }      
        return null;
    }    
    
    /**
     * Builds a new renderer on every call to turn the code into text; returns null when the
     * response code factor is absent.
     */
    public String getHttpStatusCode() {
        HTTPResponseCodeTableCellRenderer renderer = new HTTPResponseCodeTableCellRenderer();  
        final ISearchEngineFactor<Integer> factor = getRankingFactorsMap().getFactor(SearchEngineFactorsList.HTTP_RESPONSE_CODE_FACTOR_TYPE);
        return factor != null ? renderer.formatToString(factor.getFactorValue()) : null;
    }
    
    /**
     * Same mapping as getTitle, applied to the page keywords.
     */
    public String getKeywords() {
        PageInfo pageInfo = getPageInfoFactorValue();
        if (pageInfo != null) {
            String str = pageInfo.getKeywords();
            if (str == null)
                return LocalizedStringUtil.NOT_FOUND_STRING.getString();
            if (IFactorParser.NOT_AVAILABLE_DATA_STR.equals(str) || IFactorParser.NA_DATA.equals(str))
                return LocalizedStringUtil.NA_STRING.getString();            
            return str;
        }      
        return null;
    }

    /**
     * Shared source for the title, description and keywords getters; null when the extra page info
     * factor is absent.
     */
    public PageInfo getPageInfoFactorValue() {
       ISearchEngineFactor<PageInfo> factor = getRankingFactorsMap().getFactor(SearchEngineFactorsList.EXTRA_PAGE_INFO_FACTOR_TYPE);
       return factor  != null ? factor.getFactorValue() : null;
    }
    
    /**
     * A missing scan result is shown as the localized not-yet-checked text rather than as null.
     */
    public String getLinksBackDescription() {
        final ScanResult scanResult = getScanResult();
        return scanResult != null ? ScanStatusDescriptor.getDescription(scanResult.getScanStatus()) : LocalizedStringUtil.NOT_YET_CHECKED.getString();
    }

    /**
     * Uses the two-argument ScanStatusUtil.isYesScanStatus with true, unlike
     * SCAN_RESULT_LINKS_BACK, which uses the one-argument form.
     */
    public boolean isOkScanStatus(){
        final ScanStatus scanStatus = getScanResult().getScanStatus();
        return ScanStatusUtil.isYesScanStatus(scanStatus, true);
    }

    @Override
    public ILinkInfo getLinkInfo() {
        final ScanResult scanResult = getScanResult();
        return scanResult != null ? scanResult.getLinkInfo() : null;
    }    

    /**
     * Turns a null link value into 0 so callers get a primitive double.
     */
    public double getLinkValue() {
        final Double linkValue = getRankingFactorsMap().getLinkValue();
        return linkValue == null ? 0 : linkValue;
    }

    /**
     * Returns an empty string, not null, when the domain IP factor is absent, unlike COUNTRY,
     * which yields null.
     */
    public String getCountryName() {
        ISearchEngineFactor<IP> rankingFactor = getRankingFactorsMap().getFactor(SearchEngineFactorsList.DOMAIN_IP_FACTOR_TYPE);
        return rankingFactor != null ? CountryIpUtil.getCountryByIp(rankingFactor.getFactorValue()).getName() : "";
    }

    public String getDomainPageRank() {
        return getFactorText(SearchEngineFactorsList.DOMAIN_GOOGLE_PR);
    }

    public String getPageRank() {
        return getFactorText(SearchEngineFactorsList.PAGE_GOOGLE_PR);
    }

    /**
     * Maps both a missing factor and a stored value of -1 to an empty string; a stored 4 is
     * returned as "4".
     */
    private String getFactorText(SearchEngineFactorType<Integer> type) {
        final ISearchEngineFactor<Integer> factor = getRankingFactorsMap().getFactor(type);
        if (factor != null) {
            Integer pageRank = factor.getFactorValue();
            if (pageRank == -1) {
                return "";
            }
            return Integer.toString(pageRank);
        }
        return "";
    }    

    /**
     * Returns 0 when the factor is absent; records given the placeholder factor by recordLoaded
     * return whatever global rank AlexaPopularityResult.NA reports.
     */
    public int getAlexaRank() {
        final ISearchEngineFactor<AlexaPopularityResult> alexaFactor = getRankingFactorsMap().getFactor(SearchEngineFactorsList.ALEXA);
        if (alexaFactor != null) {
            return alexaFactor.getFactorValue().getGlobalRank();
        }
        return 0;
    }

    /**
     * Passes getDomainAgeDate straight to LocalizedAgeUtil, including null when the domain age
     * factor is absent.
     */
    public String getDomainAge() {
        return LocalizedAgeUtil.getAge(getDomainAgeDate());		
    }

    public Date getDomainAgeDate() {
        final ISearchEngineFactor<Date> domainAgeFactor = getRankingFactorsMap().getFactor(SearchEngineFactorsList.DOMAIN_AGE_FACTOR_TYPE);
        if (domainAgeFactor != null) {
            return domainAgeFactor.getFactorValue();
        }
        return null;
    }


}
