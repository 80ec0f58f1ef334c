/*
 * Plain holder that pairs an arbitrary object with an ImageView.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean;

import android.widget.ImageView;

public class DragItemInfo {

    public Object obj;
    public ImageView dragImgView;

}
