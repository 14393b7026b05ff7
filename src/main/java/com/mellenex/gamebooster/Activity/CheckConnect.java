/*
 * Plays a staged network scan animation in two passes. Four loading icons spin one after another
 * for 1000 ms each, and each spin's end action marks its step done and starts the next, from
 * showStep1Runnable through showStep3Runnable to finishScanRunnable. The first time
 * finishScanRunnable runs, it swaps in the result texts and restarts the chain. The second time,
 * resultShown and scanComplete are both true, so it hides the scan layouts, shows successLayout
 * and cancels every animation. Meanwhile scanImage spins through rotateScanRunnable, and the back
 * image, the ok_boost button and the back key all close the screen.
 */
package com.mellenex.gamebooster.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellenex.gamebooster.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * All scan state lives in view fields and two booleans. The step runnables are fields, so they
 * already exist when onCreate runs, even though they are declared after it.
 */
@SuppressLint("WrongConstant")
public class CheckConnect extends AppCompatActivity implements View.OnClickListener {
    public ImageView bgConnectImage, loadingIcon1, loadingIcon2, loadingIcon3, loadingIcon4, scanImage;
    public TextView scanText1, scanText2, scanText3, scanText4;
    public LinearLayout successLayout;
    public LinearLayout bottomScanLayout;
    public RelativeLayout topScanLayout;
    /**
     * Set true at the end of the first pass, just after the chain is restarted. This flag is what
     * sends the second pass to the success branch.
     */
    public boolean resultShown = false;
    /**
     * Set true on every finishScanRunnable run, so on its own it can't tell the passes apart;
     * resultShown does that.
     */
    public boolean scanComplete = false;
    /**
     * Loops a 2000 ms turn of scanImage until finishScanRunnable's final branch cancels it,
     * because a cancelled animation does not run its end action.
     */
    public Runnable rotateScanRunnable = new Runnable() {
        @Override
        public void run() {
            scanImage.animate().rotationBy(360).withEndAction(this).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
        }
    };

    @Override
    public void onBackPressed() {
        ExitAdHelper.onBack();
        // Finishes at once, without the AdLoader step that Boostnow uses.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_connect);
        ImageView backImage = findViewById(R.id.check_connect__iv_back);
        backImage.setOnClickListener(this);
        bgConnectImage = findViewById(R.id.ckeck_connect__iv_bg_connect);
        scanImage = findViewById(R.id.ckeck_connect__iv_scan);
        loadingIcon1 = findViewById(R.id.ckeck_connect__iv_loading_1);
        loadingIcon2 = findViewById(R.id.ckeck_connect__iv_loading_2);
        loadingIcon3 = findViewById(R.id.ckeck_connect__iv_loading_3);
        loadingIcon4 = findViewById(R.id.ckeck_connect__iv_loading_4);
        scanText1 = findViewById(R.id.ckeck_connect__tv_scanning_1);
        scanText2 = findViewById(R.id.ckeck_connect__tv_scanning_2);
        scanText3 = findViewById(R.id.ckeck_connect__tv_scanning_3);
        scanText4 = findViewById(R.id.ckeck_connect__tv_scanning_4);
        topScanLayout = findViewById(R.id.ckeck_connect__ly_top_scan);
        successLayout = findViewById(R.id.ckeck_connect__ln_boot_complete);
        bottomScanLayout = findViewById(R.id.ckeck_connect__ln_bottom_scan);
        scanImage.animate().rotationBy(360).withEndAction(rotateScanRunnable).setDuration(2000).setInterpolator(new LinearInterpolator()).start();
        Button ok = findViewById(R.id.ok_boost);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(CheckConnect.this.getApplicationContext(), "Optimization Successful!", Toast.LENGTH_LONG).show();
                finish();
            }
        });
        loadingIcon1.setVisibility(View.VISIBLE);
        // Starts pass one. From here on, only the end actions drive the sequence.
        loadingIcon1.animate().rotationBy(360).withEndAction(showStep1Runnable).setDuration(1000).setInterpolator(new LinearInterpolator()).start();
        scanText1.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Step 1 done: shows the complete drawable on icon 1 and starts icon 2's 1000 ms spin, whose
     * end runs showStep2Runnable. Step 2 repeats this pattern one icon further.
     */
    public Runnable showStep1Runnable = new Runnable() {
        @Override
        public void run() {

            loadingIcon1.setImageResource(R.drawable.ic_loading_complete);
            scanText1.setTextColor(getResources().getColor(R.color.white));
            loadingIcon2.setVisibility(View.VISIBLE);
            loadingIcon2.animate().rotationBy(360).withEndAction(showStep2Runnable).setDuration(1000).setInterpolator(new LinearInterpolator()).start();
            scanText2.setTextColor(getResources().getColor(R.color.white));
        }
    };
    public Runnable showStep2Runnable = new Runnable() {
        @Override
        public void run() {

            loadingIcon2.setImageResource(R.drawable.ic_loading_complete);
            scanText2.setTextColor(getResources().getColor(R.color.white));
            loadingIcon3.setVisibility(View.VISIBLE);
            loadingIcon3.animate().rotationBy(360).withEndAction(showStep3Runnable).setDuration(1000).setInterpolator(new LinearInterpolator()).start();
            scanText3.setTextColor(getResources().getColor(R.color.white));
        }
    };
    /**
     * Hands off to finishScanRunnable instead of a further step, since there are only four icons.
     */
    public Runnable showStep3Runnable = new Runnable() {
        @Override
        public void run() {

            loadingIcon3.setImageResource(R.drawable.ic_loading_complete);
            scanText3.setTextColor(getResources().getColor(R.color.white));
            loadingIcon4.setVisibility(View.VISIBLE);
            loadingIcon4.animate().rotationBy(360).withEndAction(finishScanRunnable).setDuration(1000).setInterpolator(new LinearInterpolator()).start();
            scanText4.setTextColor(getResources().getColor(R.color.white));
        }
    };
    public Runnable finishScanRunnable = new Runnable() {
        @Override
        public void run() {

            loadingIcon4.setImageResource(R.drawable.ic_loading_complete);
            scanText4.setTextColor(getResources().getColor(R.color.white));
            bgConnectImage.setImageResource(R.drawable.ic_bg_ckeck_safe);
            // The new size of 150 by 150 is in pixels and is set on the existing LayoutParams
            // object.
            bgConnectImage.getLayoutParams().height = 150;
            bgConnectImage.getLayoutParams().width = 150;
            // Set before both checks below, so which branch runs depends only on resultShown.
            scanComplete = true;
            // Skipped on the first pass. Cancelling all five ViewPropertyAnimators here ends every
            // chain, since cancelled animations skip their end actions.
            if (resultShown && scanComplete) {
                topScanLayout.setVisibility(View.GONE);
                bottomScanLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                loadingIcon4.animate().cancel();
                loadingIcon3.animate().cancel();
                loadingIcon2.animate().cancel();
                loadingIcon1.animate().cancel();
                scanImage.animate().cancel();
            }
            // On the first pass only, swaps in the result texts and restarts the chain from step 1.
            // The second pass then finds both flags true and shows successLayout, about 8 s in all
            // (4 steps of 1000 ms, twice), and the chain ends there.
            if (scanComplete && !resultShown) {
                // Each icon is reset to the in-progress drawable and hidden. The step runnables
                // then show icons 2 to 4 again one at a time during the second pass, and icon 1 is
                // made visible again just below.
                loadingIcon1.setImageResource(R.drawable.ic_loading_ckeck);
                loadingIcon1.setVisibility(View.GONE);
                loadingIcon2.setImageResource(R.drawable.ic_loading_ckeck);
                loadingIcon2.setVisibility(View.GONE);
                loadingIcon3.setImageResource(R.drawable.ic_loading_ckeck);
                loadingIcon3.setVisibility(View.GONE);
                loadingIcon4.setImageResource(R.drawable.ic_loading_ckeck);
                loadingIcon4.setVisibility(View.GONE);
                scanText1.setText(CheckConnect.this.getString(R.string.ckeck_safe_des_1));
                scanText2.setText(CheckConnect.this.getString(R.string.ckeck_safe_des_2));
                scanText3.setText(CheckConnect.this.getString(R.string.ckeck_safe_des_3));
                scanText4.setText(CheckConnect.this.getString(R.string.ckeck_safe_des_4));
                loadingIcon1.setVisibility(View.VISIBLE);
                loadingIcon1.animate().rotationBy(360).withEndAction(showStep1Runnable).setDuration(1000).setInterpolator(new LinearInterpolator()).start();
                // Set last, after the restart is queued. The restarted spin only ends 1000 ms
                // later, so finishScanRunnable is not reached again before this flag is true.
                resultShown = true;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Only backImage is registered with this listener, so a click with any other id does
        // nothing.
        if (v.getId() == R.id.check_connect__iv_back) {
            finish();
        }
    }
}
