// Stand-in for LRecyclerView 1.4.x (com.github.jdsjlzx.interfaces.OnLoadMoreListener): called by
// LRecyclerView when the list has been scrolled to its end.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {

    void onLoadMore();
}
