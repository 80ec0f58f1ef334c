/*
 * Declares an empty public class with no fields or methods of its own.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.utils;

public class StatusBarUtilsSet {
}
