/*
 * Shows a list of named groups. Each row has a header with the group's name and member count, and
 * a nested member list that a tap on the header expands or collapses. Each holder builds its own
 * vertical DefaultGroupAdapter once, and each bind only swaps in that group's users. The expanded
 * flag lives on each GroupListData rather than on the view, so a recycled row picks up the right
 * state when it is rebound. Taps on members in a nested list pass through that adapter's listener
 * to the childItemClickListener set here.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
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
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListData;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupUserInfo;

import java.util.List;

/**
 * 分组里的分组Adapter
 */

public class OtherGrouplistAdapter extends RecyclerView.Adapter {
    private List<GroupListData> groupListDataList;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private GroupChildItemClickListener childItemClickListener;

    public OtherGrouplistAdapter(Context context) {
        this.mContext = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_othergroup_itemlayout, parent, false);
        return new DefaultGroupViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DefaultGroupViewHoder) {
            final DefaultGroupViewHoder viewHoder = (DefaultGroupViewHoder) holder;
            // getItemCount returns zero for a null list, so this line runs only once a list is set
            // and position is below its size. A null entry skips the whole bind.
            final GroupListData groupListData = groupListDataList.get(position);
            if (groupListData != null) {
                String group_name = groupListData.getGroup_name();
                List<GroupUserInfo> users = groupListData.getUsers();
                // A group with null users counts as 0. That null is still passed to the nested
                // adapter, which then shows no rows.
                int userSize = users == null ? 0 : users.size();

                if (TextUtils.isEmpty(group_name)) {
                    group_name = "分组";
                }

                viewHoder.groupNumTxt.setText(String.valueOf(userSize));
                viewHoder.otherGroupNameTxt.setText(group_name);

                // Each bind hands over this group's users and makes the nested adapter redraw all
                // its rows, so a recycled holder drops the previous group's members.
                viewHoder.otherGroupAdapter.setGroupUserInfoList(users);
                // Captured once per bind, so the click listener reads this copy rather than the
                // live flag. The full rebind after each tap installs a fresh listener with the new
                // value. For example, on a collapsed group a tap sets expanded to true and shows
                // the list, the rebind then reads true, and the next tap collapses it.
                final boolean expanded = groupListData.isExpanded();
                viewHoder.otherRecycleView.setVisibility(expanded ? View.VISIBLE : View.GONE);
                viewHoder.otherGroupLin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Logger.d("expanded---->" + expanded);

                        if (expanded) {
                            groupListData.setExpanded(false);
                            viewHoder.otherRecycleView.setVisibility(View.GONE);
                        } else {
                            groupListData.setExpanded(true);
                            viewHoder.otherRecycleView.setVisibility(View.VISIBLE);
                        }

                        // Writes the same object back at the index captured when the row was
                        // bound; the flag on it was already changed above.
                        groupListDataList.set(position, groupListData);
                        // Rebinding every row refreshes this row's listener and visibility from
                        // the updated flag.
                        notifyDataSetChanged();
                    }
                });

            }

        }
    }

    public void setGroupListDataList(List<GroupListData> groupListDataList) {
        this.groupListDataList = groupListDataList;
        notifyDataSetChanged();
    }

    public void setChildItemClickListener(GroupChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A list that has not been set gives zero rows, so onBindViewHolder never reads the null
        // field.
        return groupListDataList == null ? 0 : groupListDataList.size();
    }


    class DefaultGroupViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_othergroupitem_otherGroupLin)
        LinearLayout otherGroupLin;
        @BindView(R.id.recycleview_othergroupitem_sectionImgView)
        ImageView sectionImgView;
        @BindView(R.id.recycleview_othergroupitem_otherGroupNameTxt)
        TextView otherGroupNameTxt;
        @BindView(R.id.recycleview_othergroupitem_groupNumTxt)
        TextView groupNumTxt;
        @BindView(R.id.recycleview_othergroupitem_otherRecycleView)
        RecyclerView otherRecycleView;
        DefaultGroupAdapter otherGroupAdapter;
        LinearLayoutManager verlinlayoutManager;

        DefaultGroupViewHoder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder is an inner class, so it can read the outer adapter's context to build
            // its layout manager and nested adapter.
            verlinlayoutManager = new LinearLayoutManager(mContext);
            verlinlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            otherRecycleView.setLayoutManager(verlinlayoutManager);
            otherGroupAdapter = new DefaultGroupAdapter(mContext);
            // Member taps are handed on to the listener set on this adapter, read at tap time.
            otherGroupAdapter.setChildItemClickListener(new DefaultGroupAdapter.GroupChildClickListener() {
                @Override
                public void childItemClick(GroupUserInfo info) {
                    if (childItemClickListener != null) {
                        childItemClickListener.childItemClick(info);
                    }
                }
            });
            otherRecycleView.setAdapter(otherGroupAdapter);
        }
    }

    public interface GroupChildItemClickListener {
        void childItemClick(GroupUserInfo info);
    }
}
