/*
 * Checks word prediction from end to end. A KeyboardHarness types letters, and bar reads the words
 * shown in the suggestion list of the keyboard view once that view has been laid out. The
 * dictionary test takes the Dictionary_st singleton out of sInstance and puts it back in a finally
 * block, so other tests still get the shared instance. The case test calls
 * StringUtil_st.normalizeWordCasePreserve directly, with typed prefixes and dictionary words.
 */
package com.Ixbenex.Lao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 14: word prediction through the keyboard, and the dictionary and case rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class PredictionTest {

    /** Lays the keyboard out and returns the words its suggestion bar shows, none when hidden. */
    static List<String> bar(KeyboardHarness k) {
        RecyclerView list = k.service.mainlayout.findViewById(R.id.prediction);
        List<String> words = new ArrayList<>();
        // A hidden bar returns an empty list before any layout runs, so password fields and the
        // state after a commit read as no suggestions.
        if (list.getVisibility() != View.VISIBLE) return words;
        View root = k.service.mainlayout;
        // RecyclerView adds its row views during layout, so without this measure and layout the
        // loop below would find no children. The width is fixed at 1080 pixels and the height is
        // capped at 2000.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            words.add(((TextView) list.getChildAt(i).findViewById(R.id.words)).getText().toString());
        }
        return words;
    }

    @Test
    public void englishLettersShowCompletionsAndTappingOneCommitsIt() {
        // INPUT_LANGUAGE is written before the harness is built, so the keyboard starts with the
        // setting that the completions below depend on.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("INPUT_LANGUAGE", 1).commit();
        KeyboardHarness k = new KeyboardHarness(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
        k.type("th"); // auto-capital at the start of the field
        // The suggestions are capitalised because the field auto-capitalised the prefix to "Th",
        // following the rule in suggestionTakesTheCaseOfTheTypedWord.
        assertEquals(Arrays.asList("The", "That", "They", "This", "There"), bar(k));
        k.tap('e');
        assertEquals(Arrays.asList("The", "They", "There", "Their", "Then"), bar(k));
        // Tapping -5 drops the last letter, and the bar goes back to the five words for "Th".
        k.tap(-5);
        assertEquals("Th", k.text());
        assertEquals(Arrays.asList("The", "That", "They", "This", "There"), bar(k));
        RecyclerView list = k.service.mainlayout.findViewById(R.id.prediction);
        // Clicking the second row picks "That". After reportSelection, the field holds that word
        // plus a space and the bar is hidden.
        list.getChildAt(1).findViewById(R.id.words).performClick();
        k.reportSelection();
        assertEquals("That ", k.text());
        assertEquals(Collections.emptyList(), bar(k));
        k.type("th "); // auto-completion is off: space keeps the word as typed
        assertEquals("That th ", k.text());

        // A password field gets no suggestions, even after the language keys write their preference.
        KeyboardHarness p = new KeyboardHarness(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                EditorInfo.IME_ACTION_NONE);
        p.type("th");
        assertEquals(Collections.emptyList(), bar(p));
        p.tap(-14);
        p.tap(-15);
        p.type("e");
        // The field still auto-capitalised "th", so in a password field only suggestions are
        // switched off, not the typing rules.
        assertEquals("The", p.text());
        assertEquals(Collections.emptyList(), bar(p));
        // The web password variation is a different InputType flag from the plain password
        // variation, so it is checked separately.
        KeyboardHarness web = new KeyboardHarness(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
                EditorInfo.IME_ACTION_NONE);
        web.type("th");
        assertEquals(Collections.emptyList(), bar(web));
    }

    /**
     * Builds an in-memory dictionary source in UTF-8 with one word per line.
     */
    static InputStream words(String... lines) {
        return new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void dictionaryLoadsOnceAndCompletesByPrefixMostFrequentFirst() throws Exception {
        // The shared instance is saved and cleared, so the getInstance call below has to load from
        // the given stream.
        Object shared = ReflectionHelpers.getStaticField(Dictionary_st.class, "sInstance");
        ReflectionHelpers.setStaticField(Dictionary_st.class, "sInstance", null);
        try {
            Dictionary_st d = Dictionary_st.getInstance(words("bathe", "the", "then", "they", "a", "them", "there", "these"));
            // A second getInstance call returns the same object without reading its stream: "thy"
            // is three bytes, and all three are still available afterwards.
            InputStream unread = words("thy");
            assertSame(d, Dictionary_st.getInstance(unread));
            assertEquals(3, unread.available());
            // prefix only ("bathe" is out), in file order, cut at five
            assertEquals(Arrays.asList("the", "then", "they", "them", "there"), d.complete("the"));
            // A full word counts as its own prefix.
            assertEquals(Arrays.asList("then"), d.complete("then"));
            // "thy" was only in the stream that was never read, so the dictionary doesn't know it.
            assertEquals(Collections.emptyList(), d.complete("thy"));
            // Clearing one returned list doesn't change what the next call for the same prefix
            // returns.
            List<String> first = d.complete("they");
            first.clear();
            assertEquals(Arrays.asList("they"), d.complete("they"));
        } finally {
            ReflectionHelpers.setStaticField(Dictionary_st.class, "sInstance", shared);
        }
    }

    @Test
    public void suggestionTakesTheCaseOfTheTypedWord() {
        // A prefix of two or more capitals makes the whole word upper case. A single leading
        // capital, as in "H" or "He", capitalises only the first letter. A lowercase first letter
        // keeps the dictionary form, even when a later letter is a capital, as in "hE".
        assertEquals("HELLO", StringUtil_st.normalizeWordCasePreserve("HE", "hello"));
        assertEquals("Hello", StringUtil_st.normalizeWordCasePreserve("H", "hello"));
        assertEquals("Hello", StringUtil_st.normalizeWordCasePreserve("He", "hello"));
        assertEquals("hello", StringUtil_st.normalizeWordCasePreserve("he", "hello"));
        assertEquals("hello", StringUtil_st.normalizeWordCasePreserve("hE", "hello"));
        // Words in a script without case, such as Lao, and words that begin with digits come back
        // unchanged.
        assertEquals("ສະບາຍດີ", StringUtil_st.normalizeWordCasePreserve("ສະບ", "ສະບາຍດີ"));
        assertEquals("123go", StringUtil_st.normalizeWordCasePreserve("12", "123go"));
    }
}
