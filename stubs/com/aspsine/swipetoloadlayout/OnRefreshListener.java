// Stand-in for the SwipeToLoadLayout library's refresh callback (com.aspsine:swipetoloadlayout),
// which no registry serves: only the members this app calls.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
