// Stand-in for everything overscroll-decor 1.x under its obfuscated name (me.everything.a.a.a.a.c =
// adapters.IOverScrollDecoratorAdapter): what an over-scroll decorator asks of the decorated view:
// a() the view, b() whether it rests at its very start, c() whether it rests at its very end.
package me.everything.android.ui.overscroll.adapters;

import android.view.View;

public interface IOverScrollDecoratorAdapter {

    View a();

    boolean b();

    boolean c();
}
