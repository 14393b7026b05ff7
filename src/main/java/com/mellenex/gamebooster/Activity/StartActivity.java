/*
 * Shows the start layout and, when its button is tapped, opens the home activity.
 */
package com.mellenex.gamebooster.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mellenex.gamebooster.R;

/**
 * Start screen: its button opens the home screen.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // This activity is not finished after the launch, so it stays on the back stack under the
        // home screen and Back returns to it.
        findViewById(R.id.start_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, HomeActivity.class));
            }
        });
    }
}
