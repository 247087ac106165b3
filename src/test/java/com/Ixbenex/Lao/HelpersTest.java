/*
 * Checks three helpers on their own, each with the Robolectric application as context.
 * SessionManager stores string lists and maps under keys. MyBounceInterpolator_st rises from 0,
 * goes past 1 and settles near 1. TextProgressBar draws its text once.
 */
package com.Ixbenex.Lao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.Ixbenex.Lao.Utils.SessionManager;
import com.Ixbenex.Lao.Utils.TextProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The helpers that no screen calls yet behave as written (job 22). */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void sessionManagerStoresListsAndMaps() {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.saveArray(new ArrayList<>(Arrays.asList("a", "b", "c")), "words"));
        // A second save under the same key replaces the list rather than adding to it, so only x
        // is loaded back.
        session.saveArray(new ArrayList<>(Arrays.asList("x")), "words");
        assertEquals(Arrays.asList("x"), session.loadArray("words"));
        // An unknown key yields an empty list, not null.
        assertTrue(session.loadArray("unknown").isEmpty());

        Map<String, String> map = new HashMap<>();
        map.put("lo", "Lao");
        map.put("en", "English");
        session.saveMap(map, "languages");
        // Map equality compares entries, so the order in which the map is stored or read does not
        // matter.
        assertEquals(map, session.loadMap("languages"));
        assertTrue(session.loadMap("missing").isEmpty());
    }

    @Test
    public void bounceInterpolatorStartsAtZeroOvershootsAndSettles() {
        MyBounceInterpolator_st bounce = new MyBounceInterpolator_st(0.2, 20);
        assertEquals(0f, bounce.getInterpolation(0f), 1e-6);
        float peak = 0;
        for (float t = 0; t <= 1; t += 0.01f) {
            peak = Math.max(peak, bounce.getInterpolation(t));
        }
        // A sample above 1 shows that the curve overshoots before it settles.
        assertTrue(peak > 1f);
        assertEquals(1f, bounce.getInterpolation(1f), 0.01);
    }

    @Test
    public void textProgressBarDrawsItsLabel() {
        TextProgressBar bar = new TextProgressBar(RuntimeEnvironment.getApplication());
        bar.setText("3/10");
        // Gives the bar a 200 by 40 size, so draw has bounds to work in.
        bar.layout(0, 0, 200, 40);
        List<String> drawn = new ArrayList<>();
        // The Canvas subclass records drawText calls instead of rendering; only this overload is
        // caught, so text drawn through another overload would not appear in the list.
        bar.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertEquals(Arrays.asList("3/10"), drawn);
    }
}
