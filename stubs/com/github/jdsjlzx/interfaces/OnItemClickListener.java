// Stand-in for LRecyclerView 1.4.x (com.github.jdsjlzx.interfaces.OnItemClickListener): told by
// LRecyclerViewAdapter which item of the wrapped adapter was clicked (header rows not counted).
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
