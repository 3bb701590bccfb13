/*
 * Robolectric tests that check the app's packaged resources: the manifest's label, icon, banner
 * and theme, that each field in the app's R class and three other R classes resolves to a resource
 * of the same type and name, and that four styles set the expected window flags. All three tests
 * read from one Resources instance taken from the test application.
 */
package com.fentarex.fun4brain;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void appStarts() {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        assertEquals("fun4brain", res.getString(info.labelRes));
        assertEquals(R.mipmap.app_icon, info.icon);
        assertEquals(R.drawable.app_banner, info.banner);
        assertEquals(R.style.UnityThemeSelector, info.theme);
    }

    @Test
    public void everyIdResolves() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.unity3d.ads.R.class,
                com.zenbevio.purchasing.R.class, com.android.vending.billing.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // R fields are static, so the instance argument is null.
                    int id = field.getInt(null);
                    assertEquals(type.getSimpleName() + "/" + field.getName(),
                            res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
                    if (type.getSimpleName().matches("drawable|mipmap")) {
                        // Loading each image makes the test throw when a drawable or mipmap id
                        // exists but its file can't be loaded.
                        res.getDrawable(id, null);
                    }
                }
            }
        }
    }

    /** "noTitle translucent fullscreen", as the style sets them for a window. */
    private String window(int style) {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(style, true);
        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowNoTitle,
                android.R.attr.windowIsTranslucent, android.R.attr.windowFullscreen});
        // An attribute the style leaves unset reads as false, so "true false true" means no title
        // and fullscreen, but not translucent.
        return a.getBoolean(0, false) + " " + a.getBoolean(1, false) + " " + a.getBoolean(2, false);
    }

    @Test
    public void themesApply() {
        assertEquals("true false true", window(R.style.UnityThemeSelector));
        assertEquals("true false true", window(R.style.BaseUnityTheme));
        // The Translucent variant is the only style checked here that also makes the window
        // translucent.
        assertEquals("true true true", window(R.style.UnityThemeSelector_Translucent));
        assertEquals("true false true", window(R.style.VrActivityTheme));
    }
}
