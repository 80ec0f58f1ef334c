/*
 * Serializable type holding a single private String field, firstChar.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

public class SelectCharInfo implements Serializable {
   private String  firstChar;//首字母
}
