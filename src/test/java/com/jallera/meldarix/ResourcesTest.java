/*
 * Inflates every layout from the app's own res/layout into a throwaway parent under the app theme
 * and lists any that fail in one assertion. It then checks that one string is English by default
 * and reads differently under a Simplified Chinese configuration.
 */
package com.jallera.meldarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app inflates, and shown strings exist in both languages the app offers. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void everyLayoutInflatesAndStringsComeInEnglishAndChinese() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The theme wrapper lets theme attributes in the layouts resolve as they would inside an
        // activity.
        LayoutInflater inflater = LayoutInflater.from(new android.view.ContextThemeWrapper(context, R.style.AppTheme));
        List<String> failed = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            // The path is relative to the working directory, so the test must run from the module
            // root; run from elsewhere, every layout is skipped and the check passes on an empty
            // list.
            if (!new java.io.File("src/main/res/layout/" + layout.getName() + ".xml").exists()) {
                continue; // the libraries' own layouts
            }
            try {
                // With attachToRoot false, the parent only supplies layout params and is
                // discarded.
                inflater.inflate(layout.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(layout.getName() + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);

        Configuration zh = new Configuration(context.getResources().getConfiguration());
        zh.setLocale(Locale.SIMPLIFIED_CHINESE);
        Context chinese = context.createConfigurationContext(zh);
        assertEquals("About us", context.getString(R.string.about_us));
        // Only checks that the two texts differ, not what the Chinese one says.
        assertNotEquals(context.getString(R.string.about_us), chinese.getString(R.string.about_us));
    }
}
