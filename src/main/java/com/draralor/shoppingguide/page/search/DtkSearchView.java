/*
 * Lets DtkSearchPresenterImpl reach the search page's widgets: the edit box and the keyword bar,
 * the hot, category and history tag sections, the related-word list, and the host activity and
 * intent. getKeyword and searchKeyword are the calls that go back to the view rather than to a
 * widget.
 */
package com.draralor.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.draralor.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 搜索 View层接口
 */
public interface DtkSearchView {
    Activity getHostActivity();

    Intent getHostIntent();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearHistoryList();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getLinearClearHistory();

    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();

    /**
     * The presenter compares this with a related-word request's keyword to drop answers for text
     * no longer typed.
     */
    String getKeyword();

    /**
     * Called from the search icon, every tag and every related word.
     */
    void searchKeyword(String keyword);
}
