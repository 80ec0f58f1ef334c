/*
 * Shows a city picker as a list of groups. Each row is either a "hot" group drawn as a tag cloud
 * or a group with a header from getCharStr over a vertical nested list of cities. setmDates swaps
 * the SelectCityData list and refreshes. onBindViewHolder chooses the branch from getShowCityType.
 * Both branches pass the chosen city name to the CityInterface registered through
 * setCityInterface, and taps do nothing while it is null. Each holder creates its own
 * SelectCityAdapter and layout manager once, and each bind refills them.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.FlowFlowLayout;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagAdapter;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.CityInfo;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.SelectCityData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SelectPronvinceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * A null or empty list gives zero rows through getItemCount.
     */
    private List<SelectCityData> mDates;

    public SelectPronvinceAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * The caller's list is stored as given, not copied, so later edits to it show only after
     * another notify.
     */
    public void setmDates(List<SelectCityData> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView = layoutInflater.inflate(R.layout.recycleview_selectprovince_itemlayout,viewGroup,false);
        return new SelectPronvinceViewHoder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {

        if(vh instanceof SelectPronvinceViewHoder){

            final SelectPronvinceViewHoder viewHoder = (SelectPronvinceViewHoder)vh;
            if(mDates == null || mDates.size()<=0){

            }else {
                SelectCityData cityData = null;
                // An index miss is swallowed and leaves cityData null, so the row is not updated.
                try {
                    cityData = mDates.get(i);
                }catch (Exception e){

                }

                if(cityData == null){

                }else {

                    final String showCityType = cityData.getShowCityType();
                    // getShowCityType must not be null, since equals is called on it. Any value
                    // other than "hot" takes the nested-list branch.
                    if(showCityType.equals("hot")){
                        //热门城市
                        viewHoder.provinceName.setText("热门城市");
                        viewHoder.cityRecycleview.setVisibility(View.GONE);
                        viewHoder.mTagFlowLayout.setVisibility(View.VISIBLE);

                        final List<CityInfo> childItmlst = cityData.getCityList();
                        viewHoder.mTagFlowLayout.setMaxSelectCount(0);

                        // A new TagAdapter is built on every bind over this group's list. Each tag
                        // inflates its own TextView and shows "北京" when its CityInfo entry is
                        // null.
                        TagAdapter tagAdapter = new TagAdapter<CityInfo>(childItmlst) {
                            @Override
                            public View getView(FlowFlowLayout parent, int position, CityInfo o) {
                                TextView mTextView = (TextView)layoutInflater.inflate(R.layout.city_flowlayout_textview,viewHoder.mTagFlowLayout,false);
                                CityInfo info = childItmlst.get(position);
                                String indusName = info != null?info.getRegion_name():"北京";
                                mTextView.setText(indusName);
                                return mTextView;
                            }
                        };

                        viewHoder.mTagFlowLayout.setAdapter(tagAdapter);
                        viewHoder.mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {

                            }
                        });

                        // The tapped city's name, or "北京" for a null entry, goes to cityInterface,
                        // which is read at tap time.
                        viewHoder.mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowFlowLayout parent) {

                                CityInfo cityInfo = childItmlst.get(position);
                                String cityName = cityInfo != null?cityInfo.getRegion_name():"北京";
                                if(cityInterface != null){
                                    cityInterface.setCity(cityName);
                                }

                                return false;
                            }
                        });
                    }else {
                        //城市列表
                        viewHoder.cityRecycleview.setVisibility(View.VISIBLE);
                        viewHoder.mTagFlowLayout.setVisibility(View.GONE);

                        // An empty or null header text falls back to "北京".
                        String charStr = cityData.getCharStr();
                        if(TextUtils.isEmpty(charStr)){
                            charStr = "北京";
                        }
                        viewHoder.provinceName.setText(charStr);
                        List<CityInfo> cityInfos = cityData.getCityList();
                        // A null city list is replaced by an empty ArrayList, so the nested
                        // adapter is handed a non-null list from this call.
                        viewHoder.selectCityAdapter.setmDates(cityInfos != null ? cityInfos : new ArrayList<CityInfo>());
                        // The nested adapter's callback is replaced on each bind and only relays
                        // the name. Because cityInterface is read when the tap happens,
                        // setCityInterface may be called after rows are bound.
                        viewHoder.selectCityAdapter.setSelectCityInterface(new SelectCityAdapter.SelectCityInterface() {
                            @Override
                            public void selectCity(String cityname) {
                                if(cityInterface != null){
                                    cityInterface.setCity(cityname);
                                }
                            }
                        });

                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the group list; null counts as empty.
        return mDates == null?0:mDates.size();
    }

    /**
     * This is an inner class, so it can read the outer mContext to build its nested adapter and
     * layout manager.
     */
    class SelectPronvinceViewHoder extends BaseViewHolder2{

        @BindView(R.id.recycleview_selectprovince_provinceName)
        TextView provinceName;
        @BindView(R.id.recycleview_selectprovince_cityRecycleview)
        RecyclerView cityRecycleview;
        @BindView(R.id.recycleview_selectprovince_tagflowlayout)
        TagFlowLayout mTagFlowLayout;

        /**
         * Made once per holder; binding only swaps its data and callback, which keeps recycled
         * rows from rebuilding the nested list setup.
         */
        SelectCityAdapter selectCityAdapter;
        LinearLayoutManager horlinlayManager;
        SelectPronvinceViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            selectCityAdapter = new SelectCityAdapter(mContext);
            horlinlayManager = new LinearLayoutManager(mContext);
            horlinlayManager.setOrientation(LinearLayoutManager.VERTICAL);
            cityRecycleview.setLayoutManager(horlinlayManager);
            cityRecycleview.setAdapter(selectCityAdapter);
        }
    }

    /**
     * Receives the chosen city name from either the tag cloud or the nested list.
     */
    public interface CityInterface{
        void setCity(String cityName);
    }

    /**
     * May stay null, in which case city taps are ignored.
     */
    private CityInterface cityInterface;

    public void setCityInterface(CityInterface cityInterface) {
        this.cityInterface = cityInterface;
    }
}
