/*
 * Typing screen with an EditText and image buttons that toggle the soft keyboard, clear the text,
 * copy it to the clipboard and go back. The flag upp and the icon on the up button track whether
 * the keyboard is meant to be shown: true with the down icon, false with the up icon. up_keyboard
 * and down_keyboard change both together. Back shows a loaded interstitial and finishes once it is
 * closed, and finishes at once when no ad is loaded.
 */
package com.Ixbenex.Lao.New_Acts;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Ixbenex.Lao.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class TypingActivity extends AppCompatActivity {

    EditText typing_tv;
    /**
     * True while the keyboard is treated as visible; the up button reads it to decide whether to
     * hide or show the keyboard.
     */
    boolean upp=true;
    ImageView up, copy , cross,back_btn;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.typing_layout);

        up = findViewById(R.id.up);
        copy = findViewById(R.id.copy);
        cross = findViewById(R.id.cross);


        InputMethodManager imgr = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imgr.showSoftInput(typing_tv, InputMethodManager.SHOW_FORCED);
        up.setImageResource(R.drawable.down);
        // Toggles the keyboard: when upp is true it hides it, otherwise it shows it, and the
        // helpers update the icon to match.
        up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(upp){
                    down_keyboard();
                    upp=false;
                }else{
                    up_keyboard();
                    upp=true;
                }
            }
        });

        cross.setOnClickListener(view -> {
            typing_tv.setText("");
        });


        copy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The clip is set even when the field is empty; only the toast depends on the length.
            // For example, with no text the user sees "Type before Copying!".
            ClipData clip = ClipData.newPlainText("text", typing_tv.getText());
            clipboard.setPrimaryClip(clip);
            if(typing_tv.getText().toString().length() > 0) {
                Toast.makeText(TypingActivity.this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(TypingActivity.this, "Type before Copying!", Toast.LENGTH_SHORT).show();
            }
        });
        back_btn=findViewById(R.id.back_btn);
        typing_tv=findViewById(R.id.typing_tv);
        typing_tv.setHint(R.string.enjoy_farsi_keyboard);
        typing_tv.requestFocus();
        // Asks the window to show the soft keyboard when this screen gains focus, alongside the
        // focus request just above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        InterstitialAdmob();

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Enter is consumed (returns true) and hides the keyboard instead of being passed on;
        // every other key returns false and gets the default handling.
        typing_tv.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                switch (keyCode)
                {
                    case KeyEvent.KEYCODE_ENTER:
                        down_keyboard();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
    public void InterstitialAdmob(){
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.intrestitial_ad));
        requestNewInterstitial();
    }
    /**
     * Marks one fixed ID and the one from the uxi_device resource as test devices for this
     * request.
     */
    protected void requestNewInterstitial(){
        String deviceId1 = "B0687CF922A4AE9513C727FBD2893DC5";
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceId1)
                .addTestDevice(getResources().getString(R.string.uxi_device))
                .build();
        mInterstitialAd.loadAd(adRequest);
    }
    /**
     * Hides the keyboard and resets the icon and flag to hidden, so the first tap on the up button
     * after returning shows the keyboard again.
     */
    @Override
    public void onPause() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(typing_tv.getWindowToken(), 0);
        up.setImageResource(R.drawable.up);
        upp=false;
        super.onPause();
    }
    @Override
    public void onBackPressed() {
        // The screen finishes here when no ad is loaded, else once the ad is closed.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else{
            finish();
        }
        // Sets a listener on each back press, replacing any earlier one, so closing the ad
        // finishes the screen.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }
        });
    }


    /**
     * Forces the soft keyboard up for the text field and marks it shown, with the down icon.
     */
    public void up_keyboard(){
        InputMethodManager imgr = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        imgr.showSoftInput(typing_tv, InputMethodManager.SHOW_FORCED);
        up.setImageResource(R.drawable.down);
        upp=true;
    }
    /**
     * Hides the keyboard by the field's window token and marks it hidden, with the up icon.
     */
    public void down_keyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(typing_tv.getWindowToken(), 0);
        up.setImageResource(R.drawable.up);
        upp=false;
    }
}
