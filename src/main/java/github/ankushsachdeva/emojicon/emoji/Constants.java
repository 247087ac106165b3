/*
 * Holds two mutable static settings shared across the process.
 */
package github.ankushsachdeva.emojicon.emoji;

public class Constants {

    public static int THEME;
    /**
     * Starts false until some code assigns it.
     */
    public static boolean PERMISSION_INTERNET;

}
