/*
 * A single screen showing the plain layout titled 我的足迹, with no other behaviour.
 */
package com.draralor.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;

/**
 * 我的足迹: the footprint screen with its title.
 */
public class BrowseGoodsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.plain_title)).setText(R.string.my_foot);
    }
}
