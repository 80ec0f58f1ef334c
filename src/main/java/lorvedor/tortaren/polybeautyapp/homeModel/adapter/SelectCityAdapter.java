/*
 * Lists cities, one CityInfo per row, and reports a tapped city's name. setmDates replaces the
 * list and redraws, getItemCount follows its size, and onBindViewHolder writes each region name
 * and sets a click handler. Clicks reach the listener set with setSelectCityInterface and are
 * dropped while it is null.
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
import lorvedor.tortaren.polybeautyapp.homeModel.bean.CityInfo;

import java.util.List;

/**
 * 选择城市适配器
 */
public class SelectCityAdapter extends RecyclerView.Adapter {

    private Context             mContext;
    private LayoutInflater      layoutInflater;
    private List<CityInfo>      mDates;
    private SelectCityInterface selectCityInterface;

    public SelectCityAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * The list is held by reference and every row is rebound; passing null empties the list.
     */
    public void setmDates(List<CityInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_selectcity_itemlayout, parent, false);

        return new SelectPronvinceViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SelectPronvinceViewHoder) {

            final SelectPronvinceViewHoder hoder = (SelectPronvinceViewHoder) holder;
            // A null entry or an out-of-range position leaves cityInfo null, and the row is then
            // not filled.
            if (mDates != null && mDates.size() > 0) {

                CityInfo cityInfo = null;
                try {
                    cityInfo = mDates.get(position);
                } catch (Exception e) {

                }
                if (cityInfo != null) {

                    String cityName = cityInfo.getRegion_name();

                    // An empty region name falls back to a fixed default city name for display.
                    if (TextUtils.isEmpty(cityName)) {

                        cityName = "北京";
                    }
                    hoder.cityNameTxt.setText(cityName);
                    // The name sent on click is the one displayed, so a row with an empty region
                    // name reports the default city name.
                    final String finalCityName = cityName;
                    hoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (selectCityInterface != null) {

                                selectCityInterface.selectCity(finalCityName);
                            }
                        }
                    });
                }
            }
        }
    }

    public void setSelectCityInterface(SelectCityInterface selectCityInterface) {
        this.selectCityInterface = selectCityInterface;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which keeps onBindViewHolder from running before data is
        // set.
        return (mDates == null) ? 0 : mDates.size();
    }

    /**
     * Receives the displayed city name of the tapped row.
     */
    public interface SelectCityInterface {

        void selectCity(String cityName);
    }

    class SelectPronvinceViewHoder extends BaseViewHolder2 {

        View itemView;

        @BindView(R.id.recycleview_selectcity_cityNameTxt)
        TextView cityNameTxt;

        /**
         * Keeps the row's root view so onBindViewHolder can attach the click handler to the whole
         * row.
         */
        SelectPronvinceViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }
}
