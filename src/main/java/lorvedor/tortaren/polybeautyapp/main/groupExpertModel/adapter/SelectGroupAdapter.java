/*
 * Backs a RecyclerView of groups to choose from. Each row shows a group name, and shows a
 * selection image only when that group's isExpanded flag is set. The caller supplies the list
 * through setGroupListDataList and receives the tapped group and its position through
 * GroupItemClickListener. The adapter never changes the flag itself, so moving the mark needs the
 * caller to update the data and set or notify again.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListData;

import java.util.List;

public class SelectGroupAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater layoutInflater;

    private List<GroupListData> groupListDataList;

    public SelectGroupAdapter(Context context){
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the given list and redraws every row; a null list gives zero rows.
     */
    public void setGroupListDataList(List<GroupListData> groupListDataList) {
        this.groupListDataList = groupListDataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = layoutInflater.inflate(R.layout.recycleview_selectgroup_itemlayout,parent,false);

        return new SelectGroupViewHoder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof SelectGroupViewHoder) {

            final SelectGroupViewHoder hoder = (SelectGroupViewHoder) holder;

            GroupListData groupListData = null;

            // If the list is null or the position is out of range, groupListData stays null and
            // the row returns below without being rebound.
            try {
                groupListData = groupListDataList.get(position);
            } catch (Exception e) {
            }

            if (groupListData == null) return;

            String group_name = groupListData.getGroup_name();

            // A null or empty name falls back to a fixed placeholder text.
            group_name = TextUtils.isEmpty(group_name)?"分组":group_name;

            ((SelectGroupViewHoder) holder).groupNameTxt.setText(group_name);

            // Visibility is set in both cases because a recycled holder keeps the previous row's
            // state.
            if (groupListData.isExpanded()){
                hoder.selectionImg.setVisibility(View.VISIBLE);
            }else{
                hoder.selectionImg.setVisibility(View.GONE);
            }

            // Captured as final for the click listener. position is the one bound here and is not
            // read again at click time.
            final GroupListData finalGroupListData = groupListData;
            hoder.convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (groupItemClickListener != null) {
                        groupItemClickListener.childItemClick(finalGroupListData,position);
                    }
                }
            });

        }

    }

    private GroupItemClickListener groupItemClickListener;

    public void setGroupItemClickListener(GroupItemClickListener groupItemClickListener) {
        this.groupItemClickListener = groupItemClickListener;
    }

    @Override
    public int getItemCount() {
        return groupListDataList==null?0:groupListDataList.size();
    }

    class SelectGroupViewHoder extends BaseViewHolder2 {

        View convertView;

        @BindView(R.id.recycleview_selectgroup_groupNameTxt)
        TextView groupNameTxt;

        @BindView(R.id.recycleview_selectgroup_selectionImg)
        ImageView selectionImg;

        SelectGroupViewHoder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            convertView = itemView;
        }
    }

    public interface GroupItemClickListener{
        void childItemClick(GroupListData groupListData, int selectPosition);
    }


}
