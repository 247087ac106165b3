/*
 * Full-screen theme picker that lists fourteen background images in a two-column RecyclerView
 * through Adapter_apps. The saved theme index, read with the theme_pref key and a default of 2,
 * marks which model starts selected. The adapter is also given that index, read straight from the
 * default SharedPreferences. A separate GridView click handler stores the tapped image's resource
 * id under "picturePath" and then asks for confirmation. YES closes the screen, and NO only closes
 * the dialog, because the value is already saved.
 */
package com.Ixbenex.Lao;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Ixbenex.Lao.Adapter.Adapter_apps;
import com.Ixbenex.Lao.Model.Model_Apps;
import com.Ixbenex.Lao.Utils.My_Shared;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ThemeActivty extends AppCompatActivity {

    int myposition;
    ImageView back_btn;


    /**
     * Public and static, so other classes can read it; it is assigned only when this activity is
     * created.
     */
    public static SharedPreferences picturePathPref;
    /**
     * Positions in this array are the theme indices: index 0 is back1 and index 13 is back14.
     */
    private int[] image_resources = {R.mipmap.back1, R.mipmap.back2,
            R.mipmap.back3, R.mipmap.back4,
            R.mipmap.back5, R.mipmap.back6,
            R.mipmap.back7, R.mipmap.back8,
            R.mipmap.back9, R.mipmap.back10,
            R.mipmap.back11, R.mipmap.back12,
            R.mipmap.back13, R.mipmap.back14,
    };
    ArrayList<Model_Apps> arrayList = new ArrayList<>();
    /**
     * Assigned only on API 19 or higher; below that it stays null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    RecyclerView recyclerView;
    GridLayoutManager recyclerViewLayoutManager;
    SharedPreferences sharedPreferences;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.theme_layout);
        picturePathPref = PreferenceManager.getDefaultSharedPreferences(this);
        GridView gridView = (GridView) findViewById(R.id.grid_view);

        back_btn = (ImageView) findViewById(R.id.back_btn);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        BannerAdmob();

        // A saved index of 2, or the default when none is saved, marks the third model (back3) as
        // selected. Any other index marks only the model at that position, and an index outside 0
        // to 13 marks none.
        myposition = My_Shared.getInstance().getIntValueFromPreference(getResources().getString(R.string.theme_pref), 2, getApplicationContext());
        for (int x = 0; x < image_resources.length; x++) {
            Model_Apps model_apps = new Model_Apps();
            model_apps.setimage_resouce(image_resources[x]);
            if (x == myposition) {
                model_apps.setBoolean_selected(true);
            } else {
                model_apps.setBoolean_selected(false);
            }
            arrayList.add(model_apps);
        }
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);


        // The adapter receives the current index as read from the default SharedPreferences,
        // independently of the value My_Shared returned above.
        Adapter_apps adapter_apps = new Adapter_apps(getApplicationContext(), arrayList, ThemeActivty.this, sharedPreferences.getInt(getResources().getString(R.string.theme_pref), 2));


        // All three version checks guard the same field, so below API 19 the RecyclerView is never
        // looked up, laid out or filled.
        if (Build.VERSION.SDK_INT >= 19) {
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view1);
        }

        // A span count of 2 gives two columns.
        recyclerViewLayoutManager = new GridLayoutManager(ThemeActivty.this, 2);

        if (Build.VERSION.SDK_INT >= 19) {
            recyclerView.setLayoutManager(recyclerViewLayoutManager);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            recyclerView.setAdapter(adapter_apps);
        }


        // The position indexes image_resources, so the stored value is a drawable resource id, not
        // the position. For example, position 0 stores the id of back1.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remember the selected background picture

                picturePathPref.edit().putInt("picturePath", image_resources[position]).apply();

                AlertDialog.Builder alert = new AlertDialog.Builder(ThemeActivty.this);
                alert.setTitle("Set Keyboard Theme...");
                alert.setMessage("Do you want to select this theme?");
                alert.setIcon(R.mipmap.info_icc);

                alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Toast.makeText(getApplicationContext(), "Theme Selected", Toast.LENGTH_SHORT).show();
                        // Closing the screen is the only effect of confirming; the choice was
                        // already applied before the dialog opened.
                        finish();
                    }
                });

                alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Cancelling leaves the "picturePath" value that was written before the
                        // dialog.
                        dialog.cancel();
                    }
                });

                alert.show();
            }
        });

    }

    /**
     * Same banner setup as the settings screen: it is shown on load and hidden on failure.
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
}
