package lorvedor.tortaren.polybeautyapp.webview;

/**
 * 网页页面：进度条、网页显示与隐藏、页面加载完后给图片加点击
 */
public interface IWebPageView {

    /** 隐藏进度条 */
    void hindProgressBar();

    /** 开始加载，进度条走动 */
    void startProgress();

    /** 显示网页 */
    void showWebView();

    /** 隐藏网页（全屏播放视频时） */
    void hindWebView();

    /** 加载进度变化 */
    void progressChanged(int newProgress);

    /** 给网页里的图片、链接加点击事件 */
    void addImageClickListener();
}
