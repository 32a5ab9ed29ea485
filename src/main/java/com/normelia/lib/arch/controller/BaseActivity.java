/*
 * Base activity that runs the router's inject on itself right after super.onCreate.
 */
package com.normelia.lib.arch.controller;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ease.router.RouteCenter;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouteCenter.getInstance().inject(this);
    }

}
