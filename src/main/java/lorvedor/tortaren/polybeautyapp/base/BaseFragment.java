/*
 * Base fragment that, on each onCreateView, refreshes its context and activity, builds a
 * PreSaveUtil, reads the saved token, inflates getLayoutId, and then calls initViews, initListener
 * and initData before returning the view; onClick forwards to processClick.
 */
package lorvedor.tortaren.polybeautyapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tortaren.myapp.MyFrameApp;
import com.tortaren.myapp.prefs.PreferencesHelper;

/**
 * Fragment 基类：onCreateView 加载 getLayoutId，然后 initViews → initListener → initData
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;
    protected Activity activity;
    /** The application's preferences, there from creation (also for a fragment that is never shown). */
    protected PreferencesHelper preferenceUtil = new PreferencesHelper(MyFrameApp.getInstance());
    protected PreSaveUtil preSaveUtil;
    protected String token;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Overwrites the values set in onAttach with the hosting activity, so mContext is an
        // Activity while the view exists.
        mContext = getActivity();
        activity = getActivity();
        preSaveUtil = new PreSaveUtil(mContext);
        // Read again each time the view is recreated, unlike the activity, which reads it only
        // once.
        token = preferenceUtil.getString("token");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        initListener();
        initData();
        return view;
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initListener();

    public abstract void initData();

    public abstract void processClick(View v);
}
