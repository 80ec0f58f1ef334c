// Stand-in for LRecyclerView 1.4.x (com.github.jdsjlzx.interfaces.OnNetWorkErrorListener): called
// by LRecyclerView when the user taps the load-more footer to try again.
package com.github.jdsjlzx.interfaces;

public interface OnNetWorkErrorListener {

    void reload();
}
