/*
 * Drives each app screen under Robolectric and checks which screen it opens next, what it stores
 * and what it shows. StartTest.setKeyboardState sets the enabled input-method list and the default
 * input method, and StartTest.routeFromSplash runs the splash delay. PickerShadow replaces the
 * InputMethodManager shadow only in the test that names it in @Config. It counts picker calls in a
 * static field that the test resets. getNextStartedActivity hands out each started intent once, so
 * a later null check means nothing new was started.
 */
package com.Ixbenex.Lao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.CompoundButton;

import com.Ixbenex.Lao.New_Acts.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The app's screens: splash routing, enable/select keyboard, main screen, typing pad, settings. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Records the input-method picker, which ShadowInputMethodManager does not track. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * This count is static, so the test can read it after the activity has made its call. It
         * is not reset between tests, which is why the test sets it to 0 before use.
         */
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void assertStarted(Activity from, Class<?> to) {
        // Robolectric removes the intent that it returns here, so two calls in a row check two
        // separate starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(to.getName(), next.getComponent().getClassName());
    }

    private static int iconOf(ImageView view) {
        // Returns the resource id the drawable was created from, so icons can be compared with
        // R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Job 2: not enabled -> EnableKeyboard; enabled but not (or no) default -> SelectKeyboard. */
    @Test
    public void splashRoutesByKeyboardState() {
        // Not enabled sends the splash to EnableKeyboard. Enabled, but with another input method
        // as default, sends it to SelectKeyboard.
        StartTest.setKeyboardState(false, false);
        assertEquals(EnableKeyboard.class.getName(), StartTest.routeFromSplash().getComponent().getClassName());
        StartTest.setKeyboardState(true, false);
        assertEquals(SelectKeyboard.class.getName(), StartTest.routeFromSplash().getComponent().getClassName());
        // Enabled, but no default input method set at all: still "select", not a crash.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, null);
        assertEquals(SelectKeyboard.class.getName(), StartTest.routeFromSplash().getComponent().getClassName());
    }

    /** Job 2: 5 s online, 1 s offline, never before; leaving the splash cancels the routing. */
    @Test
    public void splashWaitsByNetworkAndCancelsWhenStopped() {
        StartTest.setKeyboardState(true, true);
        ShadowChoreographer.setPaused(true); // else the splash animations' frames move the clock on
        Activity online = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Nothing is started at 4999 ms and MainActivity_New is started at 5000 ms, which pins the
        // online delay to exactly five seconds.
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(online).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertStarted(online, MainActivity_New.class);
        assertTrue(online.isFinishing());

        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A disconnected wifi network makes the next splash count as offline. Its delay of 1000 ms
        // is then checked the same way, at 999 ms and 1000 ms.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        Activity offline = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(offline).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertStarted(offline, MainActivity_New.class);

        // The splash is paused and stopped right after setup. Five full seconds later nothing has
        // been started, so stopping the splash cancelled its pending route, even though the
        // keyboard state would lead to the main screen.
        ActivityController<SplashScreen> left = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    /** Job 3: the button opens the input-method settings; once enabled, resuming goes on. */
    @Test
    public void enableKeyboardOpensSettingsThenMovesOn() {
        StartTest.setKeyboardState(false, false);
        ActivityController<EnableKeyboard> controller = Robolectric.buildActivity(EnableKeyboard.class).setup();
        EnableKeyboard screen = controller.get();
        // With the keyboard not enabled, setup alone starts nothing and the screen stays.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.enable_btn).performClick();
        // The button only opens the system settings and keeps this screen open, so the user comes
        // back to it.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(screen.isFinishing());

        StartTest.setKeyboardState(true, false);
        // Enabling happens outside the app, and the pause-and-resume cycle is what makes the
        // screen check the state again and move on to SelectKeyboard.
        controller.pause().resume();
        assertStarted(screen, SelectKeyboard.class);
        assertTrue(screen.isFinishing());
    }

    /** Job 4: the button shows the picker; once default, closing the picker goes on, only once. */
    @Test
    @Config(shadows = PickerShadow.class)
    public void selectKeyboardShowsPickerThenMovesOn() {
        StartTest.setKeyboardState(true, false);
        // Cleared first because the static count would otherwise carry over from earlier runs in
        // the same process.
        PickerShadow.shown = 0;
        SelectKeyboard screen = Robolectric.buildActivity(SelectKeyboard.class).setup().get();
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.findViewById(R.id.select_btn).performClick();
        // One click opens the picker exactly once and starts no activity by itself.
        assertEquals(1, PickerShadow.shown);

        StartTest.setKeyboardState(true, true);
        screen.onWindowFocusChanged(true); // the picker dialog closes: focus comes back, no resume
        assertStarted(screen, MainActivity_New.class);
        assertTrue(screen.isFinishing());
        // A second gain of focus starts nothing more, so the move to the main screen happens only
        // once.
        screen.onWindowFocusChanged(true);
        assertNull(shadowOf(screen).getNextStartedActivity());

        // No default input method at all reads as "not ours", not as a crash.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, null);
        // With no default input method set, a new screen reports the keyboard as not enabled and
        // stays where it is.
        SelectKeyboard fresh = Robolectric.buildActivity(SelectKeyboard.class).setup().get();
        assertFalse(fresh.isInputMethodEnabled());
        assertNull(shadowOf(fresh).getNextStartedActivity());
    }

    /** Job 5: the main screen's three buttons. */
    @Test
    public void mainScreenOpensTypingThemesSettings() {
        // Each click's intent is read and removed before the next click, so each assertStarted
        // checks only that button.
        Activity main = Robolectric.buildActivity(MainActivity_New.class).setup().get();
        main.findViewById(R.id.typing_btn).performClick();
        assertStarted(main, TypingActivity.class);
        main.findViewById(R.id.themes_btn).performClick();
        assertStarted(main, ThemeActivty.class);
        main.findViewById(R.id.settings_btn).performClick();
        assertStarted(main, Settings_Act.class);
    }

    /** Job 6: copy with its two toasts, clear, show/hide toggle icons, Enter hides, back. */
    @Test
    public void typingPadCopyClearToggleEnterBack() {
        TypingActivity pad = Robolectric.buildActivity(TypingActivity.class).setup().get();
        EditText field = pad.findViewById(R.id.typing_tv);
        ImageView up = pad.findViewById(R.id.up);
        ShadowInputMethodManager imm = shadowOf((InputMethodManager) pad.getSystemService(Context.INPUT_METHOD_SERVICE));
        // The pad starts with the down icon while the soft input counts as shown. Each tap of up
        // swaps the icon and the soft input state together.
        assertEquals(R.drawable.down, iconOf(up));

        field.setText("ສະບາຍດີ");
        pad.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) pad.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ສະບາຍດີ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
        pad.findViewById(R.id.cross).performClick();
        assertEquals("", field.getText().toString());
        // With the field empty, copy shows a different toast and doesn't change the clipboard.
        pad.findViewById(R.id.copy).performClick();
        assertEquals("Type before Copying!", ShadowToast.getTextOfLatestToast());

        up.performClick();
        assertEquals(R.drawable.up, iconOf(up));
        assertFalse(imm.isSoftInputVisible());
        up.performClick();
        assertEquals(R.drawable.down, iconOf(up));
        assertTrue(imm.isSoftInputVisible());

        field.setText("a");
        // The pad handles Enter itself: the text stays "a" with no new line added, the soft input
        // is hidden and the icon turns to up.
        assertTrue(field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        assertEquals("a", field.getText().toString());
        assertEquals(R.drawable.up, iconOf(up));
        assertFalse(imm.isSoftInputVisible());

        pad.findViewById(R.id.back_btn).performClick();
        assertTrue(pad.isFinishing());
    }

    /** Job 7: each row flips its switch and its preference; autocompletion needs prediction. */
    @Test
    public void settingsRowsWritePreferencesWithAutocompleteRule() {
        Settings_Act settings = Robolectric.buildActivity(Settings_Act.class).setup().get();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        // Autocompletion before prediction: it can only be turned on while prediction is on.
        String[] keys = {"prefKeyPreview", "prefVibrate", "prefSound", "prefAutoComplate", "prefPrediction"};
        int[] rows = {R.id.key_preview_layout, R.id.vibrate_layout, R.id.sound_layout, R.id.autocompletion_layout, R.id.prediction_layout};
        int[] switches = {R.id.key_preview_checkbox, R.id.vibrate_checkbox, R.id.sound_checkbox, R.id.autocompletion_checkbox, R.id.prediction_checkbox};
        // The defaults are listed in the same order as keys, rows and switches. Each row is
        // clicked once, so every switch is checked right after it flips away from its default.
        boolean[] defaults = {true, false, true, false, true};
        for (int i = 0; i < 5; i++) {
            CompoundButton sw = settings.findViewById(switches[i]);
            assertEquals(keys[i], defaults[i], sw.isChecked());
            settings.findViewById(rows[i]).performClick();
            assertEquals(keys[i], !defaults[i], sw.isChecked());
            // getBoolean falls back to the default, so this check passes only if the click really
            // stored the flipped value.
            assertEquals(keys[i], !defaults[i], prefs.getBoolean(keys[i], defaults[i]));
        }
        CompoundButton auto = settings.findViewById(R.id.autocompletion_checkbox);

        // The last row turned prediction off while autocompletion was on: both are off.
        assertFalse(auto.isChecked());
        assertFalse(prefs.getBoolean("prefAutoComplate", true));

        // Without prediction, neither the row nor the switch itself turns autocompletion on.
        ShadowToast.reset();
        settings.findViewById(R.id.autocompletion_layout).performClick();
        assertEquals("Please Enable the Prediction first", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The switch's own click is a different path from the row's click, and it too must refuse
        // while prediction is off.
        auto.performClick();
        assertEquals("Please Enable the Prediction first", ShadowToast.getTextOfLatestToast());
        assertFalse(auto.isChecked());
        assertFalse(prefs.getBoolean("prefAutoComplate", true));

        // A new screen shows what is stored; the ad banner hides once the load fails.
        Settings_Act again = Robolectric.buildActivity(Settings_Act.class).setup().get();
        // Running the queued main-thread work lets the ad load finish before the banner's
        // visibility is read.
        ShadowLooper.idleMainLooper();
        // Vibrate defaults to off and key preview to on, so these values show that a new screen
        // reads what the first screen stored.
        assertTrue(((CompoundButton) again.findViewById(R.id.vibrate_checkbox)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.key_preview_checkbox)).isChecked());
        assertEquals(View.GONE, again.findViewById(R.id.adsmain).getVisibility());
    }
}
