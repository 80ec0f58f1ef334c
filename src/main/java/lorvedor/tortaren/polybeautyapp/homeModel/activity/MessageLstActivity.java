/*
 * Presents two message tabs, advisory and system, in a ViewPager with a pair of clickable headers
 * above it. initViews binds the views, offsets the header below the status bar, and creates the
 * two fragments and the parallel text and icon lists. initListener wires clicks and page changes,
 * and initData attaches the pager adapter. Index 0 stands for the advisory tab and 1 for the
 * system tab across fragments, textlist and imglist, and setTxtImgState keeps the headers'
 * selected state matching the shown page.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseActivity;
import lorvedor.tortaren.polybeautyapp.homeModel.fragment.AdvisoryMsgFragment;
import lorvedor.tortaren.polybeautyapp.homeModel.fragment.SystemMsgFragment;
import lorvedor.tortaren.polybeautyapp.utils.AppManager;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 */
public class MessageLstActivity extends BaseActivity {


    @BindView(R.id.base_backleftnoright_headRelayout)
    RelativeLayout headRelayout;
    @BindView(R.id.base_backleftnoright_leftRelayout)
    RelativeLayout leftRelayout;
    @BindView(R.id.base_backleftnoright_titleTxt)
    TextView titleTxt;
    @BindView(R.id.activity_messagelist_viewPager)
    ViewPager viewPager;
    @BindView(R.id.activity_messagelist_appointLin)
    LinearLayout appointLin;
    @BindView(R.id.activity_messagelist_appointNameTxt)
    TextView appointNameTxt;
    @BindView(R.id.activity_messagelist_appointImageView)
    ImageView appointImageView;
    @BindView(R.id.activity_messagelist_zixunLin)
    LinearLayout zixunLin;
    @BindView(R.id.activity_messagelist_zixunNameTxt)
    TextView zixunNameTxt;
    @BindView(R.id.activity_messagelist_zixunImageView)
    ImageView zixunImageView;
    @BindView(R.id.activity_messagelist_systemLin)
    LinearLayout systemLin;
    @BindView(R.id.activity_messagelist_systemName)
    TextView systemName;
    @BindView(R.id.activity_messagelist_systemImageView)
    ImageView systemImageView;

    private List<Fragment> fragments;
    private List<ImageView> imglist;
    private List<TextView> textlist;
    private List<String> titleList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_lst;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        titleTxt.setText("消息");
        // marginTop receives the status bar height and becomes the header's top margin, so the
        // title bar sits below the status bar. The cast assumes headRelayout's parent is a
        // LinearLayout and throws ClassCastException otherwise.
        marginTop = SmallFeatureUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        layoutParams.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(layoutParams);

        // Fragment order defines the page indexes that the header clicks and setTxtImgState use.
        fragments = new ArrayList<>();
        fragments.add(new AdvisoryMsgFragment());
        fragments.add(SystemMsgFragment.newInstance("3"));

        // textlist and imglist must stay the same length and in the same order as fragments, since
        // setTxtImgState reads both by one index.
        textlist=new ArrayList<>();
        textlist.add(zixunNameTxt);
        textlist.add(systemName);

        imglist=new ArrayList<>();
        imglist.add(zixunImageView);
        imglist.add(systemImageView);
        setTxtImgState(0);

        viewPager.setCurrentItem(0);

    }

    @Override
    public void initListener() {
        leftRelayout.setOnClickListener(this);
        zixunLin.setOnClickListener(this);
        systemLin.setOnClickListener(this);
        // Swiping calls onPageSelected, which moves the header highlight to the new page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTxtImgState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {
        // Page count and content come straight from fragments, so the pager has two pages.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
    }

    @Override
    public void processClick(View view) {
        switch (view.getId()) {
            case R.id.base_backleftnoright_leftRelayout:
                AppManager.getAppManager().finishActivity(this);
                break;
            // The header state is set directly as well as through setCurrentItem, since
            // onPageSelected fires only when the page actually changes.
            case R.id.activity_messagelist_zixunLin:
                setTxtImgState(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.activity_messagelist_systemLin:
                setTxtImgState(1);
                viewPager.setCurrentItem(1);
                break;
        }
    }



    /**
     * Selects the header at index i and deselects the rest. For i = 1, the advisory text and icon
     * become unselected and the system text and icon become selected. An i outside 0..1 leaves
     * both unselected.
     */
    private void setTxtImgState(int i){
        for(int j = 0; j < textlist.size(); j++){
            TextView textView = textlist.get(j);
            ImageView imageView = imglist.get(j);
            if(i == j){
                textView.setSelected(true);
                imageView.setSelected(true);
            } else {
                textView.setSelected(false);
                imageView.setSelected(false);
            }
        }
    }




}
