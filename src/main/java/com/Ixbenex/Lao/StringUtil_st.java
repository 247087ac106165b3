package com.Ixbenex.Lao;

/**
 * Gives a suggested word the letter case of the word being typed.
 */
public class StringUtil_st {

    /**
     * All capitals when typed has more than one letter and is all capitals, first letter capital
     * when typed starts with a capital, else word as it is. Scripts without case, like Lao, never
     * match either test, so their words come back unchanged.
     */
    public static String normalizeWordCasePreserve(String typed, String word) {
        // For example, typed "HE" with word "hello" gives "HELLO". Typed "H" gives "Hello", since
        // one letter fails the length test. Typed "he" gives "hello".
        if (typed.length() > 1 && typed.equals(typed.toUpperCase()) && !typed.equals(typed.toLowerCase())) {
            return word.toUpperCase();
        }
        if (typed.length() > 0 && Character.isUpperCase(typed.charAt(0)) && word.length() > 0) {
            return word.substring(0, 1).toUpperCase() + word.substring(1);
        }
        return word;
    }
}
