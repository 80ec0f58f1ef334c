/*
 * Converts dp to pixels with the application's display density, adding 0.5 before truncating so
 * positive values round to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5
 * = 28.
 */
package lorvedor.tortaren.polybeautyapp.utils;

import lorvedor.tortaren.polybeautyapp.base.PolyBeautyApplication;

/**
 * dp 与 px 换算（按屏幕密度）
 */
public class DensityUtil {

    /** dp → px，四舍五入 */
    public static int dip2px(int dpValue) {
        float scale = PolyBeautyApplication.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
