/*
 * One page of the first-launch guide. newInstance stores the image URL, the page index and the
 * last index in the arguments. initViews reads them back and shows the start button only when the
 * two indices match, and initData loads the image with Glide. Tapping the button opens the login
 * screen, records in preferences that the guide has been seen and finishes the host activity.
 */
package lorvedor.tortaren.polybeautyapp.startupModel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

/**
 * 引导页的一页：显示一张引导图，最后一页显示"立即体验"按钮，进入登录界面
 */
public class GuildFragment extends BaseFragment {

    private ImageView guideImg;
    private TextView startTxt;
    private String imgUrl;
    /**
     * Both indices default to 0 when there are no arguments, so such a page counts as the last one
     * and shows the button.
     */
    private int index;
    private int lastIndex;

    /**
     * @param imgUrl    图片地址，"no" 表示没有图片
     * @param index     本页序号
     * @param lastIndex 最后一页的序号
     */
    public static GuildFragment newInstance(String imgUrl, int index, int lastIndex) {
        GuildFragment fragment = new GuildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        bundle.putInt("index", index);
        bundle.putInt("lastIndex", lastIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guild;
    }

    @Override
    public void initViews(View view) {
        guideImg = (ImageView) view.findViewById(R.id.fragment_guild_guideImg);
        startTxt = (TextView) view.findViewById(R.id.fragment_guild_startTxt);
        Bundle bundle = getArguments();
        if (bundle != null) {
            imgUrl = bundle.getString("imgUrl");
            index = bundle.getInt("index");
            lastIndex = bundle.getInt("lastIndex");
        }
        // Example: with four pages the indices run from 0 to 3 and lastIndex is 3, so only the
        // fourth page shows the button.
        startTxt.setVisibility(index == lastIndex ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        startTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The same drawable is used while loading and on failure, so a URL that cannot load still
        // shows that image.
        GlideUtils.loadImgUtils(mContext, imgUrl, guideImg, R.drawable.experience_icon, R.drawable.experience_icon);
    }

    @Override
    public void processClick(View v) {
        switch (v.getId()) {
            //立即体验
            case R.id.fragment_guild_startTxt:
                Intent intent = new Intent();
                intent.setClass(mContext, LoginActivity.class);
                intent.putExtra("loginType", "start");
                startActivity(intent);
                // 引导页只在第一次进入时显示
                preferenceUtil.putBoolean("firstEnter", false);
                // Finishing through AppManager also drops the activity from its stack.
                AppManager.getAppManager().finishActivity(getActivity());
                break;
        }
    }
}
