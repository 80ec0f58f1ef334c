/*
 * Row model for a multi-item adapter; the five constants are view-type codes 0 to 4, and
 * getItemType returns TITLE, 0, for every instance.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeListBean implements MultiItemEntity{
    public static final int TITLE = 0x00000000;
    public static final int DAILY = 0x00000001;
    public static final int HOT = 0x00000002;
    public static final int THEME = 0x00000003;
    public static final int SECTION = 0x00000004;
    private String title;
    private int type;

    @Override
    public int getItemType() {
        return TITLE;
    }
}
