/*
 * Shows a meal-entry form of type labels and edit fields for several meals, and its next button
 * opens OtherDietActivity. The "sortType" argument, read in onCreate, only matters when it equals
 * "healthy", which relabels three main-course labels; this class reads nothing typed into the edit
 * fields.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.base.BaseFragment;
import lorvedor.tortaren.polybeautyapp.myModel.activity.OtherDietActivity;

public class TodayDietFragment extends BaseFragment {

    @BindView(R.id.fragment_healthy_firstmainTypeTxt)
    TextView firstmainTypeTxt;
    @BindView(R.id.fragment_healthy_firstdrinktTypeTxt)
    TextView firstdrinktTypeTxt;
    @BindView(R.id.fragment_healthy_secondmainTypeTxt)
    TextView secondmainTypeTxt;
    @BindView(R.id.fragment_healthy_vegetabledishTypeTxt)
    TextView vegetabledishTypeTxt;
    @BindView(R.id.fragment_healthy_meatfishTypeTxt)
    TextView meatfishTypeTxt;
    @BindView(R.id.fragment_healthy_secondSoupTypeTxt)
    TextView secondSoupTypeTxt;
    @BindView(R.id.fragment_healthy_thirdvegetabledishTypeTxt)
    TextView thirdvegetabledishTypeTxt;
    @BindView(R.id.fragment_healthy_thirdmainTypeTxt)
    TextView thirdmainTypeTxt;
    @BindView(R.id.fragment_healthy_thirdmeatfishTypeTxt)
    TextView thirdmeatfishTypeTxt;
    @BindView(R.id.fragment_healthy_thirdSoupTypeTxt)
    TextView thirdSoupTypeTxt;

    @BindView(R.id.fragment_healthy_firstmainEdittxt)
    EditText firstmainEdittxt;
    @BindView(R.id.fragment_healthy_firstdrinktEdittxt)
    EditText firstdrinktTypeEdittxt;
    @BindView(R.id.fragment_healthy_secondmainEdittxt)
    EditText secondmainEdittxt;
    @BindView(R.id.fragment_healthy_vegetabledishEdittxt)
    EditText vegetabledishEdittxt;
    @BindView(R.id.fragment_healthy_meatfishEdittxt)
    EditText meatfishEdittxt;
    @BindView(R.id.fragment_healthy_secondSoupEdittxt)
    EditText secondSoupEdittxt;
    @BindView(R.id.fragment_healthy_thirdvegetabledishEdittxt)
    EditText thirdvegetabledishEdittxt;
    @BindView(R.id.fragment_healthy_thirdmainEdittxt)
    EditText thirdmainEdittxt;
    @BindView(R.id.fragment_healthy_thirdmeatfishEdittxt)
    EditText thirdmeatfishEdittxt;
    @BindView(R.id.fragment_healthy_thirdSoupEdittxt)
    EditText thirdSoupEdittxt;
    @BindView(R.id.fragment_healthy_nextBtn)
    Button nextBtn;
    /**
     * Null when the fragment is created without arguments; initViews checks for that before
     * comparing.
     */
    private String sortType;

    /**
     * Stores the argument under the same "sortType" key that onCreate reads back.
     */
    public static TodayDietFragment newInstance(String s) {
        TodayDietFragment fragment = new TodayDietFragment();
        Bundle args = new Bundle();
        args.putString("sortType", s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today_diet;
    }

    @Override
    public void initViews(View view) {
        setUserVisibleHint(true);
        ButterKnife.bind(this,view);
        // isEmpty covers null first, so equals is never called on a null sortType; only "healthy"
        // relabels the three main-course labels, and any other value keeps the layout's text.
        if(!TextUtils.isEmpty(sortType)&&sortType.equals("healthy")){
            firstmainTypeTxt.setText("主食");
            secondmainTypeTxt.setText("主食");
            thirdmainTypeTxt.setText("主食");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sortType = getArguments().getString("sortType");
        }
    }

    @Override
    public void initListener() {
        // Registers this fragment as the button's listener; processClick below dispatches on the
        // view id, and this button is the only view registered.
        nextBtn.setOnClickListener(this);
    }


    @Override
    public void processClick(View view) {
        // The intent carries no extras, so neither sortType nor the entered text reaches
        // OtherDietActivity.
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.fragment_healthy_nextBtn:
                intent.setClass(mContext, OtherDietActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void initData() {

    }
}
