/*
 * Holds the stored state of a backlink-analysis project. Each stored value has a static field
 * descriptor, and instance values are read and written through the inherited get and set with that
 * descriptor. A static initializer first decodes a table of 35 names, then builds the descriptors,
 * most of them named by a fixed index into that table. A new project gets defaults in the
 * no-argument constructor; a project read from a database goes through recordLoaded, which fills
 * missing values, clears or migrates deprecated ones and then sets up the backlink data groups.
 * Typed accessors wrap the descriptors, and the disavow facade is built lazily from the stored
 * disavows and backlinks.
 */
package com.calnobex.spyglass.data;

import com.calnobex.backlinks.api.BacklinkSourceList;
import com.calnobex.commons.application.data.DataGroupSettingsMap;
import com.calnobex.commons.application.data.ProjectMetadata;
import com.calnobex.commons.application.data.WebProject;
import com.calnobex.commons.application.data.fields.WorkspacesField;
import com.calnobex.commons.application.modules.export.data.fields.ExportTemplatesListField;
import com.calnobex.commons.application.modules.factors.data.CommonDomainStrengthSettings;
import com.calnobex.commons.application.modules.io.searchengine.data.BackLinkSourceList;
import com.calnobex.commons.application.modules.io.searchengine.data.GASocialVisitsMap;
import com.calnobex.commons.application.modules.io.searchengine.data.GASocialVisitsMapModifiableField;
import com.calnobex.commons.application.modules.io.searchengine.data.PopularityHistoryMap;
import com.calnobex.commons.application.modules.io.searchengine.data.UseSearchEngineFactorList;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.PopularityHistoryMapField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.SearchEngineTypeValueField;
import com.calnobex.commons.application.modules.io.searchengine.data.fields.UseSearchEngineFactorsListField;
import com.calnobex.commons.application.modules.report.data.ReportProjectData;
import com.calnobex.commons.application.modules.report.data.fields.ReportProjectDataField;
import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.field.BooleanValueField;
import com.calnobex.commons.data.field.ColorValueField;
import com.calnobex.commons.data.field.DateValueField;
import com.calnobex.commons.data.field.EnumerateValueField;
import com.calnobex.commons.data.field.ModifiableField;
import com.calnobex.commons.data.field.StringValueField;
import com.calnobex.commons.data.table.fields.ActiveWorkspaceField;
import com.calnobex.commons.data.table.fields.WorkspacesListField;
import com.calnobex.commons.data.table.model.Workspaces;
import com.calnobex.commons.data.table.model.WorkspacesList;
import com.calnobex.commons.gui.util.ColorUtil;
import com.calnobex.commons.localization.stringkey.Country;
import com.calnobex.commons.model.projectlocation.ProjectLocation;
import com.calnobex.commons.searchengine.api.SearchEngineAcceptor;
import com.calnobex.commons.searchengine.api.SearchEngineList;
import com.calnobex.commons.searchengine.api.SearchEngineType;
import com.calnobex.commons.searchengine.api.data.MajorSearchEngineType;
import com.calnobex.commons.storage.bean.commons.field.BinaryFileValueField;
import com.calnobex.commons.storage.bean.commons.field.URLValueField;
import com.calnobex.commons.storage.bean.googlesearchconsole.GoogleSearchConsoleSettingsBean;
import com.calnobex.commons.util.BinaryFile;
import com.calnobex.commons.util.UnicodeURL;
import com.calnobex.spyglass.data.api.ICompareProject;
import com.calnobex.spyglass.data.disavow.DefaultDisavowFacade;
import com.calnobex.spyglass.data.disavow.DisavowFacade;
import com.calnobex.spyglass.data.disavow.DisavowField;
import com.calnobex.spyglass.data.disavow.DisavowRulesRecordList;
import com.calnobex.spyglass.data.disavow.Disavows;
import com.calnobex.spyglass.data.statistics.StatisticsRecord;
import com.calnobex.spyglass.data.types.ScopeCollectModeType;
import com.calnobex.spyglass.data.types.StatisticsModeType;
import com.calnobex.spyglass.data.util.BacklinkDataGroup;
import com.calnobex.spyglass.data.util.BacklinksDataGroupPredefinedSettingsFactory;

import java.awt.Color;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Besides the web-project base, implements ICompareProject, whose getProjectUrl,
 * getProjectLocation, getScopeMode and getFaviconPng overrides are below; every descriptor is
 * typed to this class, so values stored through it belong to one project instance.
 */
public class SpyGlassProject extends WebProject implements ICompareProject {


    /**
     * Public so other code can address the statistics record through get and set directly; the
     * constructor and recordLoaded both make sure it holds a StatisticsRecord.
     */
    public static final ModifiableField<SpyGlassProject, StatisticsRecord> STATISTICS;

    private static final ColorValueField<SpyGlassProject> projectColor;
    private static final ModifiableField<SpyGlassProject, LinkingDomainsList> linkingDomains;
    private static final ModifiableField<SpyGlassProject, BackLinkList> backLinks;
    private static final URLValueField<SpyGlassProject> projectUrl;
    private static final ReportProjectDataField<SpyGlassProject> reportProjectData;
    private static final ModifiableField<SpyGlassProject, LinkingPageList> anchorLinks;
    private static final WorkspacesField<SpyGlassProject> bulkAnalysisWorkspaces;
    private static final ModifiableField<SpyGlassProject, UseSearchEngineFactorList> domainSearchEngineFactorList;
    /**
     * Only ever cleared: recordLoaded sets it to null on every load, while faviconPng holds the
     * icon that getFaviconPng returns.
     */
    private static final BinaryFileValueField<SpyGlassProject> obsoleteFavicon;
    private static final PopularityHistoryMapField<SpyGlassProject> domainPopularityHistoryMap;
    private static final GASocialVisitsMapModifiableField<SpyGlassProject> gaSocialVisitsMap;
    /**
     * Holds the other projects this one is compared with; filled with an empty CompareProjectsList
     * when new or when missing after a load.
     */
    private static final ModifiableField<SpyGlassProject, CompareProjectsList> compareProjects;
    private static final WorkspacesField<SpyGlassProject> projectsIntersectionWorkspaces;
    /**
     * Stores the Disavows object; getDisavowFacade and getDisavowRulesList both read it and expect
     * it to be non-null.
     */
    private static final DisavowField<SpyGlassProject> disavows;

    /**
     * Never null after construction or recordLoaded, since both put a fresh
     * BacklinksLimitSettingsRecord in place when absent.
     */
    private static final ModifiableField<SpyGlassProject, BacklinksLimitSettingsRecord> backlinksLimitSettings;
    /**
     * Neither the constructor nor recordLoaded gives this a default, so its getter can return
     * null.
     */
    private static final ModifiableField<SpyGlassProject, GoogleSearchConsoleSettingsBean> googleSearchConsoleSettings;

    /**
     * Workspaces for linking domains table
     */
    private static final WorkspacesField<SpyGlassProject> linkingDomainsWorkspaces;

    /**
     * Workspaces for backlinks table
     */
    private static final WorkspacesField<SpyGlassProject> backlinksWorkspaces;

    /**
     * Source list for backlinks
     */
    private static final ModifiableField<SpyGlassProject, BackLinkSourceList> backLinkSources;

    /**
     * Must be filled before initBacklinkDataGroups runs, because that method passes this map's
     * current value to initDataGroupSettings.
     */
    private static final ModifiableField<SpyGlassProject, DataGroupSettingsMap> dataGroupSettingsMap;
    private static final ModifiableField<SpyGlassProject, LinkingDomainsHistory> linkingDomainsHistory;

    /**
     * Cached facade built on the first call to getDisavowFacade; volatile so a thread that sees it
     * non-null outside the lock also sees the fully constructed object.
     */
    private volatile DisavowFacade disavowFacade;

    private static final EnumerateValueField<SpyGlassProject, ScopeMode> scopeMode;

    /**
     * The deprecated descriptors below keep old stored values addressable; recordLoaded clears
     * several of them or moves their content into current fields.
     */
    @Deprecated
    private static final StringValueField<SpyGlassProject> legacyProjectName;
    @Deprecated
    private static final StringValueField<SpyGlassProject> legacyProjectString;
    @Deprecated
    private static final SearchEngineTypeValueField<SpyGlassProject> legacySearchEngineType;
    @Deprecated
    private static final UseSearchEngineFactorsListField<SpyGlassProject> legacySearchEngineFactors;
    @Deprecated
    private static final BooleanValueField<SpyGlassProject> legacyFlag;
    /**
     * Public like STATISTICS; the default differs by path, BLEX for a new project and PROJECT when
     * a loaded record has no value.
     */
    public static final EnumerateValueField<SpyGlassProject, StatisticsMode> STATISTICS_MODE;
    private static final ModifiableField<SpyGlassProject, SessionsList> totalSiteSessions;
    /**
     * No default on either path, so getLastSiteSessionsCheckDate returns null until a date is set.
     */
    private static final DateValueField<SpyGlassProject> lastSiteSessionsCheckDate;
    @Deprecated
    private static final WorkspacesField<SpyGlassProject> legacyWorkspaces;
    @Deprecated
    private static final ActiveWorkspaceField<SpyGlassProject> legacyActiveWorkspace;
    @Deprecated
    private static final ExportTemplatesListField<SpyGlassProject> legacyExportTemplates;
    @Deprecated
    private static final WorkspacesListField<SpyGlassProject> legacyWorkspacesList;
    @Deprecated
    private static final BooleanValueField<SpyGlassProject> legacyBooleanFlag;

    private static final BinaryFileValueField<SpyGlassProject> faviconPng;
    /**
     * Set to true for new projects; isWorkspacesAdded unboxes the stored value into a primitive
     * boolean.
     */
    private static final BooleanValueField<SpyGlassProject> workspacesAdded;


    private static final ModifiableField<SpyGlassProject, BacklinksHistory> backlinksHistory;

    /**
     * Decoded names indexed 0 to 34; the static block uses them as descriptor names and the
     * workspace setters use four of them as assertion messages.
     */
    private static final String[] decodedStrings;

    static {
        // Each encoded part is a sequence of segments; every segment after the first is prefixed by its length
        String[] strings = new String[35];
        // Next free slot in strings; it rises by one per decoded segment and must end at 35 to
        // fill the array exactly.
        int count = 0;
        String encoded = "L@@\030\001:m\000MA\036\011=dS\011Y\034\032?yPHM\026\033tkRL\016\000\015 \012LLI\022\013-LLHI\013AGM\033\007&FIGE\000\026BHM\030\004=dKZb\032\005=~sLZ\007\001:mS\021LLI\022\013-ZRFD\026\013 DADK\017OK]\034\0041~EoO\005\0017eN\014P[A\031\0157~cFB\034\032\026B\\B\030):kLP]\032\033\003eRB]\003\0117oS\012S]O\007\001'~IJ]\033GFA\024\0041YEH\\\020\000\027eNZA\037\015\007oT]G\035\017'(P[A\031\0157~S\011G\035\0341xSLM\007\001;d\000^A\001\003'zAJK\000H5xE\011]\026\034\011SJA\003\015\031eDL\023LLI\022\013-ZRFD\026\013 YT[G\035\017\012P[A\031\0157~u[B B\\B\030H5dAEW\000\001'*WF\\\030\033$kCL]S\011&o\000ZK\007\034DFC\022\001:YEH\\\020\000\021dG@@\026.5iTF\\?\001'~\012FHX\032\013;dpGI\011BHM\030$=dKZ\024DHZ\022/&eUY}\026\034 cNN]>\011$\021TFZ\022\004\007cTL}\026\033'cOG]\016S]O\007\001'~IJ]>\0070o\016L@@\030\001:mdFC\022\001:y\020LLI\022\013-]O[E\000\0305iEZ\036P[A\031\0157~S`@\007\015&yEJZ\032\007:]O[E\000\0305iEZ\020BHM\030\004=dKZf\032\033 eRP\031LH]\007;=~EzK\000\033=eNZm\033\0157adHZ\026\021LLI\022\013-HOFB\026\011:LLHI\017CFC\003\011&op[A\031\0157~S\023BHM\030\004=dKZy\034\032?yPHM\026\033\026LLI\022\013-YEH\\\020\000\021dG@@\026<-zE\017BHM\030$=dKzA\006\0327oS";
        int encodedLength = encoded.length();
        // Length of the first segment of the first part, taken as the numeric value of the quote
        // character (34); later lengths are read from the text itself.
        int segmentLength = '"';
        // Starts at -1 because the loop increments position before reading, so the first segment
        // begins at index 0 and later segments begin just past their length character.
        int position = -1;
        boolean secondPart = false;
        while (true) {
            position++;
            // A segment is the next segmentLength characters; each must be non-empty, since the
            // do-while below touches index 0 before it checks the length.
            char[] chars = encoded.substring(position, position + segmentLength).toCharArray();
            int length = chars.length;
            int index = 0;
            do {
                int key;
                // Keys repeat with period 7 over the segment's own index, restarting at 0 for each
                // segment; for example index 8 gives 8 % 7 = 1 and key 41.
                switch (index % 7) {
                    case 0:
                        key = 32;
                        break;
                    case 1:
                        key = 41;
                        break;
                    case 2:
                        key = 46;
                        break;
                    case 3:
                        key = 115;
                        break;
                    case 4:
                        key = 104;
                        break;
                    case 5:
                        key = 84;
                        break;
                    default:
                        key = 10;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < length);
            // Interning lets equal decoded names share one String instance.
            strings[count++] = new String(chars).intern();
            // Moves to the last character of the segment just read; if text remains, the next
            // character is the next segment's length, and the loop's increment then skips past it.
            position += segmentLength;
            if (position < encodedLength) {
                segmentLength = encoded.charAt(position);
                continue;
            }
            // Reaching the end of the first part loads the second; reaching the end of the second
            // ends decoding.
            if (secondPart) {
                break;
            }
            // Second part, decoded the same way into the remaining slots of the same array.
            encoded = "BHM\030\004=dK\011Y\034\032?yPHM\026\033tyE]\025L@@\030\001:mdFC\022\001:yh@]\007\007&s\030L@@\030\001:mdFC\022\001:ywF\\\030\033$kCL]\017WF\\\030\033$kCL]2\0140oD";
            encodedLength = encoded.length();
            // First segment length of the second part, the char value 23.
            segmentLength = '\u0017';
            position = -1;
            secondPart = true;
        }
        decodedStrings = strings;

        // Descriptors take their names by fixed index, so reordering the decoded table would
        // change which name each descriptor is given.
        STATISTICS_MODE = new StatisticsModeField(decodedStrings[20], SpyGlassProject.class, StatisticsModeType.TYPE);

        STATISTICS = new ModifiableField(decodedStrings[8], SpyGlassProject.class, StatisticsRecord.class);

        projectUrl = new URLValueField(decodedStrings[13], SpyGlassProject.class);
        projectColor = new ColorValueField(decodedStrings[6], SpyGlassProject.class);
        linkingDomains = new ModifiableField(decodedStrings[21], SpyGlassProject.class, LinkingDomainsList.class);
        backLinks = new ModifiableField(decodedStrings[17], SpyGlassProject.class, BackLinkList.class);
        anchorLinks = new ModifiableField(decodedStrings[2], SpyGlassProject.class, LinkingPageList.class);
        // Several descriptors, here and below, take only the owner class, so their names are not
        // drawn from the decoded table.
        reportProjectData = new ReportProjectDataField(SpyGlassProject.class);
        domainSearchEngineFactorList = new ModifiableField(decodedStrings[15], SpyGlassProject.class, UseSearchEngineFactorList.class);
        domainPopularityHistoryMap = new PopularityHistoryMapField(SpyGlassProject.class);
        gaSocialVisitsMap = new GASocialVisitsMapModifiableField(SpyGlassProject.class);
        compareProjects = new ModifiableField(decodedStrings[27], SpyGlassProject.class, CompareProjectsList.class);
        projectsIntersectionWorkspaces = new WorkspacesField(decodedStrings[23], SpyGlassProject.class);
        bulkAnalysisWorkspaces = new WorkspacesField(decodedStrings[7], SpyGlassProject.class);
        disavows = new DisavowField<>(SpyGlassProject.class);
        obsoleteFavicon = new BinaryFileValueField(decodedStrings[5], SpyGlassProject.class);

        backlinksLimitSettings = new ModifiableField(decodedStrings[3], SpyGlassProject.class, BacklinksLimitSettingsRecord.class);

        googleSearchConsoleSettings = new ModifiableField(decodedStrings[9], SpyGlassProject.class, GoogleSearchConsoleSettingsBean.class);
        linkingDomainsWorkspaces = new WorkspacesField(decodedStrings[33], SpyGlassProject.class);
        backlinksWorkspaces = new WorkspacesField(decodedStrings[28], SpyGlassProject.class);
        backLinkSources = new ModifiableField(decodedStrings[30], SpyGlassProject.class, BackLinkSourceList.class);

        dataGroupSettingsMap = new ModifiableField(decodedStrings[18], SpyGlassProject.class, DataGroupSettingsMap.class);

        scopeMode = new ScopeModeField(decodedStrings[11], SpyGlassProject.class, ScopeCollectModeType.TYPE);
        totalSiteSessions = new ModifiableField(decodedStrings[19], SpyGlassProject.class, SessionsList.class);
        lastSiteSessionsCheckDate = new DateValueField(decodedStrings[25], SpyGlassProject.class);


        faviconPng = new BinaryFileValueField(decodedStrings[16], SpyGlassProject.class);
        workspacesAdded = new BooleanValueField(decodedStrings[34], SpyGlassProject.class);


        backlinksHistory = new ModifiableField(decodedStrings[24], SpyGlassProject.class, BacklinksHistory.class);
        linkingDomainsHistory = new ModifiableField(decodedStrings[32], SpyGlassProject.class, LinkingDomainsHistory.class);
        legacyProjectString = new StringValueField(decodedStrings[12], SpyGlassProject.class);
        legacySearchEngineType = new SearchEngineTypeValueField(decodedStrings[29], SpyGlassProject.class);
        legacySearchEngineFactors = new UseSearchEngineFactorsListField(SpyGlassProject.class);
        legacyProjectName = new StringValueField(decodedStrings[4], SpyGlassProject.class);
        legacyFlag = new BooleanValueField(decodedStrings[1], SpyGlassProject.class);
        legacyWorkspaces = new WorkspacesField(decodedStrings[22], SpyGlassProject.class);
        legacyActiveWorkspace = new ActiveWorkspaceField(SpyGlassProject.class);
        legacyExportTemplates = new ExportTemplatesListField(SpyGlassProject.class);
        legacyWorkspacesList = new WorkspacesListField(SpyGlassProject.class);
        legacyBooleanFlag = new BooleanValueField(decodedStrings[26], SpyGlassProject.class);
    }



    /**
     * Used for a project backed by a database record; no defaults are set here, so fields are
     * expected to be filled by loading, with recordLoaded repairing any that stay null.
     */
    public SpyGlassProject(Database database, long id, int version) {
        super(database, id, version);
    }

    /**
     * Builds a brand-new project with a default for every list, map and mode that recordLoaded
     * also repairs, plus workspacesAdded set to true.
     */
    public SpyGlassProject() {
        // Passes the base class a callback that adds search engine types to the collection it
        // receives: those supported for the USA country group under the BACKLINKS acceptor.
        super((types) -> {
            for (SearchEngineType type : SearchEngineList.getInstance()
                    .getSupportedSearchEngineTypes(SearchEngineAcceptor.getCountryGroupedAcceptor(Country.USA,
                            new SearchEngineAcceptor[]{SearchEngineAcceptor.BACKLINKS}))) {
                // Types whose major kind is ANALYTICS are skipped, so only non-analytics engines
                // are added.
                if (type.getMajorType().getMajorType() == MajorSearchEngineType.MajorType.ANALYTICS) {
                    continue;
                }

                types.add(type);
            }

        });
        this.set(backLinks, new BackLinkList(this));
        this.set(linkingDomains, new LinkingDomainsList(this));
        this.set(anchorLinks, new LinkingPageList(this));

        this.set(reportProjectData, new ReportProjectData(this));
        this.set(domainPopularityHistoryMap, new PopularityHistoryMap(this));
        this.set(gaSocialVisitsMap, new GASocialVisitsMap(this));
        this.set(domainSearchEngineFactorList, new UseSearchEngineFactorList(this, CommonDomainStrengthSettings.DEFAULT_DOMAIN_FACTORS));

        this.set(projectColor, ColorUtil.PREDEFINED_COLORS[0]);
        this.set(compareProjects, new CompareProjectsList(this));
        this.set(disavows, new Disavows(this));

        this.set(backlinksLimitSettings, new BacklinksLimitSettingsRecord(this));
        this.set(STATISTICS, new StatisticsRecord(this));
        BackLinkSourceList backLinkSourceList = new BackLinkSourceList(this);
        // A new source list starts with one entry, the BLEX backlink source; recordLoaded builds
        // the same single-entry list when the stored value is missing.
        backLinkSourceList.add(BacklinkSourceList.BLEX_BACKLINK_SOURCE_TYPE);
        this.set(backLinkSources, backLinkSourceList);
        this.set(STATISTICS_MODE, StatisticsMode.BLEX);
        this.set(dataGroupSettingsMap, new DataGroupSettingsMap(this));
        this.set(totalSiteSessions, new SessionsList(this));

        this.set(scopeMode, ScopeMode.DOMAIN_WITH_SUBDOMAINS);
        this.set(workspacesAdded, true);
        this.set(backlinksHistory, new BacklinksHistory(this));
        this.set(linkingDomainsHistory, new LinkingDomainsHistory(this));
        // Runs last because it reads dataGroupSettingsMap, which is only set a few lines above.
        this.initBacklinkDataGroups();
    }

    /**
     * Called after a stored record is read; first lets the base class finish, then gives each
     * missing value the same default the constructor uses, with STATISTICS_MODE as the one
     * exception.
     */
    @Override
    public void recordLoaded() {
        super.recordLoaded();
        if (this.get(reportProjectData) == null) {
            this.set(reportProjectData, new ReportProjectData(this));
        }

        // The local shadows the static descriptor, so the descriptor is written with its class
        // name below.
        WorkspacesList legacyWorkspacesList = this.get(SpyGlassProject.legacyWorkspacesList);
        if (legacyWorkspacesList != null) {
            // Moves an old workspaces list into backlinksWorkspaces by wrapping it in a new
            // Workspaces whose supplier returns that list, then clears the old field so the move
            // runs once; any value already in backlinksWorkspaces is overwritten.
            this.set(backlinksWorkspaces, new Workspaces(this, (workspaces) -> legacyWorkspacesList));
            this.set(SpyGlassProject.legacyWorkspacesList, null);
        }

        if (this.get(linkingDomains) == null) {
            LinkingDomainsList linkingDomainsList = new LinkingDomainsList(this);
            this.set(linkingDomains, linkingDomainsList);
        }

        if (this.get(anchorLinks) == null) {
            this.set(anchorLinks, new LinkingPageList(this));
        }

        // Deprecated values are cleared only when present, which avoids a needless set on records
        // that never had them.
        if (this.get(legacySearchEngineFactors) != null) {
            this.set(legacySearchEngineFactors, null);
        }

        if (this.get(legacySearchEngineType) != null) {
            this.set(legacySearchEngineType, null);
        }

        if (this.get(domainPopularityHistoryMap) == null) {
            this.set(domainPopularityHistoryMap, new PopularityHistoryMap(this));
        }

        if (this.get(gaSocialVisitsMap) == null) {
            this.set(gaSocialVisitsMap, new GASocialVisitsMap(this));
        }

        if (this.get(domainSearchEngineFactorList) == null) {
            this.set(domainSearchEngineFactorList, new UseSearchEngineFactorList(this, CommonDomainStrengthSettings.DEFAULT_DOMAIN_FACTORS));
        }

        if (this.get(projectColor) == null) {
            this.set(projectColor, ColorUtil.PREDEFINED_COLORS[0]);
        }

        if (this.get(compareProjects) == null) {
            this.set(compareProjects, new CompareProjectsList(this));
        }

        if (this.get(legacyWorkspaces) != null) {
            this.set(legacyWorkspaces, null);
        }


        if (this.get(disavows) == null) {
            this.set(disavows, new Disavows(this));
        }

        if (this.get(backlinksLimitSettings) == null) {
            this.set(backlinksLimitSettings, new BacklinksLimitSettingsRecord(this));
        }

        // Unlike the checks around it, these two are set to null unconditionally on every load.
        this.set(obsoleteFavicon, null);
        this.set(legacyBooleanFlag, null);
        if (this.get(STATISTICS_MODE) == null) {
            this.set(STATISTICS_MODE, StatisticsMode.PROJECT);
        }

        if (this.get(scopeMode) == null) {
            this.set(scopeMode, ScopeMode.DOMAIN_WITH_SUBDOMAINS);
        }

        if (this.get(STATISTICS) == null) {
            this.set(STATISTICS, new StatisticsRecord(this));
        }

        if (this.get(backLinkSources) == null) {
            BackLinkSourceList backLinkSourceList = new BackLinkSourceList(this);
            backLinkSourceList.add(BacklinkSourceList.BLEX_BACKLINK_SOURCE_TYPE);
            this.set(backLinkSources, backLinkSourceList);
        }

        if (this.get(dataGroupSettingsMap) == null) {
            this.set(dataGroupSettingsMap, new DataGroupSettingsMap(this));
        }

        if (this.get(totalSiteSessions) == null) {
            this.set(totalSiteSessions, new SessionsList(this));
        }

        // Clears the filter of every bulk-analysis workspace on each load, so those filters never
        // survive a reload.
        if (this.get(bulkAnalysisWorkspaces) != null) {
            this.get(bulkAnalysisWorkspaces).getWorkspacesList().forEach((workspace) -> workspace.getFilter().clear());
        }

        if (this.get(backlinksHistory) == null) {
            this.set(backlinksHistory, new BacklinksHistory(this));
        }

        if (this.get(linkingDomainsHistory) == null) {
            this.set(linkingDomainsHistory, new LinkingDomainsHistory(this));
        }

        // Runs after dataGroupSettingsMap has been repaired above, so initDataGroupSettings never
        // gets a null map from a record that lacked one.
        this.initBacklinkDataGroups();
    }

    /**
     * Applies the predefined settings for every BacklinkDataGroup value to the stored settings
     * map.
     */
    private void initBacklinkDataGroups() {
        this.initDataGroupSettings(this.get(dataGroupSettingsMap), new BacklinksDataGroupPredefinedSettingsFactory(), BacklinkDataGroup.values());
    }

    @Override
    public UnicodeURL getProjectUrl() {
        return this.get(projectUrl);
    }

    public void setProjectUrl(UnicodeURL url) {
        this.set(projectUrl, url);
    }

    public BackLinkList getBackLinks() {
        return this.get(backLinks);
    }

    public LinkingDomainsList getLinkingDomains() {
        return this.get(linkingDomains);
    }

    public LinkingPageList getAnchorLinks() {
        return this.get(anchorLinks);
    }

    public Workspaces getBacklinksWorkspaces() {
        return this.get(backlinksWorkspaces);
    }

    public void setBacklinksWorkspaces(Workspaces workspaces) {
        // Each workspace setter allows one assignment; the check only runs when Java assertions
        // are enabled, otherwise a second call replaces the value.
        assert this.get(backlinksWorkspaces) == null : decodedStrings[31];

        this.set(backlinksWorkspaces, workspaces);
    }

    public Workspaces getLinkingDomainsWorkspaces() {
        return this.get(linkingDomainsWorkspaces);
    }

    public void setLinkingDomainsWorkspaces(Workspaces workspaces) {
        assert this.get(linkingDomainsWorkspaces) == null : decodedStrings[0];

        this.set(linkingDomainsWorkspaces, workspaces);
    }

    public void setBulkAnalysisWorkspaces(Workspaces workspaces) {
        assert this.get(bulkAnalysisWorkspaces) == null : decodedStrings[14];

        this.set(bulkAnalysisWorkspaces, workspaces);
    }

    public Workspaces getBulkAnalysisWorkspaces() {
        return this.get(bulkAnalysisWorkspaces);
    }

    public ReportProjectData getReportProjectData() {
        return this.get(reportProjectData);
    }

    public UseSearchEngineFactorList getDomainSearchEngineFactorList() {
        return this.get(domainSearchEngineFactorList);
    }

    public BackLinkSourceList getBackLinkSources() {
        return this.get(backLinkSources);
    }

    public PopularityHistoryMap getDomainPopularityHistoryMap() {
        return this.get(domainPopularityHistoryMap);
    }

    public GASocialVisitsMap getGaSocialVisitsMap() {
        return this.get(gaSocialVisitsMap);
    }


    public DataGroupSettingsMap getDataGroupSettingsMap() {
        return this.get(dataGroupSettingsMap);
    }

    /**
     * Reads the location from the project metadata and returns null when there is no metadata
     * rather than failing.
     */
    @Override
    public ProjectLocation getProjectLocation() {
        ProjectMetadata metadata = this.getMetadata();
        return metadata == null ? null : metadata.getLocation();
    }


    public Color getProjectColor() {
        return this.get(projectColor);
    }

    public void setProjectColor(Color color) {
        this.set(projectColor, color);
    }

    public CompareProjectsList getCompareProjects() {
        return this.get(compareProjects);
    }

    public Workspaces getProjectsIntersectionWorkspaces() {
        return this.get(projectsIntersectionWorkspaces);
    }

    /**
     * Same one-assignment rule as the other workspace setters, with its own message from the
     * decoded table.
     */
    public void setProjectsIntersectionWorkspace(Workspaces workspaces) {
        assert this.get(projectsIntersectionWorkspaces) == null : decodedStrings[10];

        this.set(projectsIntersectionWorkspaces, workspaces);
    }

    public BacklinksLimitSettingsRecord getBacklinksLimitSettings() {
        return this.get(backlinksLimitSettings);
    }

    public StatisticsMode getStatisticsMode() {
        return this.get(STATISTICS_MODE);
    }

    public void setStatisticsMode(StatisticsMode statisticsMode) {
        this.set(STATISTICS_MODE, statisticsMode);
    }

    @Override
    @NotNull
    public ScopeMode getScopeMode() {
        return this.get(scopeMode);
    }

    /**
     * Writes the descriptor by its class name because the parameter shadows the static field.
     */
    public void setScopeCollectMode(@NotNull ScopeMode scopeMode) {
        this.set(SpyGlassProject.scopeMode, scopeMode);
    }

    /**
     * Returns true for every project; no stored field backs this value.
     */
    public boolean isIgnoreWWW() {
        return true;
    }

    public StatisticsRecord getStatistics() {
        return this.get(STATISTICS);
    }

    public void setStatistics(StatisticsRecord statistics) {
        this.set(STATISTICS, statistics);
    }

    public GoogleSearchConsoleSettingsBean getGoogleSearchConsoleSettings() {
        return this.get(googleSearchConsoleSettings);
    }

    public void setGoogleSearchConsoleSettings(GoogleSearchConsoleSettingsBean googleSearchConsoleSettings) {
        this.set(SpyGlassProject.googleSearchConsoleSettings, googleSearchConsoleSettings);
    }

    /**
     * Double-checked locking: the unlocked test keeps later calls cheap, and the second test under
     * the lock stops two threads from both building a facade.
     */
    @NotNull
    public DisavowFacade getDisavowFacade() {
        if (this.disavowFacade == null) {
            synchronized(this) {
                if (this.disavowFacade == null) {
                    // Built from the disavows and backlinks stored at the first call; later calls
                    // return this same facade.
                    this.disavowFacade = new DefaultDisavowFacade(this.get(disavows), this.getBackLinks());
                }
            }
        }

        return this.disavowFacade;
    }

    /**
     * Reads the rules straight from the stored Disavows, without going through the cached facade.
     */
    public DisavowRulesRecordList getDisavowRulesList() {
        return this.get(disavows).getRules();
    }

    public SessionsList getTotalSiteSessions() {
        return this.get(totalSiteSessions);
    }

    public Date getLastSiteSessionsCheckDate() {
        return this.get(lastSiteSessionsCheckDate);
    }

    public void setLastSiteSessionsCheckDate(Date lastSiteSessionsCheckDate) {
        this.set(SpyGlassProject.lastSiteSessionsCheckDate, lastSiteSessionsCheckDate);
    }

    /**
     * Unboxes the stored Boolean.
     */
    public boolean isWorkspacesAdded() {
        return this.get(workspacesAdded);
    }

    public void setWorkspacesAdded(boolean added) {
        this.set(workspacesAdded, added);
    }

    /**
     * Returns the current favicon field, never the obsolete one that recordLoaded clears.
     */
    @Override
    public BinaryFile getFaviconPng() {
        return this.get(faviconPng);
    }

    public void setFaviconPng(BinaryFile faviconPng) {
        this.set(SpyGlassProject.faviconPng, faviconPng);
    }

    public BacklinksHistory getBacklinksHistory() {
        return this.get(backlinksHistory);
    }

    public LinkingDomainsHistory getLinkingDomainsHistory() {
        return this.get(linkingDomainsHistory);
    }

}
