/*
 * Shows a three-page intro in a ViewPager backed by IntroPagerAdapter, with three dot views that
 * follow the current page through a page-change listener. A button marks the intro as seen by
 * storing hasLoggedIn as true in the MyprefsFile preferences, then opens StartActivity. The
 * listener uses the three dot fields, so they must be looked up before any page change can reach
 * it.
 */
package com.mellenex.gamebooster.IntroActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mellenex.gamebooster.Activity.StartActivity;
import com.mellenex.gamebooster.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;

import intro.IntroPagerAdapter;

public class IntroMainActivity extends AppCompatActivity {
    public CircleImageView firstDot;
    public CircleImageView secondDot;
    public CircleImageView thirdDot;

    /**
     * Same value as Context.MODE_PRIVATE, so the MyprefsFile preferences can be read only by this
     * app.
     */
    public static final int PRIVATE_MODE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_main);

        firstDot = (CircleImageView) findViewById(R.id.dot1);
        secondDot = (CircleImageView) findViewById(R.id.dot2);
        thirdDot = (CircleImageView) findViewById(R.id.dot3);

        TextView button = (TextView)findViewById(R.id.button);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("MyprefsFile",PRIVATE_MODE).edit();
                editor.putBoolean("hasLoggedIn", true);
                // commit() writes synchronously, so hasLoggedIn is already saved as true when
                // StartActivity is launched on the next lines.
                editor.commit();
                Intent homeIntent = new Intent(IntroMainActivity.this, StartActivity.class);
                startActivity(homeIntent);
            }
        });
        ViewPager vp = (ViewPager) findViewById(R.id.view_pager);
        IntroPagerAdapter adapter = new IntroPagerAdapter(getSupportFragmentManager());

        vp.setAdapter(adapter);
        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Highlights the dot of the shown page.
            @Override
            public void onPageSelected(int i) {
                // Each known page gives the selected drawable to exactly one dot and the
                // unselected one to the other two. For example, index 1 selects secondDot and
                // clears firstDot and thirdDot. Indexes outside 0 to 2 leave all three dots as
                // they were.
                if(i == 0){
                    firstDot.setBackgroundResource(R.drawable.selected);
                    secondDot.setBackgroundResource(R.drawable.unselected);
                    thirdDot.setBackgroundResource(R.drawable.unselected);
                }
                else if(i == 1){
                    firstDot.setBackgroundResource(R.drawable.unselected);
                    secondDot.setBackgroundResource(R.drawable.selected);
                    thirdDot.setBackgroundResource(R.drawable.unselected);
                }
                else if(i == 2){
                    firstDot.setBackgroundResource(R.drawable.unselected);
                    secondDot.setBackgroundResource(R.drawable.unselected);
                    thirdDot.setBackgroundResource(R.drawable.selected);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        // The listener is added after setAdapter and reacts only to later page changes, so the
        // dots' look for the first page comes from the layout.
        vp.addOnPageChangeListener(pageChangeListener);
    }
}
