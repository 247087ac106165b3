/*
 * Robolectric tests that drive the theme picker and the preference screen, then build a keyboard
 * through KeyboardHarness to check it follows what was chosen. The default shared preferences are
 * the only link between the screens and the keyboard: each test writes or toggles a value there,
 * and the keyboard picks it up when it is created or when onStartInputView runs again.
 */
package com.Ixbenex.Lao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The theme screen and the preference screen, and what the keyboard makes of their choices. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {

    /**
     * Same store the activities and the keyboard under test use, so values written here before
     * building them act as their saved settings.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Compares drawables by the resource id Robolectric recorded when loading them, not by pixels.
     */
    private static int resOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** Job 8 (and 18): 14 tiles in 2 columns, stored one marked; a tap re-themes the keyboard at its next input. */
    @Test
    public void themeTileStoresThemeAndKeyboardTakesItAtNextInput() {
        // Theme index n shows mipmap back(n+1): here 5 gives back6, and later 9 gives back10.
        prefs().edit().putInt("theme", 5).commit();
        KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        assertEquals(R.mipmap.back6, resOf(keyboard.service.mainlayout.getBackground()));

        ThemeActivty themes = Robolectric.buildActivity(ThemeActivty.class).setup().get();
        RecyclerView grid = themes.findViewById(R.id.recycler_view1);
        // Exact 720 by 10000 gives room for all 7 rows of 2 tiles, so every one of the 14
        // positions is bound and findViewHolderForAdapterPosition below returns a holder for each.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 720, 10000);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(14, grid.getAdapter().getItemCount());
        assertEquals(14, grid.getChildCount());
        for (int i = 0; i < 14; i++) {
            View tile = grid.findViewHolderForAdapterPosition(i).itemView;
            // Only the stored theme, 5, shows its mark; all other tiles keep it GONE.
            assertEquals("tile " + i, i == 5 ? View.VISIBLE : View.GONE, tile.findViewById(R.id.selected_mark).getVisibility());
        }
        assertEquals(R.mipmap.back10, resOf(((android.widget.ImageView) grid.findViewHolderForAdapterPosition(9)
                .itemView.findViewById(R.id.theme_image)).getDrawable()));

        // Picking a tile must store its index, raise the theme_selected flag, toast and close the
        // picker.
        grid.findViewHolderForAdapterPosition(9).itemView.performClick();
        assertEquals(9, prefs().getInt("theme", -1));
        assertTrue(prefs().getBoolean("theme_selected", false));
        assertEquals("Theme Selected", ShadowToast.getTextOfLatestToast());
        assertTrue(themes.isFinishing());

        // Theme 9 is layout input_9: background back10, keys keyboard_btn_10.
        keyboard.service.onStartInputView(keyboard.info, false);
        KeyboardHarness.idle();
        assertEquals(R.mipmap.back10, resOf(keyboard.service.mainlayout.getBackground()));
        // Key background is read by reflection from the input view's mKeyBackground field.
        Drawable keyBackground = ReflectionHelpers.getField(keyboard.service.mInputView, "mKeyBackground");
        assertEquals(R.drawable.keyboard_btn_10, resOf(keyBackground));
        // The keyboard clears theme_selected once it has applied the new theme.
        assertFalse(prefs().getBoolean("theme_selected", true));
        // A Lao letter still commits after the layout switch.
        keyboard.type("ກ");
        assertEquals("ກ", keyboard.text());
    }

    /** Job 9 (and 14): the five preferences with job 7's defaults; unticking prediction stops suggestions. */
    @Test
    public void preferenceScreenShowsFiveKeysAndPredictionToggleReachesKeyboard() {
        prefs().edit().putInt("INPUT_LANGUAGE", 1).commit(); // English: the dictionary is English
        KeyboardHarness before = new KeyboardHarness(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        // Baseline: with prediction at its default, the prefix "th" fills the bar with
        // suggestions.
        before.type("th");
        RecyclerView bar = before.service.mainlayout.findViewById(R.id.prediction);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(bar.getAdapter().getItemCount() > 0);

        PreferenceActivity_st screen = Robolectric.buildActivity(PreferenceActivity_st.class).setup().get();
        KeyboardHarness.idle();
        // The preference fragment is hosted in android.R.id.content.
        PreferenceFragment fragment = (PreferenceFragment) screen.getFragmentManager().findFragmentById(android.R.id.content);
        PreferenceScreen root = fragment.getPreferenceScreen();
        String[] keys = {"prefKeyPreview", "prefVibrate", "prefPrediction", "prefSound", "prefAutoComplate"};
        // Same order as keys; the loop checks both each preference's position and its default
        // state.
        boolean[] defaults = {true, false, true, true, false};
        assertEquals(5, root.getPreferenceCount());
        for (int i = 0; i < 5; i++) {
            CheckBoxPreference pref = (CheckBoxPreference) root.getPreference(i);
            assertEquals(keys[i], pref.getKey());
            assertEquals(keys[i], defaults[i], pref.isChecked());
        }

        ListView list = fragment.getView().findViewById(android.R.id.list);
        // List positions count header views first, so preference 2 (prefPrediction) sits at 2 plus
        // the header count; clicking it turns true into false.
        list.performItemClick(null, 2 + list.getHeaderViewsCount(), 0);
        assertFalse(((CheckBoxPreference) root.getPreference(2)).isChecked());
        assertFalse(prefs().getBoolean("prefPrediction", true));

        // A new harness, so the keyboard reads the changed preference when it is built.
        KeyboardHarness after = new KeyboardHarness(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        after.type("th");
        // Compared ignoring case, so "th" or "Th" both pass; nothing else may have replaced the
        // typed text.
        assertTrue(after.text(), "th".equalsIgnoreCase(after.text()));
        RecyclerView afterBar = after.service.mainlayout.findViewById(R.id.prediction);
        assertNotEquals(View.VISIBLE, afterBar.getVisibility());
        // With prediction off the bar is hidden and gets no adapter at all.
        assertNull(afterBar.getAdapter());
    }
}
