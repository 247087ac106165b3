/*
 * Drives the emoji popup through the views it builds: child 0 of the content is the grid, child 1
 * the row holding the ABC button first and backspace second. Emoji picked in the grid and on the
 * emoji key layout both reach the field, and backspace takes away a whole emoji.
 */
package com.Ixbenex.Lao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import github.ankushsachdeva.emojicon.EmojiconGridView;
import github.ankushsachdeva.emojicon.EmojiconsPopup;

/** Job 15: the emoji popup and the emoji layout commit emoji; the popup's backspace deletes. */
@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    @Test
    public void emojiPopupAndLayoutCommitEmoji() {
        KeyboardHarness k = new KeyboardHarness(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);

        k.service.mainlayout.findViewById(R.id.btn_insert_emoticon).performClick();
        EmojiconsPopup popup = k.service.popup;
        assertTrue(popup.isShowing());
        ViewGroup content = (ViewGroup) popup.getContentView();
        EmojiconGridView grid = (EmojiconGridView) content.getChildAt(0);
        // A null view is enough, since the grid's listener uses only the position.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 28, 28);
        // Grid taps bypass KeyboardHarness.tap, so the new cursor has to be reported by hand.
        k.reportSelection();
        assertEquals("\uD83D\uDE00\uD83D\uDD25", k.text()); // grinning face, fire
        ViewGroup buttons = (ViewGroup) content.getChildAt(1);
        buttons.getChildAt(1).performClick(); // backspace
        // Runs queued main-looper work so the delete has reached the field before it is read.
        KeyboardHarness.idle();
        k.reportSelection();
        // One backspace removes both chars of the surrogate pair, not half of it.
        assertEquals("\uD83D\uDE00", k.text());
        buttons.getChildAt(0).performClick(); // ABC
        assertFalse(popup.isShowing());

        k.tap(-300);
        k.tap(0x1F602); // face with tears of joy, on the emoji layout only
        assertEquals("\uD83D\uDE00\uD83D\uDE02", k.text());
    }
}
