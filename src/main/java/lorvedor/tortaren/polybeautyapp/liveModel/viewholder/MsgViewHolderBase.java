package lorvedor.tortaren.polybeautyapp.liveModel.viewholder;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 聊天室消息的 holder：行布局就是消息内容的布局（getContentResId），
 * refresh 时记下消息并调 bindContentView 填内容。
 */
public abstract class MsgViewHolderBase extends TViewHolder {

    protected IMMessage message;

    @Override
    protected int getResId() {
        return getContentResId();
    }

    @Override
    protected void inflate() {
        inflateContentView();
    }

    @Override
    protected void refresh(Object item) {
        message = (IMMessage) item;
        bindContentView();
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();
}
