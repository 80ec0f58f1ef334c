package lorvedor.tortaren.polybeautyapp.base;

import com.tortaren.myapp.MyFrameApp;

/**
 * 应用入口：在 MyFrameApp（网络、日志）之上初始化本应用用到的组件
 */
public class PolyBeautyApplication extends MyFrameApp {

    private static PolyBeautyApplication instance;

    public static PolyBeautyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
