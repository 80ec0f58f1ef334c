/*
 * Shows hot cities as a list of name rows and reports which city was tapped. setmDates replaces
 * the list and redraws it. onBindViewHolder writes the region name of the HotCityData at each
 * position, or a fixed default city name when it is empty. Tapping a row passes that HotCityData
 * to the registered HotCitySearchInterface.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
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
import lorvedor.tortaren.polybeautyapp.homeModel.bean.HotCityData;

import java.util.List;

public class HotCitySearchAdapter extends RecyclerView.Adapter {
    private LayoutInflater layoutInflater;
    private Context mContext;

    private List<HotCityData> mDates;//需要显示的数据
    private HotCitySearchInterface searchInterface;

    public HotCitySearchAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list directly, so later edits to it need another setmDates call to redraw
     * the rows.
     */
    public void setmDates(List<HotCityData> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();//刷新数据

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before the first setmDates.
        return mDates == null ? 0 : mDates.size();
    }

    //创建itemview布局
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_hotcitysearch_itemlayout, parent, false);
        return new HotCitySearchViewHoder(view);
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotCitySearchViewHoder) {
            final HotCitySearchViewHoder hoder = (HotCitySearchViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {
                final HotCityData hotCityData = mDates.get(position);
                if (hotCityData != null) {
                    String region_name = hotCityData.getRegion_name();
                    // An empty or null region name falls back to a fixed default city name.
                    String cityName = TextUtils.isEmpty(region_name) ? "北京" : region_name;
                    hoder.hotcityNameTxt.setText(cityName);

                    // The click hands back the whole HotCityData bound here, not just its name;
                    // with no interface set the click does nothing.
                    hoder.itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (searchInterface != null) {
                                searchInterface.hotCitySearch(hotCityData);
                            }
                        }
                    });
                }

            }
        }
    }

    class HotCitySearchViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_hotcitysearch_hotcityNameTxt)
        TextView hotcityNameTxt;
        View itemview;

        HotCitySearchViewHoder(View itemView) {
            super(itemView);

            this.itemview = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setSearchInterface(HotCitySearchInterface searchInterface) {
        this.searchInterface = searchInterface;
    }

    //定义点击事件，进行数据回调
    public interface HotCitySearchInterface {
        void hotCitySearch(HotCityData hotCityData);
    }
}
