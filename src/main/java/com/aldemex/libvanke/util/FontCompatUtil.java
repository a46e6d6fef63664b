/*
 * Forces a font scale of 1.0 so text sizes ignore the system font-size setting. It does this
 * either in a new context built from a copy of the configuration or in place on the given
 * resources.
 */
package com.aldemex.libvanke.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public class FontCompatUtil {

    public static Context createNormalFontContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    public static Resources resetFontScale(Context context, Resources res) {
        Configuration configuration = res.getConfiguration();

        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;

            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }

        return res;
    }
}
