/*
 * Holds permission names as string constants: two in this app's own namespace and one system
 * permission.
 */
package lorvedor.tortaren.polybeautyapp;

public final class Manifest {
  public static final class permission {
    public static final String RECEIVE_MSG = "lorvedor.tortaren.polybeautyapp.permission.RECEIVE_MSG";
    public static final String FORCE_STOP_PACKAGES = "android.permission.FORCE_STOP_PACKAGES";
    public static final String JPUSH_MESSAGE = "lorvedor.tortaren.polybeautyapp.permission.JPUSH_MESSAGE";
  }
}
