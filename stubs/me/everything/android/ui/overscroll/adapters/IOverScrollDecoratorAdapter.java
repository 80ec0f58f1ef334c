// Stand-in for everything overscroll-decor 1.x (me.everything.android.ui.overscroll.adapters
// .IOverScrollDecoratorAdapter): what an over-scroll decorator asks of the decorated view: the view,
// whether it rests at its very start, whether it rests at its very end.
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

public interface IOverScrollDecoratorAdapter {

    View getView();

    boolean isInAbsoluteStart();

    boolean isInAbsoluteEnd();
}
