/*
 * Reads the bundle forwarded by the player page, shows the anchor's name, theme, avatar and cover,
 * and offers three buttons through processClick. The try path forwards the whole bundle unchanged;
 * the pay path copies four of its values plus a fixed type into separate extras. Every button
 * closes this page through AppManager, and the try and pay buttons first start the next page.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

/**
 * 付费直播的试看入口（LivePlayerActivity 发现直播收费、未购买、可试看时打开，带着同一个 bundle）。
 * “免费试看”把本场的 liveId 记到偏好 theLivePlayState，再回到 LivePlayerActivity：
 * 那里按服务器给的可试看时长和已看时长倒计时，看完转到付费提示页。
 * “付费观看”转到付费提示页（NoticeActivity，liveType "2"）；“再想想”关闭。
 */
public class LookAtItActivity extends BaseActivity {

    private ImageView bgImg;
    private ImageView avatarImg;
    private TextView nameTxt;
    private TextView themeTxt;
    private TextView tryTxt;
    private TextView payTxt;
    private TextView backTxt;

    /**
     * Kept whole so that the free-trial path can hand exactly the same bundle back to
     * LivePlayerActivity.
     */
    private Bundle bundle;
    /**
     * Any key absent from the bundle leaves the matching field null; a null name or theme then
     * shows as empty text.
     */
    private String liverImg, anchorname, liveId, myLiveTheme, myShareimg, liveState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_at_it;
    }

    @Override
    public void initViews() {
        bgImg = (ImageView) findViewById(R.id.activity_lookatit_bgImg);
        avatarImg = (ImageView) findViewById(R.id.activity_lookatit_avatarImg);
        nameTxt = (TextView) findViewById(R.id.activity_lookatit_nameTxt);
        themeTxt = (TextView) findViewById(R.id.activity_lookatit_themeTxt);
        tryTxt = (TextView) findViewById(R.id.activity_lookatit_tryTxt);
        payTxt = (TextView) findViewById(R.id.activity_lookatit_payTxt);
        backTxt = (TextView) findViewById(R.id.activity_lookatit_backTxt);
        if (getIntent() != null) {
            bundle = getIntent().getBundleExtra("bundle");
        }
        // A missing bundle is replaced by an empty one, so the getString calls below return null
        // instead of failing.
        if (bundle == null) {
            bundle = new Bundle();
        }
        liverImg = bundle.getString("liverImg");
        anchorname = bundle.getString("anchorname");
        liveId = bundle.getString("liveId");
        myLiveTheme = bundle.getString("myLiveTheme");
        myShareimg = bundle.getString("myShareimg");
        liveState = bundle.getString("liveState");
        nameTxt.setText(anchorname);
        themeTxt.setText(myLiveTheme);
        // An empty or null URL is swapped for the literal "no" before being passed on; the same
        // default drawable is given for both image arguments.
        GlideUtils.loadImgUtils(this, TextUtils.isEmpty(liverImg) ? "no" : liverImg, avatarImg,
                R.drawable.default_personimg, R.drawable.default_personimg);
        GlideUtils.loadImgUtils(this, TextUtils.isEmpty(myShareimg) ? "no" : myShareimg, bgImg,
                R.drawable.default_liveimg, R.drawable.default_liveimg);
    }

    @Override
    public void initListener() {
        tryTxt.setOnClickListener(this);
        payTxt.setOnClickListener(this);
        backTxt.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void processClick(View v) {
        // Created once for all branches; in the back branch it is never used.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.activity_lookatit_tryTxt://免费试看
                // Written before the player is started, so LivePlayerActivity sees this liveId
                // from its first start.
                preferenceUtil.putString("theLivePlayState", liveId);
                // Sends back the same bundle this page received, so the player gets every key it
                // originally passed.
                intent.putExtra("bundle", bundle);
                intent.setClass(this, LivePlayerActivity.class);
                startActivity(intent);
                // Closing after startActivity keeps this page out of the back stack, so backing
                // out of the player does not return here.
                AppManager.getAppManager().finishActivity(this);
                break;
            case R.id.activity_lookatit_payTxt://付费观看
                // The pay page gets separate extras rather than the bundle; userAvatar is filled
                // from liverImg.
                intent.putExtra("myLiveTheme", myLiveTheme);
                intent.putExtra("liveId", liveId);
                intent.putExtra("liveState", liveState);
                intent.putExtra("userAvatar", liverImg);
                intent.putExtra("liveType", "2");
                intent.setClass(this, NoticeActivity.class);
                startActivity(intent);
                AppManager.getAppManager().finishActivity(this);
                break;
            // No default case, so clicks from any other view do nothing.
            case R.id.activity_lookatit_backTxt:
                AppManager.getAppManager().finishActivity(this);
                break;
        }
    }
}
