/*
 * Shows the app's preference screen, which a nested fragment builds from the preferences XML
 * resource, and lets the user pick one of nine themes from a dialog. The dialog's nine image views
 * all send their clicks to this activity's onClick. It writes the chosen index, 0 to 8, under the
 * "theme" key through the editor made in onCreate, so onCreate must run before any click. The
 * dialog field links the method that builds the dialog to the click handler that closes it.
 */
package com.Ixbenex.Lao;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

public class PreferenceActivity_st extends PreferenceActivity
        implements View.OnClickListener {

    private SharedPreferences mSharedPreferences;
    /**
     * Created once in onCreate and reused for every theme write, so each click commits through the
     * same editor.
     */
    private SharedPreferences.Editor editor;
    /**
     * Static, so one reference is shared by every instance of this activity.
     */
    private static InterstitialAd mInterstitialAd;
    /**
     * Assigned when the theme dialog is built and dismissed after a theme click.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment takes the activity's whole content area, so the preference list fills the
        // window.
        getFragmentManager().beginTransaction().replace(android.R.id.content,
                new UrduSimplePreferenceFragment()).commit();
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = mSharedPreferences.edit();     //for Intializing the Editor

    }



    /**
     * Shows the interstitial first, if one is loaded, and then opens a title-less dialog built
     * from the themes layout. Each of its nine images uses this activity as its click listener.
     */
    private void themesDialog() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.themes);
        ImageView theme_a = (ImageView) dialog.findViewById(R.id.theme_a);
        ImageView theme_b = (ImageView) dialog.findViewById(R.id.theme_b);
        ImageView theme_c = (ImageView) dialog.findViewById(R.id.theme_c);
        ImageView theme_d = (ImageView) dialog.findViewById(R.id.theme_d);
        ImageView theme_e = (ImageView) dialog.findViewById(R.id.theme_e);
        ImageView theme_f = (ImageView) dialog.findViewById(R.id.theme_f);
        ImageView theme_g = (ImageView) dialog.findViewById(R.id.theme_g);
        ImageView theme_h = (ImageView) dialog.findViewById(R.id.theme_h);
        ImageView theme_i = (ImageView) dialog.findViewById(R.id.theme_i);
        theme_a.setOnClickListener(this);
        theme_b.setOnClickListener(this);
        theme_c.setOnClickListener(this);
        theme_d.setOnClickListener(this);
        theme_e.setOnClickListener(this);
        theme_f.setOnClickListener(this);
        theme_g.setOnClickListener(this);
        theme_h.setOnClickListener(this);
        theme_i.setOnClickListener(this);

        dialog.show();
    }

    public void BannerAdmob() {

    }

    /**
     * Nested as a public static class, so the framework can recreate the fragment without a
     * reference to the outer activity.
     */
    @SuppressLint("validFragment")
    public static class UrduSimplePreferenceFragment extends PreferenceFragment {
        @SuppressLint("NewApi")
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Preferences from this XML persist to the default SharedPreferences, the same store
            // the activity reads and writes.
            addPreferencesFromResource(R.xml.preferences);
            Log.e("kk", "onCreate");

        }

    }

    @Override
    public void onClick(View view) {
        try {
            // Each image id maps to its position in the dialog. For example, tapping theme_c
            // stores 2 under "theme".
            switch (view.getId()) {
                case R.id.theme_a:
                    editor.putInt("theme", 0);
                    break;
                case R.id.theme_b:
                    editor.putInt("theme", 1);
                    break;
                case R.id.theme_c:
                    editor.putInt("theme", 2);
                    break;
                case R.id.theme_d:
                    editor.putInt("theme", 3);
                    break;
                case R.id.theme_e:
                    editor.putInt("theme", 4);
                    break;
                case R.id.theme_f:
                    editor.putInt("theme", 5);
                    break;
                case R.id.theme_g:
                    editor.putInt("theme", 6);
                    break;
                case R.id.theme_h:
                    editor.putInt("theme", 7);
                    break;
                case R.id.theme_i:
                    editor.putInt("theme", 8);
                    break;

            }
            // An id that matches no case still reaches this commit, the toast and the dismiss, but
            // with no pending change. Any exception from these calls is printed and swallowed.
            editor.commit();
            Toast.makeText(PreferenceActivity_st.this, "Theme is changed", Toast.LENGTH_SHORT)
                    .show();
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
