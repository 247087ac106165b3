package com.Ixbenex.Lao.New_Acts;

import android.content.ComponentName;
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
 * Asks the user to pick this keyboard as the default one, and moves on to the main screen once it
 * is.
 */
public class SelectKeyboard extends AppCompatActivity {
    Button select_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window throws AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.select_keyboard);

        select_btn = (Button) findViewById(R.id.select_btn);
        select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also covers coming back from elsewhere, or arriving when this keyboard is already the
        // default.
        open_main();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The picker is a dialog, so closing it only gives focus back without a new onResume.
        if (hasFocus) {
            open_main();
        }
    }

    /**
     * Opens the main screen once this keyboard is the default; isFinishing keeps onResume and the
     * focus change from opening it twice.
     */
    private void open_main() {
        // Checks the default input method, not the enabled list.
        if (!isFinishing() && isInputMethodEnabled()) {
            Intent intent = new Intent(SelectKeyboard.this, MainActivity_New.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * True only when the default input method setting names this app's keyboard service; a null or
     * unparsable setting gives false.
     */
    public boolean isInputMethodEnabled() {
        String enabledInputMethod = Settings.Secure.getString
                (getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // The class name must match the service's full name, and the package comes from this
        // context. Renaming or moving the service stops the match.
        ComponentName myInputMethod = new ComponentName(this, "com.Ixbenex.Lao.Qwerttyboard_st");
        // unflattenFromString gives null for a string without '/', and equals(null) is false.
        return enabledInputMethod != null && myInputMethod.equals(ComponentName.unflattenFromString(enabledInputMethod));
    }
}
