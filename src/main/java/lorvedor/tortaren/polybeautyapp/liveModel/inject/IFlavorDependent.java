package lorvedor.tortaren.polybeautyapp.liveModel.inject;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 获取flavor维度的别名
 * 
 * 获取该维度下，需要实例化的类对象，如"用户登出"、"消息附件解析器"等
 * */
public interface IFlavorDependent {

    /**
     * 获取Flavor的别名
     * */
    String getFlavorName();

    /**
     * 获取自定义消息的解析器
     */
    MsgAttachmentParser getMsgAttachmentParser();

    /**
     * 返回主界面的类对象
     * */
    Class<? extends Activity> getMainClass();

    /**
     * 执行用户登出操作
     * */
    void onLogout();

    /**
     * 执行Application的onCreate操作
     * */
    void onApplicationCreate();
}
