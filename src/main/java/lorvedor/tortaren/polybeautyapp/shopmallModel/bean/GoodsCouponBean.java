/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.io.Serializable;

public class GoodsCouponBean implements Serializable {
}
