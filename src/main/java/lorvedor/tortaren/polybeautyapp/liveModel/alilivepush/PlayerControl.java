/*
 * Wraps a single stop command, passing it to an optional listener as a command code with a value.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.alilivepush;

/**
 * 播放控制：把控制命令交给 ControllerListener（命令值同 LivePlayerActivity 的 CMD_*）
 */
public class PlayerControl {

    public static final int CMD_STOP = 2;

    private ControllerListener mControllerListener;

    /**
     * 停止播放
     */
    public void stop() {
        if (mControllerListener != null) {
            // The value 0 carries no meaning for stop; with no listener set, stop does nothing.
            mControllerListener.notifyController(CMD_STOP, 0);
        }
    }

    public interface ControllerListener {
        void notifyController(int cmd, int value);
    }
}
