/*
 * Shows second-level project cards, one ProbjectTwo per row, from the inherited mDatas list.
 * valueView sizes each card image from the window width and shows the project name, with a default
 * when the name is empty. It then starts an image load with a fallback drawable and sets the
 * card's click handler. createViewHOldeHolder inflates the card layout that valueView fills.
 * Clicks go to the inherited mOnItemClickListener with an empty string as the item data.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.util.Util;
import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.ProbjectTwo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

/**
 * 医美二级适配器
 */
public class MedicalTypeAdapter extends FooterAdapter {

    private LayoutInflater layoutInflater;
    private RequestManager glideRequest;
    private Context       mContext;

    public MedicalTypeAdapter(Context context) {
        super(context);
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
        glideRequest = Glide.with(context);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {

        if (holder instanceof MedicalTypeViewHoder) {

            final MedicalTypeViewHoder viewHoder = (MedicalTypeViewHoder) holder;
            if (mDatas != null && mDatas.size() > 0) {

                ProbjectTwo probjectTwo = null;
                // A wrong item type or an out-of-range position is swallowed here, and the row is
                // then left unbound.
                try {
                    probjectTwo = (ProbjectTwo) mDatas.get(position);
                } catch (Exception e) {

                }
                if (probjectTwo != null) {

                    // The image is the window width minus 48 px, with a 334:107 aspect, and both
                    // sizes use integer math. For example, 1080 px gives a width of 1032 and a
                    // height of 1032*107/334 = 330.
                    int windowWith = SmallFeatureUtils.getWindowWith();
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(
                                    (windowWith-48),
                                    (windowWith-48)*107/334);
                    viewHoder.projectImg.setLayoutParams(layoutParams);
                    // FIT_XY stretches the picture to exactly that box, so images with another
                    // aspect ratio are distorted, not cropped.
                    viewHoder.projectImg.setScaleType(ImageView.ScaleType.FIT_XY);

                    // Only the position reaches the listener. It receives an empty string in place
                    // of the ProbjectTwo, so it must look the item up itself.
                    viewHoder.itemview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mOnItemClickListener != null) {

                                mOnItemClickListener.onItemClick(viewHoder.itemview, position, "");
                            }
                        }
                    });

                    String probjectName = probjectTwo.getProbject_name();
                    String url=probjectTwo.getUrl();
                    // An empty url is replaced by the literal "no", so the load is given a
                    // non-empty string and falls back to the nohorprojectimg drawable.
                    if(TextUtils.isEmpty(url)){

                        url="no";
                    }
                    // Rows with no name show a fixed default label.
                    if (TextUtils.isEmpty(probjectName)) {

                        probjectName = "项目名称";
                    }
                    viewHoder.projectNameTxt.setText(probjectName);
                    //图片

                    if (Util.isOnMainThread()) {

                        // The load runs only when binding is on the main thread, as Glide's
                        // Util.isOnMainThread reports. Elsewhere the image view is left as it was.
                        GlideUtils.loadImgUtils(mContext,url,viewHoder.projectImg,R.drawable.nohorprojectimg,R.drawable.nohorprojectimg);
                    }
                }
            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.recycleview_medicaltype_itemlayout, parent, false);
        return new MedicalTypeViewHoder(view);
    }

    class MedicalTypeViewHoder extends BaseViewHolder2 {

        View itemview;

        @BindView(R.id.recycleview_medicaltype_frameLayout)
        LinearLayout frameLayout;

        @BindView(R.id.recycleview_medicaltype_projectImg)
        ImageView projectImg;

        @BindView(R.id.recycleview_medicaltype_projectNameTxt)
        TextView  projectNameTxt;

        MedicalTypeViewHoder(View itemview) {
            super(itemview);
            this.itemview = itemview;
            ButterKnife.bind(this, itemview);
        }
    }

}
