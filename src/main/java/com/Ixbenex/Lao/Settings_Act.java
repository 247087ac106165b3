/*
 * Full-screen settings screen whose five switches (key preview, vibrate, prediction, sound,
 * autocomplete) each mirror a boolean in the default SharedPreferences. Tapping a row layout only
 * toggles its switch, and the switch's checked-change callback writes the preference, so both
 * paths go through one place. Autocomplete depends on prediction: it cannot be turned on while
 * prediction is off, and turning prediction off clears it. onCreate finds the views before reading
 * preferences, because the loaded values go straight into those switches. A banner ad at the top
 * stays visible only while an ad is loaded.
 */
package com.Ixbenex.Lao;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Settings_Act extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Each row layout is a larger tap target for the switch of the same name.
     */
    LinearLayout key_preview_layout, vibrate_layout, prediction_layout, sound_layout, autocompletion_layout;
    ImageView back_btn;
    SwitchCompat key_preview_checkbox, vibrate_checkbox, prediction_checkbox, sound_checkbox, autocompletion_checkbox;

    private SharedPreferences.Editor editor;
    private SharedPreferences mSharedPreferences;

    /**
     * Updated on every preference change from "prefVibrate". When the key is absent it defaults to
     * true here, while the switch defaults to false.
     */
    Boolean mVibrate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_settings_);
        // Order matters: the views must exist before getting_prefrence calls setChecked on them.
        initilize_adz();
        initilize_componenets();
        getting_prefrence();
    }

    private void initilize_adz() {
        BannerAdmob();
    }

    private void getting_prefrence() {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The preferences field is assigned before any setChecked call, because a change of state
        // fires onCheckedChanged, which writes through this field.
        mSharedPreferences.registerOnSharedPreferenceChangeListener(this);


        vibrate_checkbox.setChecked(mSharedPreferences.getBoolean("prefVibrate", false));
        key_preview_checkbox.setChecked(mSharedPreferences.getBoolean("prefKeyPreview", true));
        prediction_checkbox.setChecked(mSharedPreferences.getBoolean("prefPrediction", true));
        sound_checkbox.setChecked(mSharedPreferences.getBoolean("prefSound", true));
        // Autocomplete is loaded after prediction, so the callback's guard sees the stored
        // prediction state. If prediction is stored false and autocomplete true, the switch is put
        // back to off and the toast is shown.
        autocompletion_checkbox.setChecked(mSharedPreferences.getBoolean("prefAutoComplate", false));


    }

    /**
     * Loads a banner into the adsmain view. The listed ids mark devices that receive test ads. The
     * view becomes visible when an ad loads and gone when loading fails.
     */
    public void BannerAdmob() {
        final AdView adView = (AdView) findViewById(R.id.adsmain);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B0DEAF9632C3BBCB0A5BF2FD8F1C10EB")
                .addTestDevice(getResources().getString(R.string.uxi_device))

                .addTestDevice("0CB41B4706AD068D0DBEC744180C8833")
                .addTestDevice("242834381E32DB944079DA8C76EE2FD3")
                .addTestDevice("A8BB8AEB69BF610A80EC8C21AACF3E20")
                .addTestDevice("B0DEAF9632C3BBCB0A5BF2FD8F1C10EB")
                .addTestDevice("6B338D30CA599F3811A19AF4F61BFC33")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Make the adView visible once the ad is loaded
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Hide the adView when the ad fails to load
                adView.setVisibility(View.GONE);
            }

        });


    }

    private void initilize_componenets() {
        key_preview_layout = (LinearLayout) findViewById(R.id.key_preview_layout);
        vibrate_layout = (LinearLayout) findViewById(R.id.vibrate_layout);
        prediction_layout = (LinearLayout) findViewById(R.id.prediction_layout);
        sound_layout = (LinearLayout) findViewById(R.id.sound_layout);
        autocompletion_layout = (LinearLayout) findViewById(R.id.autocompletion_layout);

        back_btn = (ImageView) findViewById(R.id.back_btn);
        key_preview_checkbox = (SwitchCompat) findViewById(R.id.key_preview_checkbox);
        vibrate_checkbox = (SwitchCompat) findViewById(R.id.vibrate_checkbox);
        prediction_checkbox = (SwitchCompat) findViewById(R.id.prediction_checkbox);
        sound_checkbox = (SwitchCompat) findViewById(R.id.sound_checkbox);
        autocompletion_checkbox = (SwitchCompat) findViewById(R.id.autocompletion_checkbox);

        key_preview_layout.setOnClickListener(this);
        vibrate_layout.setOnClickListener(this);
        prediction_layout.setOnClickListener(this);
        sound_layout.setOnClickListener(this);
        autocompletion_layout.setOnClickListener(this);

        back_btn.setOnClickListener(this);

        key_preview_checkbox.setOnCheckedChangeListener(this);
        vibrate_checkbox.setOnCheckedChangeListener(this);
        prediction_checkbox.setOnCheckedChangeListener(this);
        sound_checkbox.setOnCheckedChangeListener(this);
        autocompletion_checkbox.setOnCheckedChangeListener(this);


    }

    @Override
    public void onClick(View v) {
        // Row taps only flip switches. Persisting is left to onCheckedChanged, which fires when
        // setChecked changes the state.
        switch (v.getId()) {
            case R.id.autocompletion_layout:
                // Checks the same rule as the autocomplete switch callback, so a row tap with
                // prediction off shows the toast and leaves the switch unchanged.
                if (!prediction_checkbox.isChecked()) {
                    Toast.makeText(Settings_Act.this, "Please Enable the Prediction first", Toast.LENGTH_SHORT).show();
                } else {
                    autocompletion_checkbox.setChecked(!autocompletion_checkbox.isChecked());
                }

                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.key_preview_layout:
                key_preview_checkbox.setChecked(!key_preview_checkbox.isChecked());
                break;
            case R.id.prediction_layout:
                // Turning prediction off while autocomplete is on also turns autocomplete off, keeping
                // autocomplete from staying on alone.
                if (autocompletion_checkbox.isChecked()) {
                    prediction_checkbox.setChecked(!prediction_checkbox.isChecked());
                    autocompletion_checkbox.setChecked(false);
                } else {
                    prediction_checkbox.setChecked(!prediction_checkbox.isChecked());
                }

                break;
            case R.id.sound_layout:
                sound_checkbox.setChecked(!sound_checkbox.isChecked());
                break;
            case R.id.vibrate_layout:
                vibrate_checkbox.setChecked(!vibrate_checkbox.isChecked());
                break;

        }
    }

    /**
     * Each case opens a fresh editor and commits it synchronously, so the stored value matches the
     * switch as soon as this returns.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

            case R.id.key_preview_checkbox:
                editor = mSharedPreferences.edit();
                editor.putBoolean("prefKeyPreview", isChecked);
                editor.commit();
                break;
            case R.id.vibrate_checkbox:
                editor = mSharedPreferences.edit();
                editor.putBoolean("prefVibrate", isChecked);
                editor.commit();
                break;
            case R.id.prediction_checkbox:
                // Unchecking autocomplete here fires this callback again for the autocomplete
                // switch. Prediction is already off by then, so that nested call takes the guarded
                // branch and writes nothing. The explicit write of false is what persists
                // autocomplete as off.
                if (autocompletion_checkbox.isChecked()) {

                    editor = mSharedPreferences.edit();
                    editor.putBoolean("prefPrediction", isChecked);
                    editor.commit();
                    autocompletion_checkbox.setChecked(false);
                    editor = mSharedPreferences.edit();
                    editor.putBoolean("prefAutoComplate", false);
                    editor.commit();

                } else {
                    editor = mSharedPreferences.edit();
                    editor.putBoolean("prefPrediction", isChecked);
                    editor.commit();
                }

                break;
            case R.id.sound_checkbox:
                editor = mSharedPreferences.edit();
                editor.putBoolean("prefSound", isChecked);
                editor.commit();
                break;
            case R.id.autocompletion_checkbox:
                // Setting the switch back to false fires this callback again with isChecked false.
                // That nested call also finds prediction off and writes nothing, so the stored
                // autocomplete value stays as it was.
                if (!prediction_checkbox.isChecked()) {
                    autocompletion_checkbox.setChecked(false);
                    Toast.makeText(Settings_Act.this, "Please Enable the Prediction first", Toast.LENGTH_SHORT).show();
                } else {
                    editor = mSharedPreferences.edit();
                    editor.putBoolean("prefAutoComplate", isChecked);
                    editor.commit();
                }

                break;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        loadPreferences(sharedPreferences);

    }

    /**
     * Re-reads only the vibrate flag, whichever key changed.
     */
    private void loadPreferences(SharedPreferences sharedPreferences) {
        mVibrate = sharedPreferences.getBoolean("prefVibrate", true);

    }
}
