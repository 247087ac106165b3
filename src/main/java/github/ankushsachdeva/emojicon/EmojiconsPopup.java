package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Popup shown over the keyboard with a grid of emoji, a button back to the letters and a
 * backspace button. Its views are built in code.
 */
public class EmojiconsPopup extends PopupWindow {

    private final View rootView;
    private final EmojiconGridView gridView;
    private OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;
    private OnSoftKeyboardOpenCloseListener onSoftKeyboardOpenCloseListener;

    public EmojiconsPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;

        // Child order is fixed: grid at 0 and button row at 1, with ABC before backspace in that
        // row. Tests reach them by index.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Opaque, since the caller clears the popup's own background.
        layout.setBackgroundColor(Color.parseColor("#ECEFF1"));
        gridView = new EmojiconGridView(context);
        // Height 0 with weight 1 gives the grid all the space the button row leaves.
        layout.addView(gridView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout bottomRow = new LinearLayout(context);
        // The popup covers the whole keyboard, so it needs its own way back to the letters.
        Button abcButton = new Button(context);
        abcButton.setText("ABC");
        abcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the popup, which showAtBottom can show again.
                dismiss();
            }
        });
        // Width 0 and weight 1 on both buttons split the row in halves.
        bottomRow.addView(abcButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button backspaceButton = new Button(context);
        backspaceButton.setText("\u232B");
        backspaceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws NullPointerException if no backspace listener was set.
                onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(v);
            }
        });
        bottomRow.addView(backspaceButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(bottomRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
    }

    /**
     * Sizes the popup to the keyboard: full width, as high as the root view.
     */
    public void setSizeForSoftKeyboard() {
        // Reads the root view's height at call time. Before layout that height is 0, so call this
        // after the root view is laid out.
        setSize(ViewGroup.LayoutParams.MATCH_PARENT, rootView.getHeight());
    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void showAtBottom() {
        // Anchored to the root view's window, at its bottom edge with no offset.
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void setOnEmojiconClickedListener(EmojiconGridView.OnEmojiconClickedListener listener) {
        gridView.setOnEmojiconClickedListener(listener);
    }

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        onEmojiconBackspaceClickedListener = listener;
    }

    /**
     * Kept for callers; the popup lives inside the keyboard, so it never sees the keyboard open or
     * close and never calls this listener.
     */
    public void setOnSoftKeyboardOpenCloseListener(OnSoftKeyboardOpenCloseListener listener) {
        onSoftKeyboardOpenCloseListener = listener;
    }

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    public interface OnSoftKeyboardOpenCloseListener {
        void onKeyboardOpen(int keyBoardHeight);

        void onKeyboardClose();
    }

}
