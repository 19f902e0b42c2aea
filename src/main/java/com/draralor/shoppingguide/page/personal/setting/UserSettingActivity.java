/*
 * Shows the plain layout with its title set to the settings string; nothing else is on this
 * screen.
 */
package com.draralor.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;

/**
 * 设置: the settings screen with its title.
 */
public class UserSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_plain is a general layout, so the title is set here after it is inflated.
        setContentView(R.layout.activity_plain);
        ((TextView) findViewById(R.id.plain_title)).setText(R.string.settings);
    }
}
