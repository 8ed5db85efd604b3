// Stand-in for the maker's library com.calnobex.commons: how the application acts when a search engine asks for a captcha (a settings record).
package com.calnobex.commons.application.modules.report.util.settings;

import com.calnobex.commons.data.Database;
import com.calnobex.commons.data.Record;
import com.calnobex.commons.data.RecordBean;
import com.calnobex.commons.data.field.BooleanValueField;

public class SearchEngineHumanEmulationStrategy extends RecordBean {
    private static final BooleanValueField<SearchEngineHumanEmulationStrategy> showCaptchaForRankChecking = new BooleanValueField<>("showCaptchaForRankChecking", SearchEngineHumanEmulationStrategy.class);
    private static final BooleanValueField<SearchEngineHumanEmulationStrategy> showCaptchaAdvancedSearchQueries = new BooleanValueField<>("showCaptchaAdvancedSearchQueries", SearchEngineHumanEmulationStrategy.class);

    public SearchEngineHumanEmulationStrategy(Database database, long id, int version) {
        super(database, id, version);
    }

    public SearchEngineHumanEmulationStrategy(Record owner) {
        super(owner);
    }

    public boolean isShowCaptchaForRankChecking() {
        return get(showCaptchaForRankChecking);
    }

    public void setShowCaptchaForRankCheckingField(boolean show) {
        set(showCaptchaForRankChecking, show);
    }

    public boolean isShowCaptchaAdvancedSearchQueries() {
        return get(showCaptchaAdvancedSearchQueries);
    }

    public void setShowCaptchaAdvancedSearchQueries(boolean show) {
        set(showCaptchaAdvancedSearchQueries, show);
    }
}
