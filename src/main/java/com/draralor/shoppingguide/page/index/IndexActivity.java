/*
 * The main screen, holding six tab fragments under a bottom bar. onCreate creates all six but adds
 * only home; showTab adds each other tab on its first visit and later hides or shows it. The shown
 * tab learns it is visible through setUserVisibleHint, from showTab and onStart, and hears it is
 * hidden from onStop. Intents and key presses go to whichever tab is current.
 */
package com.draralor.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1186032.R;
import com.draralor.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.draralor.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.draralor.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.draralor.shoppingguide.page.index.home.IndexHomeFragment;
import com.draralor.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.draralor.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.draralor.shoppingguide.ui.fragment.base.BaseChildFragment;

/**
 * The main screen: six tabs in a bottom bar, one shown at a time, home first.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Positions here match the fragments array and the cases in onKeyDown, so all three must
     * change together.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_category, R.id.tab_nine,
            R.id.tab_ddq, R.id.tab_collect, R.id.tab_personal};
    private final BaseChildFragment[] fragments = new BaseChildFragment[TAB_IDS.length];
    /**
     * -1 until the first showTab, which is how showTab knows there is no previous tab to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null stops the fragment manager from restoring saved fragments, so the six new
        // instances are the only ones.
        super.onCreate(null);
        setContentView(R.layout.activity_index);
        fragments[0] = IndexHomeFragment.newInstance("tab_home");
        fragments[1] = IndexCategoryPro1Fg.newInstance();
        fragments[2] = IndexNineNewFragment.newInstance("tab_nine");
        fragments[3] = IndexDdqNewFragment.newInstance("tab_ddq");
        fragments[4] = IndexCollectFragment.newInstance("tab_collect");
        fragments[5] = IndexPersonalFragment.newInstance("tab_personal");
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        // This runs before onStart, so home is added here and told it is visible in onStart.
        showTab(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The views of tabs added in onCreate exist only from here on.
        tellVisible();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The counterpart of onStart: the shown tab is hidden while another page is in front.
        fragments[current].setUserVisibleHint(false);
    }

    @Override
    public void onClick(View v) {
        // Click handling compares the clicked view's id with each tab id; a view not in TAB_IDS
        // does nothing.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    public void showTab(int index) {
        // Re-tapping the current tab does nothing, so no second hint is sent.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
        }
        // A tab is added on its first visit and only shown afterwards, which keeps its fragment
        // state.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.index_content, fragments[index]);
        }
        // commitNow runs the transaction at once, so the visibility hints below follow the actual
        // hide or show.
        transaction.commitNow();
        if (current >= 0) {
            // The previous tab is told it is hidden only after the transaction, and before the new
            // tab is told it is visible.
            fragments[current].setUserVisibleHint(false);
        }
        current = index;
        tellVisible();
        // Recolours the bar: accent for the chosen tab, dark text for the rest.
        for (int i = 0; i < TAB_IDS.length; i++) {
            ((TextView) findViewById(TAB_IDS[i])).setTextColor(getResources()
                    .getColor(i == index ? R.color.accent : R.color.text_dark));
        }
    }

    private void tellVisible() {
        // A tab without a view, such as one added before onStart, gets its hint later from
        // onStart.
        if (fragments[current].getView() != null) {
            fragments[current].setUserVisibleHint(true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Only the tab shown at that moment receives the intent.
        fragments[current].onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // taken means the tab handled the key. The collect tab, index 4, falls to the default,
        // which handles only non-back keys.
        boolean taken;
        switch (current) {
            case 0:
                taken = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                taken = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
                break;
            case 2:
                taken = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                taken = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 5:
                taken = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                taken = keyCode != KeyEvent.KEYCODE_BACK;
                break;
        }
        // An unhandled back press finishes the activity directly instead of using the default back
        // handling.
        if (!taken && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return taken || super.onKeyDown(keyCode, event);
    }
}
