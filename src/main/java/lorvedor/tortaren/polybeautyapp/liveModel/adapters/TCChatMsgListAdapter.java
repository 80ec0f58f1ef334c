/*
 * Binds chat entities to rows of a ListView, colouring the sender name and the message text by
 * entity type. Type -1 rows show only a system line, and received rows get a random heart image.
 * After each data change it recomputes the list's height from its newest rows and posts a scroll
 * to the last row. The adapter registers itself as the list's scroll listener to track whether the
 * user is dragging. Rows can be faded out over 8 seconds, with a creation time kept per position
 * in a list parallel to the messages so that a re-bound row can resume its fade part-way through.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.adapters;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.TCChatEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Module:   TCChatMsgListAdapter
 *
 * 显示聊天消息列表的代理类
 */
public class TCChatMsgListAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is stored by reference, so rows removed during trimming also disappear
     * from the caller's list.
     */
    private List<TCChatEntity> listMessage = null;          //聊天消息列表
    private LinearLayout layout;

    private static String TAG = TCChatMsgListAdapter.class.getSimpleName();
    public final static int TYPE_TEXT_SEND = 0;
    public final static int TYPE_TEXT_RECV = 1;

    private ListView mListView;
    private int mTotalHeight;
    /**
     * Pixel cap on the computed list height, also used as the width bound when rows are measured.
     */
    private static final int MAXLISTVIEWHEIGHT = 450;

    /**
     * Every started fade set is appended here so all of them can be cancelled together later.
     */
    private LinkedList<AnimatorSet> mAnimatorSetList;    
    /**
     * Length of a full fade in milliseconds; a resumed fade runs only for whatever part of this
     * time remains.
     */
    private static final int ANIMATORDURING = 8000;
    /**
     * Only rows within this many positions of the newest row get a resumed fade.
     */
    private static final int MAXANIMATORCOUNT = 8;       
    /**
     * At most this many of the newest rows are measured when computing the list height.
     */
    private static final int ITEMCOUNT = 7;              
    /**
     * The message list is trimmed to this many entries, and the seen-entity list to twice as many.
     */
    private static final int MAXITEMCOUNT = 50;           

    /**
     * Entities already given a creation time, so each entity adds one timing entry only once,
     * matched by equals.
     */
    private ArrayList<TCChatEntity> myArray = new ArrayList<>();    
    /**
     * Nine heart images, decoded once in the constructor and chosen at random for received rows.
     */
    private static int drawableIds[] = {R.drawable.heart0, R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4,R.drawable.heart5, R.drawable.heart6, R.drawable.heart7, R.drawable.heart8};

    private onItemClick tiemClickInterface;

    public interface onItemClick {
        public void ItemClick(int pos, Object tiem);
    }

    public void setonItemClick(onItemClick onitem) {
        this.tiemClickInterface = onitem;
    }

    static class ViewHolder {
        TextView sendContext;
        ImageView goodImg;          //点赞图片
        LinearLayout ordinaryMsgLin;
        TextView systemTxtView;     //系统提示
    }

    /**
     * Calling setOnScrollListener replaces any scroll listener already set on this ListView.
     */
    public TCChatMsgListAdapter(Context context, ListView listView, List<TCChatEntity> data) {
        this.context = context;
        mListView = listView;
        inflater = LayoutInflater.from(context);
        listMessage = data;

        mAnimatorSetList = new LinkedList<>();
        mAnimatorInfoList = new LinkedList<>();

        mListView.setOnScrollListener(this);

        mHearts = new Bitmap[drawableIds.length];
        mHeartsDrawable = new BitmapDrawable[drawableIds.length];
        for (int i = 0; i < drawableIds.length; i++) {
            mHearts[i] = BitmapFactory.decodeResource(context.getResources(), drawableIds[i]);
            mHeartsDrawable[i] = new BitmapDrawable(context.getResources(), mHearts[i]);
        }
    }

    /**
     * A null list counts as empty, but getItem has no such guard.
     */
    public int getCount() {
        return listMessage == null ? 0 : listMessage.size();
    }

    public Object getItem(int i) {
        return listMessage.get(i);
    }

    public long getItemId(int i) {
        return i;
    }
    private int calcNameColor(String name) {
        int color = 0;
        if (name != null) {
            int sum = 0;
            byte[] bytes = name.getBytes();
            for (byte b : bytes) {
                sum ^= b;
            }
            switch (sum & 0x07) {
                case 0:
                    color = context.getResources().getColor(R.color.colorSendName);
                    break;
                case 1:
                    color = context.getResources().getColor(R.color.colorSendName1);
                    break;
                case 2:
                    color = context.getResources().getColor(R.color.colorSendName2);
                    break;
                case 3:
                    color = context.getResources().getColor(R.color.colorSendName3);
                    break;
                case 4:
                    color = context.getResources().getColor(R.color.colorSendName4);
                    break;
                case 5:
                    color = context.getResources().getColor(R.color.colorSendName5);
                    break;
                case 6:
                    color = context.getResources().getColor(R.color.colorSendName6);
                    break;
                case 7:
                    color = context.getResources().getColor(R.color.colorSendName7);
                    break;
                default :
                    color = context.getResources().getColor(R.color.colorSendName);
                    break;
            }
        }
        return color;
    }
    /**
     * A recycled row keeps its ViewHolder in its tag, so findViewById runs only when a new row is
     * inflated.
     */
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;

        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context)
                    .inflate(R.layout.listview_msg_item, null);

            viewHolder.sendContext = (TextView) view
                    .findViewById(R.id.listview_msglayout_sendcontext);

            viewHolder.goodImg = (ImageView) view.findViewById(R.id.listview_msglayout_goodImg);
            viewHolder.systemTxtView = view.findViewById(R.id.listview_msglayout_systemContextTxt);
            viewHolder.ordinaryMsgLin = view.findViewById(R.id.listview_msglayout_ordinaryMsgLin);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        //setting data
        final TCChatEntity entity = listMessage.get(position);
        // The trailing space makes the name span end exactly where the content begins: sender
        // "Amy" and content "hi" give "Amy hi", with the name coloured over 0–4 and the content
        // over 4–6.
        final String name = entity.getSenderName() + " ";
        String strcontext = entity.getContext();
        String rowString = name + strcontext;

        final SpannableString spConTxt = new SpannableString(rowString);

        // The listener is set again on every bind so that a recycled row reports its current
        // position and entity, not the ones from its previous use.
        viewHolder.sendContext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (tiemClickInterface != null) {
                    tiemClickInterface.ItemClick(position, entity);
                }
            }
        });


        int typeInt = entity.getMsgTypeInt();
        SpannableString spText = null;
        spText = new SpannableString(strcontext);
        int chatType = entity.getType();
        // Recycled rows may be showing either layout, so both branches set the visibility of both
        // views.
        if(chatType == -1){
            viewHolder.ordinaryMsgLin.setVisibility(View.GONE);
            viewHolder.systemTxtView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ordinaryMsgLin.setVisibility(View.VISIBLE);
            viewHolder.systemTxtView.setVisibility(View.GONE);
        }

        // Only received rows show the heart image, and a new random heart is picked each time the
        // row is bound.
        if (chatType == TYPE_TEXT_RECV) {
            viewHolder.goodImg.setVisibility(View.VISIBLE);
        } else {
            viewHolder.goodImg.setVisibility(View.GONE);
        }
        // Sent and received rows share one colour pair, types 2 and 3 use a different content
        // colour, and types 8 and 10 use white content.
        switch (chatType) {
            case TYPE_TEXT_SEND:
                spConTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#f4c7a4")), 0, name.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spConTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#1BC5BB")), name.length(), rowString.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.sendContext.setText(spConTxt, TextView.BufferType.NORMAL);

                String gift = entity.getGiftImgSrc();

                break;

            case TYPE_TEXT_RECV:
                spConTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#f4c7a4")), 0, name.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spConTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#1BC5BB")), name.length(), rowString.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.sendContext.setText(spConTxt, TextView.BufferType.NORMAL);

                BitmapDrawable drawable = mHeartsDrawable[mRandom.nextInt(mHeartsDrawable.length)];
                viewHolder.goodImg.setImageDrawable(drawable);

                break;
            case 2:
            case 3:
                spConTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#f4c7a4")), 0, name.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spConTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#94F5D0")), name.length(), rowString.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.sendContext.setText(spConTxt, TextView.BufferType.NORMAL);
                break;
            case 8:
            case 10:
                ImageSpan danMuImgSpan = new ImageSpan(this.context, R.drawable.anchor_icon);
                spConTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#f4c7a4")), 0, name.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spConTxt.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), name.length(), rowString.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.sendContext.setText(spConTxt, TextView.BufferType.NORMAL);
                break;
            // System rows colour their whole text in the system view only; falling into default
            // has no further effect.
            case -1:
                spText.setSpan(new ForegroundColorSpan(Color.parseColor("#94F5D0")), 0, strcontext.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.systemTxtView.setText(spText, TextView.BufferType.NORMAL);
            default:
                break;
        }

        return view;
    }

    /**
     * Holds when a row's fade started, so a later fade can be shortened by the time that has
     * already passed.
     */
    class AnimatorInfo {
        long createTime;

        public AnimatorInfo(long time) {
            createTime = time;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    };

    /**
     * Indexed by list position, parallel to listMessage; trimming removes entries from the front
     * of both lists together.
     */
    private LinkedList<AnimatorInfo> mAnimatorInfoList;   
    /**
     * True from a touch-drag until the list goes idle; a fling leaves the value as it was.
     */
    private boolean mScrolling = false;                    

    private Random mRandom = new Random();           

    private void stopViewAnimator(View view) {
    }

    /**
     * Animates alpha from the given start value down to 0 over the given duration, and keeps the
     * set so it can be cancelled.
     */
    private void playViewAnimator(final View view, float alpha, long duration) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", alpha, 0f);
        AnimatorSet set = new AnimatorSet();
        set.setDuration(duration);
        set.play(anim);
        set.start();
        mAnimatorSetList.add(set);
    }

    /**
     * Positions above the first visible row only log a message and start no fade.
     */
    public void playDisappearAnimator(int pos, View view) {
        int curStartPos = mListView.getFirstVisiblePosition();
        if (curStartPos <= pos) {
            playViewAnimator(view, 1.0f, ANIMATORDURING);
        } else {
            Log.d(TAG, "playDisappearAnimator->unexpect pos: " + pos + "/" + curStartPos);
        }
    }

    /**
     * Example: a row whose fade began 2000 ms ago resumes with 6000 ms left and starts at alpha
     * 0.75, and a row past 8000 ms is made invisible at once. With 20 messages, position 12
     * (20-1-12=7) fades, but position 11 gives 8 and is skipped. A position with no timing entry
     * starts a full fade from alpha 1.
     */
    private void continueAnimator(View view, int pos, TCChatEntity entity) {
        int elementCount = listMessage.size();
        if (elementCount - 1 - pos < MAXANIMATORCOUNT) {
            stopViewAnimator(view);

            float alpha = 1.0f;
            long duringTime = 8000;
            if (pos < mAnimatorInfoList.size()) {
                long createTime = mAnimatorInfoList.get(pos).getCreateTime();
                long passedTime = System.currentTimeMillis() - createTime;
                duringTime = ANIMATORDURING - passedTime;
                alpha = 1.0f * duringTime / ANIMATORDURING;
                if (duringTime < 0) {
                    view.setAlpha(0f);
                    Log.v(TAG, "continueAnimator->already end animator:" + pos + "/" + entity.getContext() + "-" + duringTime);
                    return;
                }
            }
            Log.v(TAG, "continueAnimator->pos: " + pos + "/" + listMessage.size() + ", alpha:" + alpha + ", dur:" + duringTime);
            playViewAnimator(view, alpha, duringTime);
        } else {
            Log.v(TAG, "continueAnimator->ignore pos: " + pos + "/" + listMessage.size());
        }
    }

    /**
     * Restarts a full fade on every visible child and resets each child's creation time to now,
     * mapping child index to position by adding the first visible position.
     */
    private void playDisappearAnimator() {
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View view = mListView.getChildAt(i);
            if (view == null) {
                Log.w(TAG, "playDisappearAnimator->view not found: " + i + "/" + mListView.getCount());
                break;
            }
            int pos = mListView.getFirstVisiblePosition() + i;
            if (pos < mAnimatorInfoList.size()) {
                AnimatorInfo info = mAnimatorInfoList.get(pos);
                info.setCreateTime(System.currentTimeMillis());
            } else {
                Log.e(TAG, "playDisappearAnimator->error: " + pos + "/" + mAnimatorInfoList.size());
            }
            playViewAnimator(view, 1.0f, ANIMATORDURING);
        }
    }

    /**
     * The first time an entity is seen, it records a creation time. While the user is dragging,
     * the row is held fully opaque instead of continuing its fade.
     */
    private void playViewAnimator(View view,final int pos, TCChatEntity entity) {
        if (!myArray.contains(entity)) {
            myArray.add(entity);
            mAnimatorInfoList.add(new AnimatorInfo(System.currentTimeMillis()));
        }

        if (mScrolling) {
            view.setAlpha(1.0f);
        } else {
            continueAnimator(view, pos, entity);
        }
    }

    /**
     * clearFinishItem
     */
    private void clearFinishItem() {
        while (listMessage.size() > MAXITEMCOUNT) {
            listMessage.remove(0);
            if (mAnimatorInfoList.size() > 0) {
                mAnimatorInfoList.remove(0);
            }
        }

        while (myArray.size() > MAXITEMCOUNT * 2) {
            myArray.remove(0);
        }

        while (mAnimatorInfoList.size() >= listMessage.size()) {
            Log.e(TAG, "clearFinishItem->error size: " + mAnimatorInfoList.size() + "/" + listMessage.size());
            if (mAnimatorInfoList.size() > 0) {
                mAnimatorInfoList.remove(0);
            } else {
                break;
            }
        }
    }

    /**
     * redrawListViewHeight
     */
    private void redrawListViewHeight() {
        // The height is recomputed only while the previous result is under the cap, so it grows
        // until it reaches 450 and then stays fixed. Rows are inflated fresh, without recycling,
        // and measured from the newest back, for up to seven rows. Example: with 10 messages the
        // loop stops at index 2 after measuring rows 9 to 3, adding 10-2-2=6 divider heights for 7
        // rows. With 3 messages, i ends at -1 and 2 dividers are added.
        if (listMessage.size() > 0 && mTotalHeight < MAXLISTVIEWHEIGHT) {
            int totalHeight = 0;
            int i = 0;
            for (i = listMessage.size() - 1; i >= 0; i--) {
                if (i < listMessage.size() - ITEMCOUNT) {
                    break;
                }
                View view = getView(i, null, mListView);
                view.measure(View.MeasureSpec.makeMeasureSpec(MAXLISTVIEWHEIGHT,View.MeasureSpec.AT_MOST),View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
                totalHeight += view.getMeasuredHeight();
                if (totalHeight > MAXLISTVIEWHEIGHT) {
                    totalHeight = MAXLISTVIEWHEIGHT;
                    break;
                }
            }
            mTotalHeight = totalHeight;

            ViewGroup.LayoutParams layoutParams= mListView.getLayoutParams();
            layoutParams.height = totalHeight + mListView.getDividerHeight() * (listMessage.size() - i - 2);
            mListView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Cancels every fade started through this adapter and forgets them, so the same sets are not
     * cancelled twice.
     */
    private void stopAnimator() {
        for (AnimatorSet set : mAnimatorSetList) {
            set.cancel();
        }
        mAnimatorSetList.clear();
    }

    /**
     * Makes every attached row fully opaque again, including rows left mid-fade after a cancel.
     */
    private void resetAlpha() {
        for (int i = 0; i < mListView.getChildCount(); i++) {
            View view = mListView.getChildAt(i);
            view.setAlpha(1.0f);
        }
    }

    private void continueAllAnimator() {
    }

    /**
     * The height is fixed before the scroll is posted, and the posted selection runs after the
     * list has laid out the new rows, so the newest message ends up in view.
     */
    @Override
    public void notifyDataSetChanged() {
        Log.v(TAG,"notifyDataSetChanged->scroll: " + mScrolling);
        super.notifyDataSetChanged();
        redrawListViewHeight();

        mListView.post(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(mListView.getCount() - 1);
            }
        });
    }

    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState){
            case SCROLL_STATE_FLING:
                break;
            case SCROLL_STATE_IDLE:
                mScrolling = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                mScrolling = true;
                break;
            default:
                break;
        }
    }

    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Each drawable wraps the bitmap at the same index, so a random index picks a matching pair.
     */
    private Bitmap[] mHearts;
    private BitmapDrawable[] mHeartsDrawable;
}
