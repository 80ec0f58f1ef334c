/*
 * Callback that receives a publisher status code and returns an int.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.alilivepush;

public interface StatusListener {
    int notifyStatus(int status);
}
