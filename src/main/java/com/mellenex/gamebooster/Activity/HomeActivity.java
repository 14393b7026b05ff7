/*
 * Hosts the home screen: a rocket image pulses without end, and a bottom navigation bar swaps four
 * fragments into fragment_container. The booster button opens Boostnow once AdLoader calls back.
 * On API levels above LOLLIPOP, onCreate asks right away for three permissions if any one of them
 * is missing. The back key also waits for AdLoader's callback before finishing.
 */
package com.mellenex.gamebooster.Activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mellenex.gamebooster.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ui.AboutFragment;
import app.ui.BoostFragment;
import app.ui.BoosterFragment;
import app.ui.OptimizerFragment;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdLoader;

public class HomeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Set to this activity in onCreate and used only by the permission calls.
     */
    public Context contextRef;
    public Activity activityRef;

    public BoostFragment boostFragment;
    public AboutFragment aboutFragment;
    public BoosterFragment boosterFragment;
    public OptimizerFragment optimizerFragment;
    public BottomNavigationView bottomNav;

    /**
     * The fragments are built once per activity instance, so each menu selection reuses the same
     * fragment object instead of creating a new one.
     */
    public HomeActivity(){
        boostFragment = new BoostFragment();
        aboutFragment = new AboutFragment();
        boosterFragment = new BoosterFragment();
        optimizerFragment = new OptimizerFragment();
    }

    @Override
    public void onBackPressed() {
        ExitAdHelper.onBack();
        // finish() waits for AdLoader's onComplete.
        AdLoader.getInstance(HomeActivity.this).showAd(HomeActivity.this, new AdLoader.ExitCallback() {
            @Override
            public void onComplete() {
                finish();
            }
        });
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ImageView rocket = findViewById(R.id.rocket_main);
        // With a single value, each property animates from the view's current scale to 1.1.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.1f);
        ObjectAnimator scaleRocket = ObjectAnimator.ofPropertyValuesHolder(rocket, scaleX, scaleY);
        scaleRocket.setDuration(650);
        // It repeats forever. With REVERSE the rocket grows to 1.1x over 650 ms and shrinks back
        // over 650 ms, a 1.3 s pulse.
        scaleRocket.setRepeatCount(ObjectAnimator.INFINITE);
        scaleRocket.setRepeatMode(ObjectAnimator.REVERSE);
        scaleRocket.start();

        bottomNav = findViewById(R.id.bt_bottom);
        bottomNav.setOnNavigationItemSelectedListener(this);

        bottomNav.setSelectedItemId(R.id.menu_videos);

        RelativeLayout btn_booster = findViewById(R.id.btn_booster);
        btn_booster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Boostnow only opens after AdLoader calls onComplete.
                AdLoader.getInstance(HomeActivity.this).showAd(HomeActivity.this, new AdLoader.ExitCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(HomeActivity.this, Boostnow.class);
                        startActivity(intent);
                    }
                });
            }
        });

        this.contextRef = this;
        this.activityRef = this;
        // VERSION_CODES.LOLLIPOP is 21, so this block runs from API 22 up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // Holds only when every one of the three calls returns PERMISSION_GRANTED.
            boolean hasPermsInfo = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this.contextRef, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this.contextRef, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
            if (!hasPermsInfo) {
                // Asks for all three permissions together, with request code 1, even when only one
                // is missing.
                ActivityCompat.requestPermissions(this.activityRef, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 1);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The tapped item's fragment replaces the one shown. Returning true marks it as selected.
        Fragment fragment = boosterFragment;
        // Any other id, such as menu_videos, keeps the boosterFragment default.
        if (item.getItemId() == R.id.menu_boost) {
            fragment = boostFragment;
        } else if (item.getItemId() == R.id.menu_gfx) {
            fragment = optimizerFragment;
        } else if (item.getItemId() == R.id.menu_about) {
            fragment = aboutFragment;
        }
        // commit() schedules the transaction on the main thread rather than applying it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }

    /**
     * These four lifecycle overrides only call the superclass, so they add no behavior.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
