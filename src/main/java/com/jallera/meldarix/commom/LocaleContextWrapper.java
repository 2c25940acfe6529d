/*
 * Returns a context whose resources use English or Chinese, wrapped in this class. Only the exact
 * code "en" gives English; any other value, null included, gives "zh". The way the locale is
 * applied depends on the API level.
 */
package com.jallera.meldarix.commom;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.jallera.meldarix.utils.LogUtils;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrapWithLocale(Context context, String lang) {
        LogUtils.show("LocalManager:", lang);
        String language;
        if ("en".equals(lang)) {
            language = "en";
        } else {
            language = "zh";
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = new Locale(language);
        // From API 24 it also sets the process-wide default LocaleList, not only this context's
        // configuration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            context = context.createConfigurationContext(configuration);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            // Before API 17 there is no createConfigurationContext, so the shared Resources are
            // changed in place and the wrapper holds the original context.
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return new LocaleContextWrapper(context);
    }


}
