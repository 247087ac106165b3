// Stand-in for Google's ad SDK, which no registry serves: only the members this app calls.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

/** Holds the image type of native ads. */
public class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
