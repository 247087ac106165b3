/*
 * Full-screen launcher screen whose three buttons each start one screen with an explicit Intent:
 * the typing pad, the theme list and the settings. None of the handlers calls finish, so the
 * started screen sits above this one and Back returns here.
 */
package com.Ixbenex.Lao.New_Acts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.Ixbenex.Lao.R;
import com.Ixbenex.Lao.Settings_Act;
import com.Ixbenex.Lao.ThemeActivty;

/**
 * Main screen with one button each for the typing pad, the themes and the settings. Its fields
 * need no Context, since the keyboard service creates an instance in its constructor.
 */
public class MainActivity_New extends AppCompatActivity {
    Button typing_btn, themes_btn, settings_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature can no longer be requested
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar; passing the same value as flags and mask turns on only this one
        // flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_new);

        // The casts need these ids to be Button views in main_new; any other widget type fails
        // here with a ClassCastException.
        typing_btn = (Button) findViewById(R.id.typing_btn);
        themes_btn = (Button) findViewById(R.id.themes_btn);
        settings_btn = (Button) findViewById(R.id.settings_btn);

        typing_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity_New.this, TypingActivity.class));
            }
        });
        themes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity_New.this, ThemeActivty.class));
            }
        });
        settings_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity_New.this, Settings_Act.class));
            }
        });
    }
}
