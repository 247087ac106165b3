/*
 * Launches the app through the splash screen with this keyboard marked as enabled and default,
 * checks that the route ends on the main screen, then types Lao text through KeyboardHarness.
 * Native graphics mode lets screenshot draw real pixels, and each step saves a PNG under
 * target/screens. ScreensTest also calls setKeyboardState and routeFromSplash to set up its
 * routing cases.
 */
package com.Ixbenex.Lao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.Ixbenex.Lao.New_Acts.MainActivity_New;
import com.Ixbenex.Lao.New_Acts.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/** The start command: launch the app as the system does, then type on the keyboard. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Marks this keyboard as enabled and, when asked, as the default input method. */
    static void setKeyboardState(boolean enabled, boolean isDefault) {
        Context app = RuntimeEnvironment.getApplication();
        // The InputMethodInfo is built from this package and the Qwerttyboard_st service class, so
        // its component names this keyboard.
        InputMethodInfo ime = new InputMethodInfo(app.getPackageName(), Qwerttyboard_st.class.getName(), "Lao", null);
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE))
                .setEnabledInputMethodInfoList(enabled ? Collections.singletonList(ime) : Collections.emptyList());
        // When this keyboard is not the default, the setting names another input method, so a
        // default exists but is never this one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                isDefault ? ime.getComponent().flattenToShortString() : "other.ime/.Keyboard");
    }

    /** Starts the splash screen, lets its delay pass and returns the screen it opened. */
    static Intent routeFromSplash() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash is captured before the delay, while it is still on screen.
        screenshot(splash.getWindow().getDecorView(), "splash");
        // Five seconds covers the longer of the two splash delays, the online one, which
        // ScreensTest pins down.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    static void screenshot(View view, String name) {
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        view.measure(View.MeasureSpec.makeMeasureSpec(screen.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.heightPixels, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // The height is at least 1 because createBitmap rejects a zero size, which a view with
        // nothing to show could measure to.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens when it is missing, so the first run can write its files.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A failed write is rethrown unchecked, so the test fails and doesn't go on without
            // its image.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void startsOnMainScreenAndTypesLao() {
        setKeyboardState(true, true);
        Intent next = routeFromSplash();
        System.out.println("Route: SplashScreen -> " + next.getComponent().getShortClassName());
        assertEquals(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity_New.class), next.getComponent());
        // The main screen is built with the intent that the splash sent, as the system would start
        // it.
        Activity main = Robolectric.buildActivity(MainActivity_New.class, next).setup().get();
        screenshot(main.getWindow().getDecorView(), "main");

        KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        keyboard.type("ສະບາຍດີ");
        // Tapping 32 ends the word. The assertion below expects the Lao word followed by one
        // space.
        keyboard.tap(32);
        System.out.println("Typed: " + keyboard.text());
        screenshot(keyboard.service.mainlayout, "keyboard");
        assertEquals("ສະບາຍດີ ", keyboard.text());
    }
}
