/*
 * Gift constants: an empty image array and four gift title strings.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.constant;

/**
 * 礼物常量
 */
public class GiftConstant {

    public static final int[] images = new int[]{
    };

    public static final String[] titles = new String[]{"玫瑰", "巧克力", "小熊", "冰激凌"};
}
