/*
 * changeAppLanguage writes a locale into the given context's resource configuration in place.
 * createResources builds a new context whose configuration carries the locale chosen for a
 * language code.
 */
package com.selletec.alvalix.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 设置语言
 */
public class LanguageUtil {

    /**
     * 切换语言
     *
     * @param context     上下文对象
     * @param newLanguage 语言
     */
    public static void changeAppLanguage(Context context, Locale newLanguage) {
        // A null newLanguage throws NullPointerException here; an empty language code leaves the
        // configuration untouched.
        if (TextUtils.isEmpty(newLanguage.getLanguage())) {
            return;
        }

        Resources systemResource = context.getResources();
        Configuration configuration = systemResource.getConfiguration();
        // setLocale is used from API 17 on; older versions assign the public locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(newLanguage);
        } else {
            configuration.locale = newLanguage;
        }
        systemResource.updateConfiguration(configuration, systemResource.getDisplayMetrics());
    }

    /**
     * Callers must use the returned context to get the new locale; the method does not switch the
     * passed context to it.
     */
    public static Context createResources(Context context, String languageType) {
        final Configuration configuration = context.getResources().getConfiguration();
        final Locale locale = getLocaleByLanguage(languageType);
        configuration.setLocale(locale);
        configuration.setLocales(new LocaleList(locale));
        return context.createConfigurationContext(configuration);
    }

    private static Locale getLocaleByLanguage(String language)  {
        // Only "ug" is special-cased, with the country of Locale.CHINA. Any other code, including
        // "en", falls back to Locale.SIMPLIFIED_CHINESE, and a null code throws
        // NullPointerException.
        if (language.equals("ug")) {
            return new Locale("ug", Locale.CHINA.getCountry());
        }
        return Locale.SIMPLIFIED_CHINESE;
    }
}
