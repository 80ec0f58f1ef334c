/*
 * Callbacks an input bar uses to send an IMMessage and to expand or collapse its panel.
 */
package lorvedor.tortaren.polybeautyapp.liveModel;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 聊天界面输入栏部分的操作接口
 */
public interface ModuleProxy {
    boolean sendMessage(IMMessage message);
    void onInputPanelExpand();
    void shouldCollapseInputPanel();
}
