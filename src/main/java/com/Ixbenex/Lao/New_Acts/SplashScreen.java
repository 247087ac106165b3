/*
 * Shows a splash screen with a spinning image and two bouncing images, starts loading an
 * interstitial ad, and after a delay either shows the ad or opens the next screen. onCreate sets
 * the delay (1000 ms offline, 5000 ms online), builds the handler and starts the ad load. onResume
 * then posts the timed runnable, and onStop cancels it. The next screen depends on this app's
 * keyboard: enabled and default opens MainActivity_New, enabled only opens SelectKeyboard,
 * otherwise EnableKeyboard. When the ad is shown, the same choice is made once it is closed.
 */
package com.Ixbenex.Lao.New_Acts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.Ixbenex.Lao.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashScreen extends AppCompatActivity {
    /**
     * Delay in milliseconds for the runnable posted in onResume; onCreate always overwrites it
     * first, since onCreate runs before onResume.
     */
    private int SPLASH_TIME_OUT = 5000;
    Handler handler;
    InterstitialAd mInterstitialAd;
    Runnable runnable;
    ImageView progressBar,name,other;
    int progressStatus = 0;
    Animation bounce_animation1,bounce_animation2;
    protected boolean _active = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws when the feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.splash_act);
        progressBar = (ImageView) findViewById(R.id.progressBar);
        Animation animRotate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rotate);
        progressBar.startAnimation(animRotate);

        // Wait less when offline, since no ad can load
        if(!isNetworkAvailable()){
            SPLASH_TIME_OUT = 1000;

        }else {
            SPLASH_TIME_OUT = 5000;
        }


        // Created on the main thread in onCreate, so the runnable posted in onResume runs on the
        // UI thread, where it may start activities.
        handler = new Handler();

        name = findViewById(R.id.name);
        other = findViewById(R.id.name_other);
        bounce_animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce1);
        bounce_animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce2);
        name.startAnimation(bounce_animation1);
        other.startAnimation(bounce_animation2);

        // Loading starts here so the ad has the whole delay to become ready before the runnable
        // checks isLoaded.
        ads_loading();

    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network or any exception gives false.
     */
    private boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                connected = true;
            } else {
                connected = false;
            }
        }catch (Exception e){
            connected = false;
        }
        return connected;
    }

    private void ads_loading() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intrestitial_ad));
        requestNewInterstitial();
    }

    /**
     * The two fixed IDs and the one from the uxi_device resource are registered as test devices,
     * so those devices get test ads from this request.
     */
    private void requestNewInterstitial() {
        String deviceId1 = "B0687CF922A4AE9513C727FBD2893DC5";
        String deviceId2 = "A86A0D556F68465C49063589837FCF98";
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceId1)
                .addTestDevice(deviceId2)
                .addTestDevice(getResources().getString(R.string.uxi_device))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Runs once per resume after SPLASH_TIME_OUT. A loaded ad is shown and routing waits for
        // onAdClosed; otherwise routing happens at once.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }else{

                        // The enabled list is turned into one string and searched for the package
                        // name, so any enabled input method whose text contains this package
                        // counts as enabled.
                        String enabledInputMethod = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString();
                        if(enabledInputMethod.contains(getPackageName()) && isInputMethodEnabled()){

                            Intent intent = new Intent(SplashScreen.this, MainActivity_New.class);
                            startActivity(intent);
                            finish();

                        }else if(enabledInputMethod.contains(getPackageName())){

                            Intent intent = new Intent(SplashScreen.this, SelectKeyboard.class);
                            startActivity(intent);
                            finish();

                        }else {

                            Intent intent = new Intent(SplashScreen.this, EnableKeyboard.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    // The listener repeats the same three-way routing once the ad is dismissed,
                    // and each branch finishes the splash.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();

                            String enabledInputMethod = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString();
                            if(enabledInputMethod.contains(getPackageName()) && isInputMethodEnabled()){

                                Intent intent = new Intent(SplashScreen.this, MainActivity_New.class);
                                startActivity(intent);
                                finish();

                            }else if(enabledInputMethod.contains(getPackageName())){

                                Intent intent = new Intent(SplashScreen.this, SelectKeyboard.class);
                                startActivity(intent);
                                finish();

                            }else {

                                Intent intent = new Intent(SplashScreen.this, EnableKeyboard.class);
                                startActivity(intent);
                                finish();
                            }

                        }
                    });

                }
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Left empty, so the back button does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }
    @Override
    protected void onPause() {
        super.onPause();
        this._active = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the pending runnable so routing never fires while the screen is stopped; the next
        // onResume posts a new one and restarts the full delay.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * The default input method setting is a flattened "package/class" name. It is parsed and
     * compared with this package's Qwerttyboard_st component. A null setting, or one that cannot
     * be parsed, gives false.
     */
    public boolean isInputMethodEnabled() {
        String enabledInputMethod = Settings.Secure.getString
                (getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        ComponentName myInputMethod = new ComponentName(this, "com.Ixbenex.Lao.Qwerttyboard_st");
        return enabledInputMethod != null && myInputMethod.equals(ComponentName.unflattenFromString(enabledInputMethod));
    }
}
