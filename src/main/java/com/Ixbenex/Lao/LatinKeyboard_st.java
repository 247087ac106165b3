/*
 * Builds a keyboard from an XML layout and remembers the enter key while the keys are created, so
 * that setImeOptions can later relabel it for the editor's action. Every key is made as a
 * LatinKey, which moves the cancel key's touch area. setImeOptions also records the outcome in the
 * static ad_will_show.
 */
package com.Ixbenex.Lao;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

public class LatinKeyboard_st extends Keyboard {
    /**
     * Static, so it is shared by every instance and reflects only the most recent setImeOptions
     * call on any of them.
     */
    public static Boolean ad_will_show=false;
    static final int KEYCODE_ENGLISH_SYMBOLS = -200;

    static final int KEYCODE_CHANGE = -100;
    static final int KEYCODE_ENGLISH = -15;
    static final int KEYCODE_ENGLISH_BACK = -12;
    static final int KEYCODE_ENGLISH_SHIFT = -11;

    static final int KEYCODE_URDU = -14;

    static final int KEYCODE_SETTING =-16;
    static final int KEYCODE_THEMES =-17;

    /**
     * Set from inside the base constructor, which calls createKeyFromXml. It must keep no
     * initializer, because an initializer would run after super() returns and reset it to null.
     */
    private Key mEnterKey;

    public LatinKeyboard_st(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);

    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y,
                                   XmlResourceParser parser) {
        Key key = new LatinKey(res, parent, x, y, parser);
        // If several keys have first code 10, the last one parsed becomes the enter key.
        if (key.codes[0] == 10) {
            mEnterKey = key;
        }

        return key;
    }

    /**
     * This looks at the ime options given by the current editor, to set the
     * appropriate label on the keyboard's enter key (if it has one).
     */
    void setImeOptions(Resources res, int options) {

        if (mEnterKey == null) {
            return;
        }
        // The no-enter-action flag is included in the mask, so when it is set the value matches no
        // case; for example, SEND combined with that flag lands in default and shows the next
        // icon.
        switch (options&(EditorInfo.IME_MASK_ACTION|EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            case EditorInfo.IME_ACTION_GO:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_go_key);
                ad_will_show=false;
                break;
            case EditorInfo.IME_ACTION_NEXT:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_next_key);
                ad_will_show=true;
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                mEnterKey.icon=res.getDrawable(R.mipmap.search);
                mEnterKey.label=null;
                ad_will_show=false;
                break;
            case EditorInfo.IME_ACTION_SEND:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_send_key);
                ad_will_show=true;
                break;
            default:
                mEnterKey.icon=res.getDrawable(R.mipmap.next);
                mEnterKey.label=null;
                ad_will_show=true;
                break;
        }
    }

    static class LatinKey extends Keyboard.Key {

        public LatinKey(Resources res, Keyboard.Row parent, int x, int y,
                        XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        @Override
        public boolean isInside(int x, int y) {
            // Shift the touch point up for the cancel key.
            if (this.codes[0] == Keyboard.KEYCODE_CANCEL) {
                // Testing y minus 10 moves the accepted range 10 px down, leaving aside edge
                // flags. With the key at y 200 and height 50, a touch at 255 counts and one at 205
                // does not.
                y -= 10;
            }

            // Pass the modified values to the original method.
            return super.isInside(x, y);
        }
    }
}
