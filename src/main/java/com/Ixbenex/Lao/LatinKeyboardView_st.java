/*
 * Extends the platform keyboard view with two kinds of per-key extras: a long press on certain
 * keys sends a fixed replacement key code to the action listener instead of the base long-press
 * handling, and each redraw paints a small hint character near the top of certain keys. Keys are
 * picked first by their primary code, then by their exact label text. The hint colour comes from a
 * theme number read from default shared preferences on every draw. The long-press table and the
 * hint table are separate chains of branches, so changing what a key sends on long press does not
 * change its drawn hint.
 */
package com.Ixbenex.Lao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.util.List;

public class LatinKeyboardView_st extends KeyboardView {
    static final int KEYCODE_ALLEMOJI =-999;
    /**
     * Code passed to the listener when the cancel key is long-pressed; KEYCODE_CHANGE below holds
     * the same value.
     */
    static final int KEYCODE_OPTIONS = -100;
    static final int KEYCODE_ENGLISH = -15;
    static final int KEYCODE_ENGLISH_BACK = -12;
    static final int KEYCODE_ENGLISH_SHIFT = -11;
    static final int KEYCODE_URDU = -14;
    static final int KEYCODE_URDU_SHIFT = -800;
    static final int KEYCODE_SMEMOJI =-301;
    static final int KEYCODE_SETTING =-16;
    static final int KEYCODE_ASSENDING =-402;
    static final int KEYCODE_EMOJI =-300;
    static final int KEYCODE_THEMES =-17;
    static final int KEYCODE_ads =-15;
    static final int KEYCODE_CHANGE = -100;
    static final int KEYCODE_ENGLISH_SYMBOLS =-200;

    /**
     * Looked up again at the start of every onDraw, so a theme number saved elsewhere shows up on
     * the next redraw without any refresh call here.
     */
    private SharedPreferences mSharedPreferences;

    public LatinKeyboardView_st(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatinKeyboardView_st(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Narrows the base keyboard with a cast, so if a keyboard of any other Keyboard type is set on
     * this view, this call (and so onDraw) throws ClassCastException.
     */
    @Override
    public LatinKeyboard_st getKeyboard() {
        return (LatinKeyboard_st)super.getKeyboard();
    }

    /**
     * Returning true after sending a replacement tells the base view the long press is handled, so
     * its own handling, such as opening a popup keyboard, is skipped. The replacement goes through
     * onKey with null key codes, the same path as a normal key press. A key with a null label
     * skips every branch. Any key not matched by code or label falls through to the base
     * implementation.
     */
    @Override
    protected boolean onLongPress(Keyboard.Key key) {
        if(key.label != null) {
            // The code branches run before the label branches, so a key whose primary code matches
            // here never reaches a label test. Only codes[0] is tested, so a key defined with
            // several codes is judged by its first one.
            if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
                getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
                return true;
            }
            else if (key.codes[0] == 3378) {
                getOnKeyboardActionListener().onKey(3426, null);
                return true;
            }
            else if (key.codes[0] == 3375) {
                getOnKeyboardActionListener().onKey(3340, null);
                return true;
            }
            else if (key.codes[0] == 3383) {
                getOnKeyboardActionListener().onKey(3427, null);
                return true;
            }
            else if (key.codes[0] == 3384) {
                getOnKeyboardActionListener().onKey(3425, null);
                return true;
            }
            else if (key.codes[0] == 3368) {
                getOnKeyboardActionListener().onKey(3369, null);
                return true;
            }
            else if (key.codes[0] == 3377) {
                getOnKeyboardActionListener().onKey(3396, null);
                return true;
            }
            else if (key.codes[0] == 3364) {
                getOnKeyboardActionListener().onKey(3386, null);
                return true;
            }
            else if (key.codes[0] == 3376) {
                getOnKeyboardActionListener().onKey(3424, null);
                return true;
            }
            else if (key.codes[0] == 3370) {
                getOnKeyboardActionListener().onKey(3389, null);
                return true;
            }
            else if (key.codes[0] == 3404) {
                getOnKeyboardActionListener().onKey(3415, null);
                return true;
            }
            else if (key.codes[0] == 3436) {
                getOnKeyboardActionListener().onKey(3455, null);
                return true;
            }
            else if (key.codes[0] == 3433) {
                getOnKeyboardActionListener().onKey(3406, null);
                return true;
            }
            else if (key.label.equals("q")) {
                getOnKeyboardActionListener().onKey(49, null);
                return true;

            } else if (key.label.equals("w")) {
                getOnKeyboardActionListener().onKey(50, null);
                return true;

            } else if (key.label.equals("e")) {
                getOnKeyboardActionListener().onKey(51, null);
                return true;

            } else if (key.label.equals("r")) {
                getOnKeyboardActionListener().onKey(52, null);
                return true;

            } else if (key.label.equals("t")) {
                getOnKeyboardActionListener().onKey(53, null);
                return true;

            } else if (key.label.equals("y")) {
                getOnKeyboardActionListener().onKey(54, null);
                return true;

            } else if (key.label.equals("u")) {
                getOnKeyboardActionListener().onKey(55, null);
                return true;

            } else if (key.label.equals("i")) {
               getOnKeyboardActionListener().onKey(56, null);
                return true;

            } else if (key.label.equals("o")) {
                getOnKeyboardActionListener().onKey(57, null);
                return true;

            } else if (key.label.equals("p")) {
                getOnKeyboardActionListener().onKey(48, null);
                return true;
            } else if (key.label.equals("a")) {
                getOnKeyboardActionListener().onKey(64, null);
                return true;

            } else if (key.label.equals("s")) {
                getOnKeyboardActionListener().onKey(35, null);
                return true;

            } else if (key.label.equals("d")) {
                getOnKeyboardActionListener().onKey(38, null);
                return true;

            } else if (key.label.equals("f")) {
                getOnKeyboardActionListener().onKey(42, null);
                return true;

            } else if (key.label.equals("g")) {
                getOnKeyboardActionListener().onKey(45, null);
                return true;

            } else if (key.label.equals("h")) {
                getOnKeyboardActionListener().onKey(43, null);
                return true;

            } else if (key.label.equals("j")) {
                getOnKeyboardActionListener().onKey(61, null);
                return true;

            } else if (key.label.equals("k")) {
                 getOnKeyboardActionListener().onKey(40, null);
                return true;

            } else if (key.label.equals("l")) {
               getOnKeyboardActionListener().onKey(41, null);
                return true;

            } else if (key.label.equals("z")) {
                getOnKeyboardActionListener().onKey(95, null);
                return true;
            } else if (key.label.equals("x")) {
                getOnKeyboardActionListener().onKey(36, null);
                return true;

            } else if (key.label.equals("c")) {
                getOnKeyboardActionListener().onKey(34, null);
                return true;

            } else if (key.label.equals("v")) {
                getOnKeyboardActionListener().onKey(39, null);
                return true;

            } else if (key.label.equals("b")) {
                getOnKeyboardActionListener().onKey(58, null);
                return true;

            } else if (key.label.equals("n")) {
                getOnKeyboardActionListener().onKey(59, null);
                return true;

            } else if (key.label.equals("m")) {
                getOnKeyboardActionListener().onKey(47, null);
                return true;
            }

        }
        // Reached for keys with no label, or whose code and label match none of the branches
        // above.
        return super.onLongPress(key);

    }


    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        // The base view draws the keys first, so the hints painted below land on top of them.
        super.onDraw(canvas);
        // Allocating a Paint on every frame is what the DrawAllocation lint suppression above
        // covers.
        Paint paint = new Paint();
        // With right alignment the x passed to drawText is where the text ends, so each hint
        // extends leftward from a point just right of the key's centre.
        paint.setTextAlign(Paint.Align.RIGHT);
        // Hint size comes from its own dimension resource in pixels, separate from the key label
        // size.
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size));
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // A missing preference reads as theme 0, which falls in the grey group below.
        int mtheme = mSharedPreferences.getInt(getResources().getString(R.string.theme_pref), 0);

        // Themes listed here get grey hints and every other theme number gets white; for example,
        // theme 5 gives white while theme 6 gives grey.
        if (mtheme==0||mtheme==3||mtheme==4||mtheme==6||mtheme==9||mtheme==11||mtheme==12) {
            paint.setColor(Color.GRAY);
        } else {
                paint.setColor(Color.WHITE);
        }
        // Key positions come from the current keyboard model, so hints follow whatever layout is
        // set on this view.
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        float bottom_padding;
            // Added to the key's top edge to place the text baseline, so a larger value moves the
            // hints lower inside the key.
            bottom_padding = getResources().getDimensionPixelSize(R.dimen.dp13);
        // Draw the long-press alternative as a hint in the key's corner
        for (Keyboard.Key key : keys) {

           // Keys without a label, such as icon-only keys, get no hint.
           if(key.label == null)
           {
               continue;
           }

          else if (key.label.toString().equals("\u0d32")) {
              // These labels are compared through toString(), so any CharSequence label with the
              // same characters matches. The hint ends 10 px right of the key centre: for a key at
              // x 100 with width 80, that is 100 + 40 + 10 = 150. With an odd width, integer
              // division drops the half pixel.
              canvas.drawText("\u0d62", key.x + key.width / 2 + 10, key.y + bottom_padding, paint);
           }
           else if(key.label.toString().equals("\u0d2f")) {

               canvas.drawText("\u0d0c" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d37")) {

               canvas.drawText("\u0d63" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d38")) {

               canvas.drawText("\u0d61" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d28")) {

               canvas.drawText("\u0d29" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d31")) {

               canvas.drawText("\u0d44" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d24")) {

               canvas.drawText("\u0d3a" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d30")) {

               canvas.drawText("\u0d60" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d2a")) {

               canvas.drawText("\u0d3d" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d4c")) {

               canvas.drawText("\u0d57" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d6c")) {

               canvas.drawText("\u0d7f" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           } else if(key.label.toString().equals("\u0d69")) {

               canvas.drawText("\u0d4e" , key.x + key.width / 2 + 10, key.y + bottom_padding, paint);

           }
          else  if (key.label.equals("q")) {
                // Latin labels use a 5 px offset instead, so the same key at x 100 with width 80
                // ends its hint at 145 rather than 150.
                canvas.drawText("1", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("e ")) {
                // A label with a trailing space, such as "e ", is distinct from the bare letter
                // and gets an accented hint instead of a digit. Every test is an exact match, so
                // the order of these branches does not change which one fires.
                canvas.drawText("ē", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("w")) {
                canvas.drawText("2", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("e")) {
                canvas.drawText("3", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("r")) {
                canvas.drawText("4", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("t")) {
                canvas.drawText("5", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("y")) {
                canvas.drawText("6", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("u")) {
                canvas.drawText("7", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("i")) {
                canvas.drawText("8", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("o")) {
                canvas.drawText("9", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("p")) {
                // The bare "p" key shows 0, completing the digits drawn across q through p.
                canvas.drawText("0", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("a")) {
                canvas.drawText("@", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("s")) {
                canvas.drawText("#", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("d")) {
                canvas.drawText("&", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("f")) {
                canvas.drawText("*", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("g")) {
                canvas.drawText("-", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("h")) {
               canvas.drawText("+", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("j")) {
                canvas.drawText("=", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("k")) {
                canvas.drawText("(", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("l")) {
                canvas.drawText(")", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("z")) {
                canvas.drawText("_", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("x")) {
                canvas.drawText("$", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("c")) {
                canvas.drawText("\"", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("v")) {
                canvas.drawText("'", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("b")) {
                canvas.drawText(":", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("n")) {
               canvas.drawText(";", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("m")) {
               canvas.drawText("/", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("u ")) {
                canvas.drawText("ū", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("i ")) {
                canvas.drawText("ì", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("o ")) {
                canvas.drawText("ó", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("a ")) {
                canvas.drawText("ã", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("c ")) {
                canvas.drawText("č", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("n ")) {
                canvas.drawText("ñ", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            /////////////////uper key
            } else if (key.label.equals("E ")) {
                // Uppercase hints exist only for these spaced labels; a bare uppercase letter such
                // as "Q" matches no branch and gets no hint.
                canvas.drawText("Ë", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("U ")) {
                canvas.drawText("Ū", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("I ")) {
                canvas.drawText("Ì", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("O ")) {
                canvas.drawText("Ó", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("A ")) {
                canvas.drawText("Á", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("C ")) {
                canvas.drawText("Č", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            } else if (key.label.equals("N ")) {
                canvas.drawText("Ñ", key.x + key.width / 2 + 5, key.y + bottom_padding, paint);
            }
        }

    }
}
