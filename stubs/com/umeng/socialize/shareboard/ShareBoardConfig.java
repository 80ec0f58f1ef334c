// Stand-in for Umeng Share 6.x (com.umeng.socialize.shareboard.ShareBoardConfig): the share board's
// look: position, item background shape, cancel button and indicator colours. The stand-in board (see ShareAction) is a plain dialog that uses none of it.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    /** Position: centre of the screen. */
    public static final int SHAREBOARD_POSITION_CENTER = 2;
    /** Item background: none. */
    public static final int BG_SHAPE_NONE = 0;

    private int position;
    private int itemShape;
    private boolean cancelButtonVisible;
    private int indicatorColor;
    private int indicatorSelectedColor;

    public void setShareboardPostion(int position) {
        this.position = position;
    }

    public void setMenuItemBackgroundShape(int shape) {
        this.itemShape = shape;
    }

    public void setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
    }

    public void setIndicatorColor(int normalColor, int selectedColor) {
        this.indicatorColor = normalColor;
        this.indicatorSelectedColor = selectedColor;
    }
}
