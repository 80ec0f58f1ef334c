/*
 * Hosts a top tab bar that swaps one child fragment inside a container: a discover list, a shop
 * mall or a news list. initViews picks the first tab from the "visitetype" argument that
 * newInstance stores, and onCheckedChanged replaces the child fragment on each later tab change.
 * selectType records the current tab and decides what the top-right button opens: the publishing
 * screen on tab 1, or the shopping cart on tab 2. myShoppingCart refreshes the cart badge when the
 * shop tab is chosen and after the cart screen returns, summing item quantities from the server
 * reply.
 */
package lorvedor.tortaren.polybeautyapp.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.callback.StringDialogCallback;
import lorvedor.tortaren.polybeautyapp.findModel.activity.SelectProjectPublishActivity;
import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.ShoppingCartActivity;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;
import lorvedor.tortaren.polybeautyapp.wxapi.LoginActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.fragment_square_publishRelayout)
    RelativeLayout publishRelayout;
    @BindView(R.id.fragment_square_publishImage)
    ImageView publishImage;
    @BindView(R.id.fragment_square_headRelayout)
    LinearLayout headRelayout;
    @BindView(R.id.fragment_square_unreadNumdropfake)
    TextView unreadNumdropfake;
    /**
     * Status bar height in pixels, applied as the header's top margin so the header sits below the
     * bar.
     */
    private int marginTop;
    /**
     * Null or empty starts on the discover tab; any other value starts on the shop tab.
     */
    private String visitetype;
    @BindView(R.id.homeconsult_headlayout_findtopRadiogroup)
    RadioGroup findtopRadiogroup;
    /**
     * 1 is discover, 2 is shop and 3 is news. It stays 0 until initViews runs, and processClick
     * reads it to choose the screen to open.
     */
    private int selectType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public void initViews(View v) {
        ButterKnife.bind(this, v);
        setUserVisibleHint(true);
        // Requires arguments to be set, as newInstance does; a fragment made with the bare
        // constructor has none.
        visitetype = getArguments().getString("visitetype");
        marginTop = SmallFeatureUtils.getStatusBarHeight(mContext);
        // The cast assumes the header's parent is a LinearLayout. For example, a 24 px status bar
        // gives the header a 24 px top margin.
        LinearLayout.LayoutParams headLin = (LinearLayout.LayoutParams) headRelayout.getLayoutParams();
        headLin.setMargins(0, marginTop, 0, 0);
        headRelayout.setLayoutParams(headLin);

        FragmentManager childFragmentManager = getChildFragmentManager();
        // TextUtils.isEmpty treats both null and "" as empty, so a missing argument also leads to
        // the discover tab.
        if (TextUtils.isEmpty(visitetype)){
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_square_fragment, new FindChildFragment());
            transaction.commit();
            selectType = 1;
            // Checking the matching radio button keeps the tab bar in step with the child fragment
            // just committed.
            findtopRadiogroup.check(R.id.homeconsult_headlayout_findRdbtn);
            publishImage.setImageResource(R.drawable.find_publishicon);
        }else {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_square_fragment, new ShopMallFragment());
            transaction.commit();
            selectType = 2;
            findtopRadiogroup.check(R.id.homeconsult_headlayout_storeRdbtn);
            publishImage.setImageResource(R.drawable.shop_car_black);
        }
    }

    /**
     * Stores visitetype in the arguments bundle, where initViews reads it back.
     */
    public static  FindFragment newInstance(String visitetype){
        FindFragment findFragment = new FindFragment();
        Bundle bundle = new Bundle();
        bundle.putString("visitetype", visitetype);
        findFragment.setArguments(bundle);
        return  findFragment;
    }

    @Override
    public void initListener() {
        // Registers this fragment as the click listener for the top-right area; the area's click
        // action depends on selectType.
        publishRelayout.setOnClickListener(this);
        // From here on, every tab change runs onCheckedChanged and swaps the child fragment.
        findtopRadiogroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clear the support library's child fragment manager so it is not reused after re-attach
        try {
            // The lookup depends on the support Fragment class declaring a private field with
            // exactly this name. If the field is absent, the NoSuchFieldException is rethrown
            // unchecked and detach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void processClick(View v) {
        // Both the top-right area and the empty-state link share this branch. When selectType is 3
        // or 0, nothing opens.
        switch (v.getId()) {
            case R.id.fragment_square_publishRelayout:
            case R.id.fragment_appoint_goappointtTxt:
                Intent intent = new Intent();
                if (selectType == 1) {
                    intent.setClass(mContext, SelectProjectPublishActivity.class);
                    startActivity(intent);
                }else if (selectType == 2 ){
                    intent.setClass(mContext, ShoppingCartActivity.class);
                    // Request code 1002 is matched in onActivityResult so the badge is refreshed
                    // whenever the cart screen closes, whatever its result code.
                    startActivityForResult(intent,1002);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the cart request refreshes the badge. The login request 1001 started from
        // myShoppingCart is handled by super alone.
        if (requestCode == 1002) {
            myShoppingCart();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // One transaction is built per change and committed at the end. An unmatched id commits it
        // with no operations.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (checkedId){
            case R.id.homeconsult_headlayout_findRdbtn:
                selectType = 1;
                transaction.replace(R.id.fragment_square_fragment, new FindChildFragment());
                publishImage.setImageResource(R.drawable.find_publishicon);
                // The news tab hides this area with INVISIBLE, which keeps its space, so the other
                // tabs must make it visible again.
                publishRelayout.setVisibility(View.VISIBLE);
                // The discover tab hides the badge; the shop tab fetches a fresh count instead.
                unreadNumdropfake.setVisibility(View.GONE);
                break;
            case R.id.homeconsult_headlayout_storeRdbtn:
                selectType = 2;
                transaction.replace(R.id.fragment_square_fragment, new ShopMallFragment());
                publishImage.setImageResource(R.drawable.shop_car_black);
                publishRelayout.setVisibility(View.VISIBLE);
                myShoppingCart();
               break;
            case R.id.homeconsult_headlayout_newsRdbtn:
                selectType = 3;
                transaction.replace(R.id.fragment_square_fragment, new ExpressNewsFragment());
                publishRelayout.setVisibility(View.INVISIBLE);
                break;
        }
        transaction.commit();
    }

    /**
     * Posts the user's token to the cart address. The request is tagged with this fragment so
     * requests can be grouped or cancelled by that tag. The badge shows the summed quantity only
     * when state is "200" and the list is non-empty. It is hidden on a request error, a missing or
     * empty list, an unknown state or a parse failure. State "-1" sends the user to log in.
     */
    private void myShoppingCart() {
        Map<String,String> params = new HashMap<>();
        params.put("token",token);
        OkGo.<String>post(HttpUtils.getMyCarUrl)
                .tag(this)
                .params(params)
                .execute(new StringDialogCallback(activity) {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        unreadNumdropfake.setVisibility(View.GONE);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Logger.json(s);
                        Intent intent = new Intent();
                        int allnum = 0;//购物车总数量
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject != null) {
                                String state = jsonObject.optString("state");
                                String msg = jsonObject.optString("msg");
                                if (TextUtils.equals("200", state)) {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    if (data != null) {
                                        JSONArray list = data.optJSONArray("list");
                                        // Example: a list of [{num:2},{num:3}] gives allnum 5 and
                                        // the badge shows "5". An item without num adds 0 through
                                        // optInt.
                                        if (list != null && list.length() != 0) {
                                            for (int i = 0; i < list.length(); i++) {
                                                // getJSONObject throws if an element is not an
                                                // object; the catch below then hides the badge.
                                                JSONObject item = list.getJSONObject(i);
                                                int num = item.optInt("num");
                                                allnum = allnum + num;
                                            }
                                            unreadNumdropfake.setVisibility(View.VISIBLE);
                                            unreadNumdropfake.setText(String.valueOf(allnum));
                                        }else {
                                            unreadNumdropfake.setVisibility(View.GONE);
                                        }
                                    }else {
                                        unreadNumdropfake.setVisibility(View.GONE);
                                    }
                                }else if (state.equals("-1")) {
                                    SmallFeatureUtils.Toast("请重新登录");
                                    intent.setClass(activity, LoginActivity.class);
                                    intent.putExtra("loginType", "main");
                                    startActivityForResult(intent, 1001);
                                }else {
                                    unreadNumdropfake.setVisibility(View.GONE);
                                }

                            }

                        } catch (JSONException e) {
                            // A body that is not valid JSON hides the badge rather than leaving a
                            // stale count on screen.
                            e.printStackTrace();
                            unreadNumdropfake.setVisibility(View.GONE);
                        }
                    }
                });
    }

}
