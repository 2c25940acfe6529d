/*
 * Switches the locale of the app's shared Resources between English and Simplified Chinese, and
 * reports whether the current language is Chinese.
 */
package com.jallera.meldarix.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.jallera.meldarix.commom.App;

import java.util.Locale;

/**
 * The app's language: "en" is English, anything else Chinese (as in LocaleContextWrapper).
 */
public class LangUtil {

    public static void setLang(String lang) {
        Locale locale = "en".equals(lang) ? Locale.ENGLISH : Locale.SIMPLIFIED_CHINESE;
        // The JVM default covers locale-aware formatting outside resources. updateConfiguration
        // makes later string lookups on these Resources use the new language; text already on
        // screen is not reloaded by this call.
        Locale.setDefault(locale);
        Resources resources = App.getAppResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static boolean isZh(Context context) {
        // Only the language is compared, so any Chinese region counts. After setLang("en") this
        // returns false.
        return "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
    }
}
