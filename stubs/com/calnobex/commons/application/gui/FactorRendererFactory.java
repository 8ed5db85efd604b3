// Stand-in for the maker's library com.calnobex.commons: how factor values are shown.
package com.calnobex.commons.application.gui;

import com.calnobex.factors.SearchEngineFactorType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class FactorRendererFactory {
    public static <T extends Comparable> String formatToStr(SearchEngineFactorType<T> type, T value) {
        if (value instanceof Date) {
            return new SimpleDateFormat("yyyy-MM-dd").format((Date) value);
        }
        return value == null ? "" : String.valueOf(value);
    }
}
