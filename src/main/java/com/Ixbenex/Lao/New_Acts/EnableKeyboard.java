package com.Ixbenex.Lao.New_Acts;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.Ixbenex.Lao.R;

/**
 * Asks the user to enable this keyboard in the system input method settings, and moves on to
 * keyboard selection once it is enabled.
 */
public class EnableKeyboard extends AppCompatActivity {
    Button enable_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.enable_keyboard);

        enable_btn = (Button) findViewById(R.id.enable_btn);
        enable_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system list. The check in onResume runs again when the user comes
                // back.
                startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same substring test as SplashScreen: this package anywhere in the enabled list.
        String enabledInputMethod = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString();
        if (enabledInputMethod.contains(getPackageName())) {
            Intent intent = new Intent(EnableKeyboard.this, SelectKeyboard.class);
            startActivity(intent);
            // Finished so Back does not return to this screen.
            finish();
        }
    }
}
