package com.Ixbenex.Lao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Word list for predictions, read once from a UTF-8 text file with one lower-case word a line,
 * most frequent first.
 */
public class Dictionary_st {
    private static final int MAX_COMPLETIONS = 5;
    private static Dictionary_st sInstance;

    private final List<String> mWords = new ArrayList<String>();

    /**
     * Lines are kept as read, with no trimming or lower-casing, so they must already be in the
     * form complete is asked for.
     */
    private Dictionary_st(InputStream in) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                mWords.add(line);
            }
        } catch (IOException e) {
            // Wrapped so getInstance declares no checked exception. sInstance stays null, so the
            // next call reads again.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Loads the words on the first call; later calls return the same instance without reading in.
     */
    public static Dictionary_st getInstance(InputStream in) {
        // The stream passed to a later call is neither read nor closed here.
        if (sInstance == null) {
            sInstance = new Dictionary_st(in);
        }
        return sInstance;
    }

    /**
     * Returns a new list of at most MAX_COMPLETIONS words starting with prefix, most frequent first.
     */
    public List<String> complete(String prefix) {
        List<String> result = new ArrayList<String>();
        // Scans in file order and stops at the fifth match, so later words never push out earlier
        // ones.
        for (String word : mWords) {
            if (word.startsWith(prefix)) {
                result.add(word);
                if (result.size() == MAX_COMPLETIONS) {
                    break;
                }
            }
        }
        return result;
    }
}
