// Stand-in for LRecyclerView 1.4.x (com.github.jdsjlzx.interfaces.OnRefreshListener): called by
// LRecyclerView on pull-to-refresh and on refresh().
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {

    void onRefresh();
}
