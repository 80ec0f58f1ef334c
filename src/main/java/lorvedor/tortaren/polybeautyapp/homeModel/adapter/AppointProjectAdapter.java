/*
 * Shows a list of stores with an image, name, phone and address, and gives each row a selection
 * marker and two click areas. setmDates replaces the list and redraws every row. onBindViewHolder
 * sizes the image and the right-hand column from the window width, fills in placeholder text for
 * empty fields and wires the clicks. Clicks go to two optional callbacks set from outside, one for
 * selecting a store and one for opening its details. The adapter never changes the selection
 * itself; it only displays each GetstoreInfo's select flag.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.GetstoreInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class AppointProjectAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Held by reference, not copied; while it is null, getItemCount returns 0 and nothing is
     * shown.
     */
    private List<GetstoreInfo> mDates;

    public AppointProjectAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Takes the caller's list as it is and refreshes all rows; later changes to that list show up
     * only after another notify.
     */
    public void setmDates(List<GetstoreInfo> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but the row is not attached, because RecyclerView
        // attaches it itself.
        View contentView = layoutInflater.inflate(R.layout.recycleview_appointproject_itemlayout, parent, false);
        AppointProjectViewHoder appointProjectViewHoder = new AppointProjectViewHoder(contentView);
        return appointProjectViewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AppointProjectViewHoder) {
            AppointProjectViewHoder appointProjectViewHoder = (AppointProjectViewHoder) holder;
            if (mDates != null && mDates.size() > 0) {
                GetstoreInfo getstoreInfo = null;
                try {
                    // An out-of-range position leaves getstoreInfo null and the row is skipped, so
                    // a recycled row keeps whatever it showed before.
                    getstoreInfo = mDates.get(position);
                } catch (Exception e) {
                }
                if (getstoreInfo != null) {
                    //门店图标
                    int windowWidthInt = SmallFeatureUtils.getWindowWith();
                    // The image is a square five twenty-fourths of the window width, e.g. 1080 px
                    // gives 1080*5/24 = 225 px; multiplying before dividing keeps the integer
                    // division from losing precision.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(windowWidthInt * 5 / 24, windowWidthInt * 5 / 24);
                    params.setMargins(0, 30, 0, 30);
                    appointProjectViewHoder.productImg.setLayoutParams(params);
                    appointProjectViewHoder.productImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    //右侧选择
                    LinearLayout.LayoutParams rightSectParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, windowWidthInt * 5 / 24);
                    appointProjectViewHoder.rightSelectlin.setLayoutParams(rightSectParams);
                    //门店图片
                    String mImageUrl = getstoreInfo.getUrl();
                    if (TextUtils.isEmpty(mImageUrl)) {
                        // An empty URL is replaced so that a non-empty string reaches GlideUtils;
                        // both drawable arguments passed there are default_noicon.
                        mImageUrl = "no";
                    }
                    //门店名称
                    String mStoreName = getstoreInfo.getName();
                    String mStoreTel = getstoreInfo.getPhone();
                    String mStoreAdress = getstoreInfo.getAddress();

                    if (TextUtils.isEmpty(mStoreName)) {
                        mStoreName = "店名";
                    }
                    if (TextUtils.isEmpty(mStoreAdress)) {
                        mStoreAdress = "暂无";
                    }
                    if (TextUtils.isEmpty(mStoreTel)) {
                        // Empty names, addresses and phone numbers are replaced by fixed display
                        // text rather than left blank.
                        mStoreTel = "010-1234567";
                    }
                    appointProjectViewHoder.callphoneTxt.setText("电话：" + mStoreTel);
                    appointProjectViewHoder.adressTxt.setText("地址：" + mStoreAdress);
                    appointProjectViewHoder.productNameTxt.setText(mStoreName);
                    GlideUtils.loadImgUtils(mContext, mImageUrl, appointProjectViewHoder.productImg, R.drawable.default_noicon, R.drawable.default_noicon);
                    // 是否选择
                    final boolean select = getstoreInfo.isSelect();
                    appointProjectViewHoder.selectStoreImg.setSelected(select);

                    final GetstoreInfo finalGetstoreInfo = getstoreInfo;
                    appointProjectViewHoder.rightSelectlin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View mView) {
                            if (storeItemSelect != null) {
                                // position and select are captured when the row is bound, so the
                                // callback receives the state as of the last bind. The caller must
                                // update the item and rebind before the marker moves.
                                storeItemSelect.itemSelect(position, select, finalGetstoreInfo);
                            }
                        }
                    });

                    appointProjectViewHoder.storeRelayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Clicks on the rest of the row go to the details callback; if a
                            // callback is not set, its click is ignored.
                            if (storeDetails != null) {
                                storeDetails.itemDetails(finalGetstoreInfo);
                            }
                        }
                    });
                }
            }
        }
    }

    // 选择接口
    public interface StoreItemSelectInterface {
        void itemSelect(int position, boolean select, GetstoreInfo getstoreInfo);
    }

    public void setStoreItemSelect(StoreItemSelectInterface storeItemSelect) {
        this.storeItemSelect = storeItemSelect;
    }

    /**
     * Optional; stays null until setStoreItemSelect is called.
     */
    private StoreItemSelectInterface storeItemSelect;

    public interface StoreItemDetailsInterface {
        void itemDetails(GetstoreInfo getstoreInfo);
    }

    public void setStoreDetails(StoreItemDetailsInterface storeDetails) {
        this.storeDetails = storeDetails;
    }

    private StoreItemDetailsInterface storeDetails;


    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    class AppointProjectViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_appointproject_productImg)
        ImageView productImg;
        @BindView(R.id.recycleview_appointproject_productNameTxt)
        TextView productNameTxt;
        @BindView(R.id.recycleview_appointproject_callphoneTxt)
        TextView callphoneTxt;
        @BindView(R.id.recycleview_appointproject_adressTxt)
        TextView adressTxt;
        @BindView(R.id.recycleview_appointproject_dividerView)
        View dividerView;
        @BindView(R.id.recycleview_appointproject_rightSelectlin)
        LinearLayout rightSelectlin;
        @BindView(R.id.recycleview_appointproject_selectStoreImg)
        ImageView selectStoreImg;
        @BindView(R.id.recycleview_appointproject_storeRelayout)
        RelativeLayout storeRelayout;

        AppointProjectViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
