package lorvedor.tortaren.polybeautyapp.appview.video;

/**
 * LandLayoutVideo 的播放回调，空实现，按需覆盖；url 为视频地址，objects[0] 为标题
 */
public class SampleListener {

    /** 准备好，开始播放 */
    public void onPrepared(String url, Object... objects) {
    }

    /** 播放完毕 */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** 点击开始但没有可播放的地址 */
    public void onClickStartError(String url, Object... objects) {
    }

    /** 退出全屏 */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
