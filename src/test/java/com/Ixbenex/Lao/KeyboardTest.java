/*
 * Drives Qwerttyboard_st through KeyboardHarness and checks the shown layout, the text that
 * reaches the field, the values stored in the default shared preferences, and the activities,
 * toasts and vibration it causes. The shown layout is found by comparing its key codes with those
 * of each xml in LAYOUTS. Stored values carry over between harnesses within one test, which is how
 * a later harness sees a language chosen earlier; english writes the language before a harness is
 * built.
 */
package com.Ixbenex.Lao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputType;
import android.text.Selection;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import github.ankushsachdeva.emojicon.EmojiconGridView;

/** The keyboard service: layouts, language, symbols, e-mail, Enter, long press, toolbar, feedback, ad strip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // the Enter icons are told apart by the resource they came from
public class KeyboardTest {
    private static final int TEXT = InputType.TYPE_CLASS_TEXT;
    private static final int NONE = EditorInfo.IME_ACTION_NONE;
    /**
     * layout returns the first xml whose codes match, so if two of these had the same code
     * sequence the earlier one would be reported.
     */
    private static final int[] LAYOUTS = {R.xml.qwerty_arb, R.xml.qwerty_arb_c, R.xml.arabic_email,
            R.xml.arabic_email2, R.xml.qwerty_eng, R.xml.qwerty_eng_c, R.xml.qwerty_eng_shift, R.xml.eng_email,
            R.xml.eng_c_email, R.xml.eng_shift_email, R.xml.symbols_arabic, R.xml.symbols_arabic2,
            R.xml.urdu_symbols, R.xml.symbols_eng, R.xml.symbols_eng2, R.xml.keypad_num, R.xml.qwerty_emoji};

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * The value must be written before the harness is built, because the service picks the
     * language up when input starts, as the second harness in
     * languageButtonSwitchesToEnglishAndPersists shows.
     */
    private static KeyboardHarness english(int inputType, int imeOptions) {
        prefs().edit().putInt("INPUT_LANGUAGE", 1).commit();
        return new KeyboardHarness(inputType, imeOptions);
    }

    private static List<Integer> codes(Keyboard keyboard) {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) codes.add(key.codes[0]);
        return codes;
    }

    /** The name of the xml whose keys the keyboard view shows now. */
    private static String layout(KeyboardHarness h) {
        // Only primary codes are compared, so labels and icons play no part; the Enter key's label
        // and icon are checked separately through key.
        List<Integer> shown = codes(h.service.mInputView.getKeyboard());
        for (int xml : LAYOUTS) {
            // Each candidate is built fresh from its xml with the service as context, and its
            // resource entry name, such as qwerty_eng, is returned.
            if (codes(new Keyboard(h.service, xml)).equals(shown)) return h.service.getResources().getResourceEntryName(xml);
        }
        // The fallback carries the shown codes into the assertion message.
        return "unknown " + shown;
    }

    /**
     * Returns the first key on the layout shown now whose primary code matches.
     */
    private static Keyboard.Key key(KeyboardHarness h, int code) {
        for (Keyboard.Key key : h.service.mInputView.getKeyboard().getKeys()) if (key.codes[0] == code) return key;
        throw new AssertionError("no key " + code);
    }

    private static void taps(KeyboardHarness h, int... codes) {
        for (int code : codes) h.tap(code);
    }

    // Job 10
    @Test
    public void laoKeysCommitAndShiftTogglesLayers() {
        KeyboardHarness h = new KeyboardHarness(TEXT, NONE);
        assertEquals("qwerty_arb", layout(h));
        // Each of the three code points is tapped on the base Lao layout; tap throws if that
        // layout lacks one.
        h.type("ກິນ");
        assertEquals("ກິນ", h.text());
        h.tap(-1);
        assertEquals("qwerty_arb_c", layout(h));
        h.tap(3793); // ໑ on the shifted layer: shift stays
        assertEquals("qwerty_arb_c", layout(h));
        h.tap(-1);
        assertEquals("qwerty_arb", layout(h));
        // After the second -1 the base layer is back, and 32 commits a space after ໑.
        h.tap(32);
        assertEquals("ກິນ໑ ", h.text());
    }

    @Test
    public void changeKeyIsOneShotAndMinus101Returns() {
        KeyboardHarness h = new KeyboardHarness(TEXT, NONE);
        // -100 shows the shifted layer for one key only: after ໜ the base layer returns, unlike
        // -1, which keeps the layer after ໑.
        h.tap(-100);
        assertEquals("qwerty_arb_c", layout(h));
        h.tap(3804); // ໜ
        assertEquals("qwerty_arb", layout(h));
        h.tap(3713); // ກ
        // -101 leaves the shifted layer whichever key opened it, -100 here and -1 below.
        taps(h, -100, -101);
        assertEquals("qwerty_arb", layout(h));
        taps(h, -1, -101);
        assertEquals("qwerty_arb", layout(h));
        // Layer keys commit nothing; only the two letters reach the field.
        assertEquals("ໜກ", h.text());
    }

    // Job 11
    @Test
    public void languageButtonSwitchesToEnglishAndPersists() {
        KeyboardHarness h = new KeyboardHarness(TEXT, NONE);
        Button button = h.service.mainlayout.findViewById(R.id.btn_switch_language);
        // The button names the other language: EN while Lao is shown, ລາວ while English is.
        assertEquals("EN", button.getText().toString());
        button.performClick();
        assertEquals("qwerty_eng", layout(h));
        assertEquals("ລາວ", button.getText().toString());
        // The default passed to getInt is the opposite of the expected value, so the check fails
        // if nothing was written.
        assertEquals(1, prefs().getInt("INPUT_LANGUAGE", 0));

        // A fresh harness starts in English because it reads the value stored just above.
        KeyboardHarness next = new KeyboardHarness(TEXT, NONE);
        assertEquals("qwerty_eng", layout(next));
        button = next.service.mainlayout.findViewById(R.id.btn_switch_language);
        assertEquals("ລາວ", button.getText().toString());
        button.performClick();
        assertEquals("qwerty_arb", layout(next));
        assertEquals("EN", button.getText().toString());
        assertEquals(0, prefs().getInt("INPUT_LANGUAGE", 1));
    }

    @Test
    public void autoCapitalOnlyAtTheStartOfAnEmptyField() {
        KeyboardHarness h = english(TEXT, NONE);
        // An empty field starts shifted, and the shift is released after the first letter, so hi
        // becomes Hi.
        assertTrue(h.service.mInputView.isShifted());
        h.type("hi");
        assertEquals("Hi", h.text());
        taps(h, -5, -5); // back to empty: the next letter is a capital again
        assertEquals("", h.text());
        h.type("ok");
        assertEquals("Ok", h.text());
    }

    @Test
    public void shiftIsOneShotCapsLockStaysAndMinus12Returns() {
        KeyboardHarness h = english(TEXT, NONE);
        h.tap(-1); // shift on the auto-capital turns it off
        assertEquals("qwerty_eng", layout(h));
        h.type("a");
        h.tap(-1);
        assertEquals("qwerty_eng_c", layout(h));
        h.type("B");
        assertEquals("qwerty_eng", layout(h));
        h.type("c");
        // -11 gives qwerty_eng_shift, which stays through both letters until -12.
        h.tap(-11);
        assertEquals("qwerty_eng_shift", layout(h));
        h.type("DE");
        assertEquals("qwerty_eng_shift", layout(h));
        h.tap(-12);
        assertEquals("qwerty_eng", layout(h));
        h.type("f");
        assertEquals("aBcDEf", h.text());
    }

    @Test
    public void languageKeysSwitchAndPersist() {
        KeyboardHarness h = new KeyboardHarness(TEXT, NONE);
        Button language = h.service.mainlayout.findViewById(R.id.btn_switch_language);
        // -15 and -14 do what the toolbar button does: switch the layout, store 1 or 0 and relabel
        // the button.
        h.tap(-15);
        assertEquals("qwerty_eng", layout(h));
        assertEquals(1, prefs().getInt("INPUT_LANGUAGE", 0));
        assertEquals("ລາວ", language.getText().toString());
        h.tap(-14);
        assertEquals("qwerty_arb", layout(h));
        assertEquals(0, prefs().getInt("INPUT_LANGUAGE", 1));
        assertEquals("EN", language.getText().toString());
    }

    // Job 12
    @Test
    public void symbolKeysReachTheirLayouts() {
        KeyboardHarness h = new KeyboardHarness(TEXT, NONE);
        h.tap(-2);
        assertEquals("symbols_arabic", layout(h));
        h.tap(8365); // ₭
        // A second -2 on symbols_arabic returns to the base Lao layer.
        h.tap(-2);
        assertEquals("qwerty_arb", layout(h));
        // From symbols_arabic, -800 reaches urdu_symbols, and -301 then leads to symbols_arabic2.
        taps(h, -2, -800);
        assertEquals("urdu_symbols", layout(h));
        h.tap(-301);
        assertEquals("symbols_arabic2", layout(h));
        // -100 from symbols_arabic2 shows qwerty_arb_c, and -402 on that layer leads back to
        // symbols_arabic2.
        h.tap(-100);
        assertEquals("qwerty_arb_c", layout(h));
        h.tap(-402);
        assertEquals("symbols_arabic2", layout(h));
        // After switching to English with -15, -200 opens symbols_eng; there -1 pages to
        // symbols_eng2 and -12 returns to qwerty_eng.
        taps(h, -100, -15, -200);
        assertEquals("symbols_eng", layout(h));
        h.tap(-1);
        assertEquals("symbols_eng2", layout(h));
        h.tap(-12);
        assertEquals("qwerty_eng", layout(h));
        assertEquals("₭", h.text());
    }

    @Test
    public void numberDateAndPhoneFieldsGetTheKeypad() {
        for (int type : new int[]{InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_PHONE}) {
            KeyboardHarness h = new KeyboardHarness(type, NONE);
            // Number and phone fields get the keypad even with Lao as the language.
            assertEquals("keypad_num", layout(h));
            h.type("12");
            assertEquals("12", h.text());
        }
        // Date fields get the keypad too, checked here with English stored.
        assertEquals("keypad_num", layout(english(InputType.TYPE_CLASS_DATETIME, NONE)));
    }

    // Job 13
    @Test
    public void emailFieldTypesAddressWithDomainKeys() {
        KeyboardHarness h = english(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, NONE);
        assertEquals("eng_email", layout(h));
        h.type("a@b");
        // -46 appends .com after the typed text.
        h.tap(-46);
        assertEquals("a@b.com", h.text());
        assertEquals(7, Selection.getSelectionStart(h.field.getText()));
        assertEquals(7, Selection.getSelectionEnd(h.field.getText()));
        // -53 appends .net the same way, at the cursor.
        h.tap(-53);
        assertEquals("a@b.com.net", h.text());
        // The web e-mail variation gets the same layout.
        assertEquals("eng_email", layout(english(TEXT | InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, NONE)));
    }

    @Test
    public void emailLayersFollowShiftCapsAndLanguage() {
        KeyboardHarness h = new KeyboardHarness(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, NONE);
        // With Lao as the language an e-mail field gets arabic_email, and its layers mirror the
        // letter layers: -1 toggles arabic_email2, and -100 lasts for one key.
        assertEquals("arabic_email", layout(h));
        h.tap(-1);
        assertEquals("arabic_email2", layout(h));
        h.tap(-1);
        assertEquals("arabic_email", layout(h));
        h.tap(-100);
        assertEquals("arabic_email2", layout(h));
        h.tap(3804);
        assertEquals("arabic_email", layout(h));
        // -15 keeps the e-mail form, giving eng_email, and -1 there gives eng_c_email for one
        // letter.
        h.tap(-15);
        assertEquals("eng_email", layout(h));
        h.tap(-1);
        assertEquals("eng_c_email", layout(h));
        h.type("A");
        assertEquals("eng_email", layout(h));
        // -11 gives eng_shift_email until -12, and -14 returns to arabic_email.
        h.tap(-11);
        assertEquals("eng_shift_email", layout(h));
        h.type("B");
        h.tap(-12);
        assertEquals("eng_email", layout(h));
        h.tap(-14);
        assertEquals("arabic_email", layout(h));
        assertEquals("ໜAB", h.text());
    }

    // Job 16
    @Test
    public void enterFollowsTheFieldsAction() {
        // Each row pairs a field action with the Enter label it should show; null means no label
        // and the search icon instead.
        Object[][] cases = {{EditorInfo.IME_ACTION_GO, "Go"}, {EditorInfo.IME_ACTION_NEXT, "Next"},
                {EditorInfo.IME_ACTION_SEND, "Send"}, {EditorInfo.IME_ACTION_SEARCH, null}};
        for (Object[] c : cases) {
            int action = (Integer) c[0];
            KeyboardHarness h = new KeyboardHarness(TEXT, action);
            List<Integer> done = new ArrayList<>();
            // The listener records each action id, so a single entry equal to the field's action
            // shows that Enter sent that action exactly once.
            h.field.setOnEditorActionListener((v, id, e) -> done.add(id));
            Keyboard.Key enter = key(h, 10);
            assertEquals(c[1], enter.label == null ? null : enter.label.toString());
            // 0 stands for no icon, which is what a labeled key should have.
            assertEquals(c[1] == null ? R.mipmap.search : 0, enter.icon == null ? 0 : shadowOf(enter.icon).getCreatedFromResId());
            h.type("ກ");
            h.tap(10);
            assertEquals(List.of(action), done);
            // Enter sent an action and no newline, so the text stays ກ.
            assertEquals("ກ", h.text());
        }
        // With no action, the key shows the next icon and no label.
        KeyboardHarness h = new KeyboardHarness(TEXT, NONE);
        Keyboard.Key enter = key(h, 10);
        assertNull(enter.label);
        assertEquals(R.mipmap.next, shadowOf(enter.icon).getCreatedFromResId());
    }

    /** Fails without the onStartInput fix: the e-mail layouts never got the field's action. */
    @Test
    public void enterOnAnEmailFieldFollowsItsAction() {
        // An e-mail field with NEXT also gets a labeled Enter that sends NEXT.
        KeyboardHarness h = new KeyboardHarness(TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                EditorInfo.IME_ACTION_NEXT);
        List<Integer> done = new ArrayList<>();
        h.field.setOnEditorActionListener((v, id, e) -> done.add(id));
        assertEquals("Next", key(h, 10).label.toString());
        h.tap(10);
        assertEquals(List.of(EditorInfo.IME_ACTION_NEXT), done);
    }

    /** Keys that come before the editor reports the cursor still commit each word once. */
    @Test
    public void markEnterAndEmojiEndTheWordBeingComposed() {
        // onKey is called directly, so no onUpdateSelection arrives between keys; the multi-line
        // field takes the newline as text. Every char here is in the BMP, so each char equals its
        // code point.
        KeyboardHarness h = new KeyboardHarness(TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, NONE);
        for (int c : "ກິນ\nກ".toCharArray()) h.service.onKey(c, new int[] {c});
        assertEquals("ກິນ\nກ", h.text());
        h.service.mainlayout.findViewById(R.id.btn_insert_emoticon).performClick();
        ((EmojiconGridView) ((ViewGroup) h.service.popup.getContentView()).getChildAt(0)).performItemClick(null, 0, 0);
        h.service.onKey('ກ', new int[] {'ກ'});
        // Each key's text appears once and in order, even though the service never heard where the
        // cursor was.
        assertEquals("ກິນ\nກ\uD83D\uDE00ກ", h.text());
    }

    // Job 17
    @Test
    public void longPressSendsSubstituteAndHintsAreDrawn() {
        KeyboardHarness h = english(TEXT, NONE);
        h.type("a");
        Keyboard.Key q = key(h, 'q');
        // A long press on q commits 1 and reports it as handled; on -5 it returns false and adds
        // nothing, so with the auto-capital the text is A1.
        assertTrue(h.service.mInputView.onLongPress(q));
        assertFalse(h.service.mInputView.onLongPress(key(h, -5)));
        assertEquals("A1", h.text());

        List<String> hints = new ArrayList<>();
        List<Float> xs = new ArrayList<>();
        // onDraw is called with a recording Canvas to collect each hint and its x.
        h.service.mInputView.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                hints.add(text);
                xs.add(x);
            }
        });
        int at = hints.indexOf("1");
        assertTrue(hints.toString(), at >= 0);
        // The hint sits 5 px right of the key's center: with q.x at 0 and a width of 63, integer
        // width / 2 is 31, so x is 36.
        assertEquals(q.x + q.width / 2 + 5, xs.get(at), 0.01);
    }

    // Job 19
    @Test
    public void toolbarOpensSettingsThemesAndMicToast() {
        KeyboardHarness h = new KeyboardHarness(TEXT, NONE);
        Application app = RuntimeEnvironment.getApplication();
        h.service.mainlayout.findViewById(R.id.btn_settings).performClick();
        assertEquals(Settings_Act.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        h.service.mainlayout.findViewById(R.id.btn_theme).performClick();
        assertEquals(ThemeActivty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // With no voice input method listed, the mic shows a toast once the looper runs.
        h.service.mainlayout.findViewById(R.id.mic).performClick();
        KeyboardHarness.idle();
        assertEquals("Sorry! \nThis device dos'nt support Voice Typing!", ShadowToast.getTextOfLatestToast());

        // Clearing the toasts first lets the null check below prove that the second tap shows
        // none.
        ShadowToast.reset();
        InputMethodInfo voice = new InputMethodInfo("com.google.android.voicesearch", "com.google.android.voicesearch.ime.VoiceInputMethodService", "Voice", null);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The voice service is registered as both installed and enabled.
        shadowOf(imm).setInputMethodInfoList(List.of(voice));
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(voice));
        // With no window token here, the platform's setInputMethod writes the default IME itself.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_SECURE_SETTINGS);
        h.service.mainlayout.findViewById(R.id.mic).performClick();
        KeyboardHarness.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        // The mic tap switches the default input method to the voice service's id.
        assertEquals(voice.getId(), Settings.Secure.getString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
    }

    // Job 20
    @Test
    public void keyPressVibratesOnlyWhenPreferred() {
        KeyboardHarness h = new KeyboardHarness(TEXT, NONE);
        Vibrator vibrator = (Vibrator) h.service.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibrate preference is off by default, so a key press does not vibrate.
        h.tap(3713);
        assertFalse(shadowOf(vibrator).isVibrating());
        prefs().edit().putBoolean("prefVibrate", true).commit();
        // The preference is read at each key press: the same harness vibrates once it is set.
        h.tap(3713);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    // Job 21
    @Test
    public void adStripHidesWhenTheAdFailsAndForGoogleApps() {
        KeyboardHarness h = new KeyboardHarness(TEXT, NONE);
        // The harness constructor already idled the looper, so the ad attempt has failed and both
        // the strip and its progress view are hidden.
        assertEquals(View.GONE, h.service.mainlayout.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals(View.GONE, h.service.mainlayout.findViewById(R.id.progress_layout).getVisibility());

        h.service.setInputView(h.service.onCreateInputView());
        h.service.onStartInputView(h.info, false);
        // Restarting the input view shows the strip at once; idling runs the failed load, which
        // hides it again.
        assertEquals(View.VISIBLE, h.service.mainlayout.findViewById(R.id.fl_adplaceholder).getVisibility());
        KeyboardHarness.idle();
        assertEquals(View.GONE, h.service.mainlayout.findViewById(R.id.fl_adplaceholder).getVisibility());

        // For this target package the strip stays hidden without any idle, so it is never shown.
        h.info.packageName = "com.android.chrome";
        h.service.setInputView(h.service.onCreateInputView());
        h.service.onStartInputView(h.info, false);
        assertEquals(View.GONE, h.service.mainlayout.findViewById(R.id.fl_adplaceholder).getVisibility());
        assertEquals(View.GONE, h.service.mainlayout.findViewById(R.id.progress_layout).getVisibility());
    }
}
