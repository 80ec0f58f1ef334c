/*
 * Renders a list of article items as RecyclerView rows. setmDates stores the list and redraws,
 * onCreateViewHolder inflates one row layout and wraps it in a holder whose views ButterKnife
 * binds, and onBindViewHolder fills the title, subtitle, date and thumbnail from the
 * ArticleListData at that position. The list is held untyped, so its elements are cast only at
 * bind time.
 */
package lorvedor.tortaren.polybeautyapp.main.expressMvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.bean.ArticleListData;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;
import lorvedor.tortaren.polybeautyapp.utils.SmallFeatureUtils;

import java.util.List;

public class ExpressNewsLstAdapter extends RecyclerView.Adapter{


    private Context mContext;


    /**
     * Raw list held by reference; its size drives getItemCount, and each element is expected to be
     * an ArticleListData.
     */
    private List mDates;
    private LayoutInflater layoutInflater;


    public ExpressNewsLstAdapter(Context cxt) {
        this.mContext=cxt;
        layoutInflater=LayoutInflater.from(cxt);
    }
    /**
     * Keeps the caller's list object itself, so later changes to that list show on the next
     * redraw; notifyDataSetChanged then rebinds every visible row.
     */
    public void setmDates(List mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only so the root layout params are resolved.
        View view=layoutInflater.inflate(R.layout.recycleview_expressnews_itemlayout,parent,false);
        return new ExpressNewsLstViewHoder(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExpressNewsLstViewHoder){
            ExpressNewsLstViewHoder hoder= (ExpressNewsLstViewHoder) holder;
            if (mDates!=null&&mDates.size()>0){
                ArticleListData data=null;
                try {
                     // A wrong element type or an out-of-range position is swallowed here, leaving
                     // data null, so the row's views keep whatever they last showed.
                     data= (ArticleListData) mDates.get(position);
                }catch (Exception e){}
                if (data!=null){
                    String article_title=data.getArticle_title();
                    String article_vicetitle=data.getArticle_vicetitle();
                    String addtime=data.getAddtime();

                    String thumbnail=data.getThumbnail();

                    // Null or empty titles become "" so setText never receives null.
                    if (TextUtils.isEmpty(article_title)){article_title="";}
                    if (TextUtils.isEmpty(article_vicetitle)){article_vicetitle="";}
                    // An empty addtime is replaced by "0" before it is formatted with the
                    // month-day pattern.
                    String timeYMDHMStr= SmallFeatureUtils.getTimeYMDHMStr(TextUtils.isEmpty(addtime)?"0":addtime,"MM月dd日");

                    // An empty thumbnail becomes the literal path "no", so the image loader always
                    // gets a non-empty string.
                    if (TextUtils.isEmpty(thumbnail)){thumbnail="no";}
                    Logger.d("path--->"+thumbnail);
                    int windowWith= SmallFeatureUtils.getWindowWith();
                    // The image is sized to the getWindowWith width by half that height, e.g. 1080
                    // gives 1080x540, and FIT_XY stretches the picture to fill that box.
                    LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(windowWith, windowWith/2);
                    hoder.newsImg.setLayoutParams(params);
                    hoder.newsImg.setScaleType(ImageView.ScaleType.FIT_XY);
                    GlideUtils.loadImgUtils(mContext,thumbnail,hoder.newsImg, R.drawable.default_noicon, R.drawable.default_noicon);
                    hoder.newsTimeTxt.setText(timeYMDHMStr);
                    hoder.newsTitleTxt.setText(article_title);
                    hoder.newsContentTxt.setText(article_vicetitle);

                }
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setmDates supplies data.
        return mDates==null?0:mDates.size();
    }




    /**
     * Row holder; its four view fields are not private so the generated binding class can assign
     * them.
     */
    class ExpressNewsLstViewHoder extends BaseViewHolder2 {
        @BindView(R.id.recycleview_expressnewsitem_newsTitleTxt)
        TextView newsTitleTxt;
        @BindView(R.id.recycleview_expressnewsitem_newsTimeTxt)
        TextView newsTimeTxt;
        @BindView(R.id.recycleview_expressnewsitem_newsImg)
        ImageView newsImg;
        @BindView(R.id.recycleview_expressnewsitem_newsContentTxt)
        TextView newsContentTxt;
        ExpressNewsLstViewHoder(View itemView) {
            super(itemView);
            // Binding in the constructor fills all four fields before onBindViewHolder first
            // touches them.
            ButterKnife.bind(this,itemView);

        }
    }
}
