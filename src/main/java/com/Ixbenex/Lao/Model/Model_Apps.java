package com.Ixbenex.Lao.Model;

/**
 * One theme in the theme list: its background image and whether it is the selected one.
 */
public class Model_Apps {
    /**
     * A drawable resource id, handed to setImageResource.
     */
    int image_resouce;
    /**
     * False until set, so no theme is marked by default.
     */
    boolean boolean_selected;

    public int getimage_resouce() {
        return image_resouce;
    }

    public void setimage_resouce(int image_resouce) {
        this.image_resouce = image_resouce;
    }

    public boolean getBoolean_selected() {
        return boolean_selected;
    }

    public void setBoolean_selected(boolean boolean_selected) {
        this.boolean_selected = boolean_selected;
    }
}
