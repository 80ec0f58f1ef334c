/*
 * Serializable type with no fields or methods of its own.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

public class RequestLastData implements Serializable {
}
