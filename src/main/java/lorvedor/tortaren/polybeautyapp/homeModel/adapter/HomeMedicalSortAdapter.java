/*
 * Shows project categories as a row of fixed-width tiles, each with a name and one of five icons,
 * on top of FooterAdapter, which supplies the data list mDatas and the item click listener.
 * createViewHOldeHolder inflates a tile. valueView fills it from the ProbjectTypeData at that
 * position, sizes the tile and its icon from the window width, and reports a click with the
 * position and the item's id. Tile and icon sizes depend only on the window width, not on the
 * number of items.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;
import com.zhy.autolayout.utils.AutoUtils;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.ProbjectTypeData;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

public class HomeMedicalSortAdapter extends FooterAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;

    public HomeMedicalSortAdapter(Context context) {
        super(context);
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    //创建itemview布局
    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the inflated root get layout params for this
        // parent without being added to it.
        View view = layoutInflater.inflate(R.layout.recycleview_homemedical_itemlayout, parent, false);
        return new MedicalSortViewHoder(view);
    }

    //绑定数据
    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        // Holders of any other type are left untouched by this method.
        if (holder instanceof MedicalSortViewHoder) {
            final MedicalSortViewHoder viewHoder = (MedicalSortViewHoder) holder;
            if (mDatas != null && mDatas.size() > 0) {
                ProbjectTypeData data = null;
                // An index outside mDatas or an element of another type leaves data null, so the
                // tile keeps whatever a previous bind put there.
                try {
                    data = (ProbjectTypeData) mDatas.get(position);
                } catch (Exception e) {

                }
                if (data != null) {
                    String probject_name = data.getProbject_name();
                    final String probjectID = data.getId();
                    // An empty or null name is replaced by fixed placeholder text.
                    String name = TextUtils.isEmpty(probject_name) ? "项目名称" : probject_name;
                    viewHoder.medicalSortTxt.setText(name);
                    int windowWith = SmallFeatureUtils.getWindowWith();
                    mDatas.size();

                    //可以设置itemLinearLayout 的宽度
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(windowWith * 1 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
                    viewHoder.itemView.setLayoutParams(params);

                    //设置图片
                    switch (position % 5) {
                        case 0:
                            viewHoder.medicalSortImg.setImageResource(R.mipmap.icon_smjm);
                            break;
                        case 1:
                            viewHoder.medicalSortImg.setImageResource(R.mipmap.icon_smyh);
                            break;
                        case 2:
                            viewHoder.medicalSortImg.setImageResource(R.mipmap.icon_jkgl);
                            break;
                        case 3:
                            viewHoder.medicalSortImg.setImageResource(R.mipmap.icon_smjx);
                            break;
                        case 4:
                            viewHoder.medicalSortImg.setImageResource(R.mipmap.icon_jktz);
                            break;
                    }//设置图片的宽和高
                    // The icon is a square a twelfth of the window width, for example 1080 / 12 =
                    // 90 px.
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(windowWith * 1 / 12, windowWith * 1 / 12);
                    viewHoder.medicalSortImg.setLayoutParams(params1);
                    // FIT_XY stretches the image to fill that square regardless of its own aspect
                    // ratio.
                    viewHoder.medicalSortImg.setScaleType(ImageView.ScaleType.FIT_XY);

                    // The listener is replaced on each bind and captures this bind's position and
                    // id, so a click reports the values from the most recent bind of this holder.
                    viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemClickListener != null) {
                                mOnItemClickListener.onItemClick(viewHoder.itemView, position, probjectID);
                            }
                        }
                    });
                }
            }
        }
    }

    class MedicalSortViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_itemsort_medicalSortTxt)
        TextView medicalSortTxt;
        @BindView(R.id.recycleview_itemsort_medicalSortImg)
        ImageView medicalSortImg;
        View itemView;

        MedicalSortViewHoder(View view) {
            super(view);
            // The AutoLayout helper rescales the inflated view's dimensions for the current screen
            // before the fields are bound.
            AutoUtils.autoSize(view);
            this.itemView = view;
            // Fills the @BindView fields from the inflated view; valueView relies on them being
            // non-null.
            ButterKnife.bind(this, view);
        }
    }
}
