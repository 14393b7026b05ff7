package com.mellenex.gamebooster;

import android.os.Bundle;

import f.h_2;

public class MainActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base activity must be initialised before its content view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
