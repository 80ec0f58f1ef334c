// Stand-in for Umeng Share 6.x (com.umeng.socialize.shareboard.ShareBoardConfig): the share board's
// look, set through the obfuscated members the app calls: e(int) position, f(int) item background
// shape, c(boolean) cancel button, d(int, int) indicator colours; constants c (centre position) and
// e (no background shape). The stand-in board (see ShareAction) is a plain dialog that uses none of it.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    /** Position: centre of the screen. */
    public static final int c = 2;
    /** Item background: none. */
    public static final int e = 0;

    private int position;
    private int itemShape;
    private boolean cancelButtonVisible;
    private int indicatorColor;
    private int indicatorSelectedColor;

    /** Position. */
    public void e(int position) {
        this.position = position;
    }

    /** Item background shape. */
    public void f(int shape) {
        this.itemShape = shape;
    }

    /** Cancel button visibility. */
    public void c(boolean visible) {
        this.cancelButtonVisible = visible;
    }

    /** Indicator colours. */
    public void d(int normalColor, int selectedColor) {
        this.indicatorColor = normalColor;
        this.indicatorSelectedColor = selectedColor;
    }
}
