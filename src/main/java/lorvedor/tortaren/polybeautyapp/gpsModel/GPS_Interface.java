/*
 * Callback that reports whether GPS is enabled as one boolean.
 */
package lorvedor.tortaren.polybeautyapp.gpsModel;

public interface GPS_Interface {
    void gpsSwitchState(boolean gpsEnable);
}
