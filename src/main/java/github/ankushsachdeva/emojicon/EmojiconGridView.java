/*
 * Turns a table of code points into emoji strings once, in the constructor, and shows them through
 * an ArrayAdapter in an eight-column grid. A tap's position indexes the same array, and the string
 * found there is wrapped in an Emojicon and handed to the listener. The listener must be set
 * before the first tap, because the click handler calls it without a null check.
 */
package github.ankushsachdeva.emojicon;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.Ixbenex.Lao.R;

import github.ankushsachdeva.emojicon.emoji.Emojicon;

/**
 * Grid of a fixed set of common emoji; reports the tapped one to its listener.
 */
public class EmojiconGridView extends GridView {

    /**
     * Grid position equals index here; Character.toChars gives a surrogate pair for values above
     * 0xFFFF, so most entries become two-char strings while 0x2B50 becomes one.
     */
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F602, 0x1F603, 0x1F604, 0x1F605, 0x1F609, 0x1F60A, 0x1F60D,
            0x1F618, 0x1F60E, 0x1F914, 0x1F610, 0x1F644, 0x1F62D, 0x1F622, 0x1F621,
            0x1F631, 0x1F634, 0x1F607, 0x1F601, 0x1F44D, 0x1F44E, 0x1F44F, 0x1F64F,
            0x1F44B, 0x1F4AA, 0x1F495, 0x1F494, 0x1F525, 0x1F389, 0x2B50, 0x1F339
    };

    private OnEmojiconClickedListener onEmojiconClickedListener;

    public EmojiconGridView(Context context) {
        super(context);
        final String[] emojis = new String[CODE_POINTS.length];
        for (int i = 0; i < CODE_POINTS.length; i++) {
            emojis[i] = new String(Character.toChars(CODE_POINTS[i]));
        }
        // 32 entries in 8 columns fill 4 rows.
        setNumColumns(8);
        // An ArrayAdapter given only a layout id needs emoji_cell to be a TextView at its root.
        setAdapter(new ArrayAdapter<String>(context, R.layout.emoji_cell, emojis));
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEmojiconClickedListener.onEmojiconClicked(new Emojicon(emojis[position]));
            }
        });
    }

    public void setOnEmojiconClickedListener(OnEmojiconClickedListener listener) {
        onEmojiconClickedListener = listener;
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }

}
