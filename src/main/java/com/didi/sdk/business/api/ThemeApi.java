package com.didi.sdk.business.api;

/** The app's theme values. */
public final class ThemeApi {

    private static final ThemeApi INSTANCE = new ThemeApi();

    private ThemeApi() {
    }

    public static ThemeApi getInstance() {
        return INSTANCE;
    }

    /** The color of highlighted text, "#RRGGBB"; never null. */
    public String getHighlightColor() {
        return "#46648C";
    }
}
