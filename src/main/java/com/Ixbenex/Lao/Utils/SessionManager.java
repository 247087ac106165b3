/*
 * Wraps the private preferences file "keyboard_prefs" with typed getters and setters for keyboard
 * settings. The settings are on/off flags, colour strings, the language, an open count, a
 * first-run flag and an ad-removal flag. Getters read the file each time and return a fixed
 * default when a key is absent. Most setters write through one shared editor with apply, which
 * updates memory at once and disk in the background; saveArray instead commits and returns whether
 * the write worked. Two more helpers store a string list as indexed keys and a string map as one
 * JSON string.
 */
package com.Ixbenex.Lao.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SessionManager {
    // Shared Preferences
    private SharedPreferences mPrefs;

    /**
     * Created once in the constructor and reused by every typed setter; each put is followed by
     * apply, so no change waits for a later call.
     */
    private SharedPreferences.Editor editor;

    // Shared preferences file name
    private static final String PREFS_NAME = "keyboard_prefs";

    private static final String LANGUAGE = "language";
    private static final String TRANSLITERATION_KEY = "transliteration";
    private static final String POPUP_KEY = "popup";
    private static final String SOUND_KEY = "sound";
    private static final String VIBRATION_KEY = "vibration";
    private static final String AUTO_CAPITALIZE_KEY = "auto_capitalize";
    private static final String LANGUAGE_TEXT_COLOR = "language_text_color";
    private static final String LANGUAGE_BACKGROUND_COLOR = "language_background_color";

    private static final String FOREGROUND_COLOR = "foreground_color";

    private static final String TRANSLITERATION_ON_COLOR = "transliteration_on_color";
    private static final String TRANSLITERATION_OFF_COLOR = "transliteration_off_color";

    private static final String BACKGROUND_COLOR = "background_color";

    private static final String ENABLE_KEY = "enable";

    private static final String OPEN_COUNT = "open_count";

    /**
     * Holds the last value read by getRemoveAds or written by setRemoveAds; both methods go to the
     * file and do not depend on it.
     */
    private Boolean removeAds;
    private String removeAdsKey="REMOVE_ADS";

    /**
     * Set only by setRequestCompleted; the method isRequestCompleted() reads the stored value
     * instead, so the two can differ in a new instance.
     */
    public boolean isRequestCompleted = false;

    public SessionManager(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = mPrefs.edit();
    }

    /**
     * Defaults to true when the key has never been written; transliteration does too, while sound,
     * vibration and popup default to false.
     */
    public Boolean isAutoCapitalize() {
        return mPrefs.getBoolean(AUTO_CAPITALIZE_KEY, true);
    }

    public void setAutoCapitalize(Boolean autoCapitalize) {
        editor.putBoolean(AUTO_CAPITALIZE_KEY, autoCapitalize);
        editor.apply();
    }

    public Boolean getSound() {
        return mPrefs.getBoolean(SOUND_KEY, false);
    }

    public void setSound(Boolean sound) {
        editor.putBoolean(SOUND_KEY, sound);
        editor.apply();
    }

    public Boolean getTransliteration() {
        return mPrefs.getBoolean(TRANSLITERATION_KEY, true);
    }

    public void setTransliteration(Boolean transliteration) {
        editor.putBoolean(TRANSLITERATION_KEY, transliteration);
        editor.apply();
    }

    public Boolean getVibration() {
        return mPrefs.getBoolean(VIBRATION_KEY, false);
    }

    public void setVibration(Boolean vibration) {
        editor.putBoolean(VIBRATION_KEY, vibration);
        editor.apply();
    }

    public Boolean getPopup() {
        return mPrefs.getBoolean(POPUP_KEY, false);
    }

    public void setPopup(Boolean popup) {
        editor.putBoolean(POPUP_KEY, popup);
        editor.apply();
    }

    public String getBackgroundColor() {
        // Colours are kept as hex strings such as "#F94541", which is the default when nothing is
        // stored.
        return mPrefs.getString(BACKGROUND_COLOR, "#F94541");
    }

    public void setBackgroundColor(String color) {
        editor.putString(BACKGROUND_COLOR, color);
        editor.apply();
    }

    /* Keyboard foreground color */
    public String getForegroundColor() {
        return mPrefs.getString(FOREGROUND_COLOR, "#FFFFFF");
    }

    public void setForegroundColor(String color) {
        editor.putString(FOREGROUND_COLOR, color);
        editor.apply();
    }
    public String getBtnOnForegroundColor() {
        return mPrefs.getString(TRANSLITERATION_ON_COLOR, "#FFFFFF");
    }

    public void setBtnOnForegroundColor(String color) {
        editor.putString(TRANSLITERATION_ON_COLOR, color);
        editor.apply();
    }
    public String getBtnOffForegroundColor() {
        return mPrefs.getString(TRANSLITERATION_OFF_COLOR, "#000000");
    }

    public void setBtnOffForegroundColor(String color) {
        editor.putString(TRANSLITERATION_OFF_COLOR, color);
        editor.apply();
    }

    public String getBtnLanguageForegroundColor() {
        return mPrefs.getString(LANGUAGE_TEXT_COLOR, "#303030");
    }

    public void setBtnLanguageForegroundColor(String color) {
        editor.putString(LANGUAGE_TEXT_COLOR, color);
        editor.apply();
    }

    /* Language button background color */
    public String getBtnLanguageBackgroundColor() {
        return mPrefs.getString(LANGUAGE_BACKGROUND_COLOR, "#FFFFFF");
    }

    public void setBtnLanguageBackgroundColor(String color) {
        editor.putString(LANGUAGE_BACKGROUND_COLOR, color);
        editor.apply();
    }

    public String getKeyboard() {
        // Returns "myanmar" until setKeyboard has stored another value.
        return mPrefs.getString(LANGUAGE, "myanmar");
    }

    public void setKeyboard(String keyboard) {
        editor.putString(LANGUAGE, keyboard);
        editor.apply();
    }


    /**
     * Starts at 0 when never written; callers increment it by passing the new total to
     * setOpenCount.
     */
    public int getOpenCount() {
        return mPrefs.getInt(OPEN_COUNT, 0);
    }

    public void setOpenCount(int count) {
        editor.putInt(OPEN_COUNT, count);
        editor.apply();
    }
    /* Determines whether first run or not */
    public Boolean getFirstRun() {
        // Reads the "enable" key, which stays false until setFirstRun(true) is called.
        return mPrefs.getBoolean(ENABLE_KEY, false);
    }

    public void setFirstRun(Boolean enable) {
        editor.putBoolean(ENABLE_KEY, enable);
        editor.apply();
    }

    public Boolean getRemoveAds() {
        removeAds = mPrefs.getBoolean(removeAdsKey,false);
        return removeAds;

    }

    /**
     * The parameter shares its name with the key field, so this.removeAdsKey is the key
     * "REMOVE_ADS" and the plain name is the value stored.
     */
    public void setRemoveAds(Boolean removeAdsKey) {

        this.removeAds = removeAdsKey;
        editor.putBoolean(this.removeAdsKey,removeAdsKey);
        editor.apply();

    }

    /**
     * Writes the size under name_size and each item under name_index. For ["a","b"] and name "x"
     * this stores x_size=2, x_0="a" and x_1="b". If a later call saves a shorter list, the extra
     * old keys stay but are never read, since loadArray stops at the stored size.
     */
    public boolean saveArray(ArrayList<String> stringList, String name) {
        SharedPreferences.Editor mEdit1 = mPrefs.edit();
        mEdit1.putInt(name + "_size", stringList.size());
        for (int i = 0; i < stringList.size(); i++)
            mEdit1.putString(name + "_" + i, stringList.get(i));
        return mEdit1.commit();
    }

    public ArrayList<String> loadArray(String name) {
        // With no stored size the count is 0 and an empty list is returned; a missing item key
        // adds null at that position.
        int size = mPrefs.getInt(name + "_size", 0);
        ArrayList<String> array = new ArrayList<>();
        for (int i = 0; i < size; i++)
            array.add(mPrefs.getString(name + "_" + i, null));
        return array;
    }

    /**
     * Uses its own editor, and the value is saved under "IS_REQUEST_COMPLETED", which
     * isRequestCompleted() reads.
     */
    public void setRequestCompleted(boolean isRequestCompleted){
        SharedPreferences.Editor mEdit1 = mPrefs.edit();
        this.isRequestCompleted = isRequestCompleted;
        mEdit1.putBoolean("IS_REQUEST_COMPLETED",this.isRequestCompleted);
        mEdit1.apply();
    }

    /**
     * Saves the map as one JSON string, for example {"a":"1"}, under preferenceName; any exception
     * is printed and the preference is left unchanged.
     */
    public void saveMap(Map<String,String> inputMap,String preferenceName){
        try {

            if (mPrefs != null) {
                JSONObject jsonObject = new JSONObject(inputMap);
                String jsonString = jsonObject.toString();
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putString(preferenceName,jsonString);

                editor.apply();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public Map<String,String> loadMap(String preferenceName){
        Map<String,String > outputMap = new HashMap<>();
        try {

            if (mPrefs != null) {
                // An absent key falls back to "{}", so the result is an empty map.
                String jsonString = mPrefs.getString(preferenceName, (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // Each value is cast to String; a non-string value throws, the catch prints
                    // it, and the map keeps only the entries read before that key.
                    String value = (String) jsonObject.get(key);
                    outputMap.put(key, value);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return outputMap;
    }

    public boolean isRequestCompleted(){
        return mPrefs.getBoolean("IS_REQUEST_COMPLETED",false);
    }
}
