/*
 * Lists the projects of a card package, one row per DetailProjectInfo, showing name with value,
 * usable count and a status label. setCardTypeList supplies the list and refreshes it.
 * onBindViewHolder fills display defaults for empty fields. It then compares the entry's claiming
 * user with the "uid" stored in PreferencesHelper. Only a claimed, usable project held by that
 * same user gets a clickable label, which forwards to the CardAppointInterface given to
 * setAppointInterface.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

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
import com.tortaren.myapp.prefs.PreferencesHelper;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.myModel.bean.DetailProjectInfo;

import java.util.List;

public class CardPackagelstAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Read on every bind to fetch the stored "uid" used for the ownership check.
     */
    private PreferencesHelper preferenceUtil;

    public CardPackagelstAdapter(Context mContext){
        this .mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        preferenceUtil = new PreferencesHelper(mContext);
    }

    /**
     * Raw list whose elements must be DetailProjectInfo. Any other element leaves its row
     * unfilled.
     */
    private List cardTypeList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_cardpackage_itemlayout, parent, false);
        return new CardPackagelstViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof CardPackagelstViewHoder){
            CardPackagelstViewHoder hoder = (CardPackagelstViewHoder) viewHolder;
            DetailProjectInfo projectInfo = null;
            // A failing get or cast is swallowed and projectInfo stays null, so this row's views
            // are not touched.
            try {
                projectInfo = (DetailProjectInfo) cardTypeList.get(position);
            } catch (Exception e) {
            }
            if(projectInfo != null){
                String project_name = projectInfo.getProject_name();
                String project_dval = projectInfo.getProject_dval();
                String project_status = projectInfo.getProject_status();//是否被领取
                projectInfo.getLast_num();
                final String projectId = projectInfo.getProject_id();//项目ID
                final String proId = projectInfo.getId();
                String project_num = projectInfo.getProject_num();//项目可以使用的次数
                // Empty or null fields get defaults. For example, an empty name and value with
                // project_num "3" display "项目(¥0.00)" and "3".
                if(TextUtils.isEmpty(project_num)){
                    project_num = "0";
                }
                if(TextUtils.isEmpty(project_name)){
                    project_name = "项目";
                }
                if(TextUtils.isEmpty(project_dval)){
                    project_dval = "0.00";
                }
                hoder.projectNameTxt.setText(project_name+"(¥"+project_dval+")");
                hoder.useNumTxt.setText(""+project_num);
                //0-项目已经不可预约,1项目可用
                String is_use = projectInfo.getIs_use();
                // Missing is_use and project_status both default to "1", so an entry lacking them
                // shows as unclaimed.
                if(TextUtils.isEmpty(is_use)){
                    is_use = "1";
                }
                if (TextUtils.isEmpty(project_status)) {
                    project_status = "1";
                }
                String get_user_id = projectInfo.getGet_user_id();//领取用户ID
                // Compared with get_user_id below to decide whether this user may book.
                String uid = preferenceUtil.getString("uid");
                // Holders are recycled and only one branch below sets a listener, so any listener
                // from a previously bound entry is removed first.
                hoder.useStateTxt.setOnClickListener(null);
                // project_status "1" shows 未领取. Otherwise, is_use "1" means claimed, bookable only
                // by the claiming user. Anything else shows 已使用. The label is selected in every
                // case except 已使用.
                if(project_status.equals("1")){
                    hoder.useStateTxt.setText("未领取");
                    hoder.useStateTxt.setSelected(true);
                }else if(is_use.equals("1")){
                    hoder.useStateTxt.setSelected(true);
                    //领取
                    if(!TextUtils.isEmpty(get_user_id)){
                        // Only a match turns the label into 立即预约. Tapping it calls cardAppoint
                        // with project_id and the entry's own id, both held in final locals so the
                        // listener can capture them.
                        if(uid.equals(get_user_id)){
                            hoder.useStateTxt.setText("立即预约");
                            hoder.useStateTxt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(appointInterface != null){
                                        appointInterface.cardAppoint(projectId,proId);
                                    }
                                }
                            });
                        }else{
                            hoder.useStateTxt.setText("已领取");

                        }

                    }else{
                        // A claimed entry with no recorded claiming user shows 已领取 and has no tap
                        // action.
                        hoder.useStateTxt.setText("已领取");
                    }

                }else {
                    // Deselecting here matters because a recycled holder may still be selected
                    // from an earlier entry.
                    hoder.useStateTxt.setSelected(false);
                    hoder.useStateTxt.setText("已使用");
                }


            }


        }
    }

    private CardAppointInterface appointInterface;

    /**
     * appointInterface is read at tap time, so it may be set after binding.
     */
    public void setAppointInterface(CardAppointInterface appointInterface) {
        this.appointInterface = appointInterface;
    }

    @Override
    public int getItemCount() {
        return cardTypeList == null ? 0 : cardTypeList.size();
    }



    /**
     * Replaces the list and redraws every row. Passing null empties the list.
     */
    public void setCardTypeList(List cardTypeList) {
        this.cardTypeList = cardTypeList;
        notifyDataSetChanged();
    }

    /**
     * Inflated from recycleview_cardpackage_itemlayout; its three TextViews are filled by
     * ButterKnife.bind.
     */
    class CardPackagelstViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_cardpackage_projectNameTxt)
        TextView projectNameTxt;
        @BindView(R.id.recycleview_cardpackage_useNumTxt)
        TextView useNumTxt;
        @BindView(R.id.recycleview_cardpackage_useStateTxt)
        TextView useStateTxt;

        CardPackagelstViewHoder(View itemView) {
            super(itemView);
            this .itemView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Called with project_id and the entry's id when the current user taps the booking label.
     */
    public interface CardAppointInterface{
        void cardAppoint(String projectId, String proId);
    }


}
