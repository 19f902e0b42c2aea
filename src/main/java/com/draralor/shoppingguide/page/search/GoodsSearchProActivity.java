/*
 * Creates the search fragment with the intent's word and adds it synchronously with commitNow, so
 * it is attached before onStart marks it visible.
 */
package com.draralor.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1186032.R;

/**
 * 搜索: hosts DtkSearchFragment, which reads this activity's intent ("intent_search_data_from"), and
 * hands it the intent's "category_tag", a word to search at once.
 */
public class GoodsSearchProActivity extends AppCompatActivity {
    private DtkSearchFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null keeps any saved fragment state from being restored, so each creation holds
        // only the fresh fragment added below.
        super.onCreate(null);
        setContentView(R.layout.activity_search);
        // getStringExtra gives null when the intent has no category_tag.
        searchFragment = DtkSearchFragment.newInstance(getIntent().getStringExtra("category_tag"));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.search_content, searchFragment).commitNow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Told only once its view exists, so that it loads.
        searchFragment.setUserVisibleHint(true);
    }
}
