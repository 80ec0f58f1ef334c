package lorvedor.tortaren.polybeautyapp.liveModel.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 聊天消息列表：没有分割线，新消息到来时停在底部的列表跟着滚到最新一条
 */
public class MessageListView extends ListView {

    public MessageListView(Context context) {
        super(context);
        init();
    }

    public MessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setCacheColorHint(Color.TRANSPARENT);
        setDivider(null);
        setTranscriptMode(TRANSCRIPT_MODE_NORMAL);
    }
}
