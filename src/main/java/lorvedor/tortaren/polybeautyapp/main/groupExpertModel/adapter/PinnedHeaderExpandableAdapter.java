/*
 * Feeds an expandable list of user groups: each group row shows a name, a user count and an expand
 * or collapse icon, and each child row shows one user's nickname and head image. setGroupData
 * stores the group list and rebuilds a map from group index to that group's user list. The
 * child-side methods read that map, while the group-side methods read the group list directly.
 * Each group row registers its indicator ImageView by position so setIndicatorState can swap the
 * icon later. Child clicks and group expansion are passed out through two optional listener
 * interfaces.
 */
package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.util.Util;


import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupListData;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.GroupUserInfo;
import lorvedor.tortaren.polybeautyapp.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PinnedHeaderExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Indicator view last bound for each group position, filled only by getGroupView.
     */
    private SparseArray<ImageView> mIndicators;
    private List<GroupListData> groupData;
    /**
     * A group that is null in groupData gets no entry, so getChildrenCount reports 0 for it.
     */
    private Map<Integer,List<GroupUserInfo>> childrenData;//分组索引 -> 用户列表

    private Context mContext;

    public void setOnGroupExpandedListener(OnGroupExpandedListener mOnGroupExpandedListener) {
        this.mOnGroupExpandedListener = mOnGroupExpandedListener;
    }

    private OnGroupExpandedListener mOnGroupExpandedListener;

    /**
     * Clears the map first so keys from a longer previous list do not survive. For example, groups
     * [A with 3 users, null, B] produce keys 0 and 2 only, so group 1 shows no children.
     */
    public void setGroupData(List<GroupListData> groupData){
        this.groupData = groupData;

        childrenData.clear();

        if (groupData!=null && groupData.size() > 0){
            for (int i = 0; i < groupData.size(); i++) { //分组数量
                GroupListData groupListData = groupData.get(i);
                if (groupListData == null) continue;
                List<GroupUserInfo> users = groupListData.getUsers();
                childrenData.put(i,users);
            }
        }

        // Runs after the map is rebuilt so the list reads counts and rows from the new data.
        notifyDataSetChanged();

    }

    /**
     * groupData stays null until setGroupData is called, so getGroupCount returns 0 until then.
     */
    public PinnedHeaderExpandableAdapter(Context context) {
        mContext = context;

        childrenData = new HashMap<>();

        mIndicators = new SparseArray<>();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's user list by index, then the user by position within it.
        return childrenData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within one group, so the same id appears in different groups.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {

        ChildViewHolder childViewHolder = null;

        // A new row inflates its layout and caches the three views in a holder on its tag; a
        // recycled row takes the holder back from the tag.
        if (view == null) {

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycleview_groupuser_item,viewGroup,false);

            childViewHolder = new ChildViewHolder();

            childViewHolder.nicknameTxt = (TextView) view.findViewById(R.id.recycleviiew_groupuser_nicknameTxt);
            childViewHolder.sexTxt = (TextView) view.findViewById(R.id.recycleviiew_groupuser_sexTxt);
            childViewHolder.headImgView = (ImageView) view.findViewById(R.id.recycleviiew_groupuser_headImgView);

            view.setTag(childViewHolder);

        }else {
            childViewHolder = (ChildViewHolder) view.getTag();
        }

        List<GroupUserInfo> list = childrenData.get(groupPosition);

        // A group without a list entry returns the row as inflated or recycled, without rebinding
        // it.
        if (list == null) return view;

        final GroupUserInfo groupUserInfo = list.get(childPosition);

        if (groupUserInfo == null) return view;

        String nickname = groupUserInfo.getNickname();

        String url = groupUserInfo.getUrl();

        // A null or empty nickname is shown as a fixed placeholder text.
        nickname = TextUtils.isEmpty(nickname)?"昵称":nickname;


        childViewHolder.nicknameTxt.setText(nickname);

        // The head image loads only on the main thread. Otherwise a recycled row keeps its
        // previous image.
        if (Util.isOnMainThread()) {
            GlideUtils.loadImgUtils(mContext,url,childViewHolder.headImgView,R.drawable.default_personimg,R.drawable.default_personimg);
        }

        // The listener is set again on every bind so a click reports this row's user. It reads
        // childItemClickListener at click time, so a listener set later still applies.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (childItemClickListener != null) {

                    childItemClickListener.childItemClick(groupUserInfo);

                }

            }
        });

        return view;
    }

    private GroupChildItemClickListener childItemClickListener;

    public void setChildItemClickListener(GroupChildItemClickListener childItemClickListener) {
        this.childItemClickListener = childItemClickListener;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        List<GroupUserInfo> list = childrenData.get(groupPosition);

        // A null group, or a group with a null user list, counts as having no children.
        return list==null?0:list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupData.get(groupPosition);
    }

    @Override
    public int getGroupCount() {

        // Zero until setGroupData receives a non-null list.
        return groupData==null?0:groupData.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

        GroupViewHolder holder = null;

        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_contactgroup_item,parent,false);

            holder = new GroupViewHolder();

            holder.groupNameTxt = (TextView) view.findViewById(R.id.recycleview_contactgroup_groupNameTxt);
            holder.groupNumTxt = (TextView) view.findViewById(R.id.recycleview_contactgroup_groupNumTxt);
            holder.sectionImgView = (ImageView) view.findViewById(R.id.recycleview_contactgroup_sectionImgView);

            view.setTag(holder);

        }else{
            holder = (GroupViewHolder) view.getTag();
        }

        // The count is taken from the group's own users list, not from childrenData.
        GroupListData groupListData = groupData.get(groupPosition);

        // For a null group, the name and count views keep whatever text they already show.
        if (groupListData != null) {

            String group_name = groupListData.getGroup_name();//分组名称
            List<GroupUserInfo> users = groupListData.getUsers();

            int userListNum = users==null?0:users.size();

            group_name = TextUtils.isEmpty(group_name)?"分组":group_name;

            holder.groupNumTxt.setText(String.valueOf(userListNum));

            holder.groupNameTxt.setText(group_name);
        }

        // Registers this row's indicator under its position before setting its icon, so the call
        // below can find it.
        mIndicators.put(groupPosition,holder.sectionImgView);

        setIndicatorState(groupPosition, isExpanded);

        return view;
    }

    /**
     * Shows the collapse icon when expanded and the expand icon otherwise. Precondition:
     * getGroupView has already registered an indicator for groupPosition.
     */
    public void setIndicatorState(int groupPosition, boolean isExpanded) {

        if (isExpanded){//展开 − ； 收缩 +
            mIndicators.get(groupPosition).setImageResource(R.drawable.ic_expand_less);
        } else {
            mIndicators.get(groupPosition).setImageResource(R.drawable.ic_expand_more);
        }

    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i2) {
        return true;
    }


    /**
     * Called by the list widget when a group opens; passes the index to the optional listener.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener.onGroupExpanded(groupPosition);
        }
    }

    public interface OnGroupExpandedListener {
        void onGroupExpanded(int groupPosition);
    }


    /**
     * Views of one child row, kept in the row's tag for reuse.
     */
    private static class ChildViewHolder{

        ImageView headImgView;

        TextView nicknameTxt;
        TextView sexTxt;

    }

    /**
     * Views of one group row; sectionImgView shows the expand or collapse icon.
     */
    private static class GroupViewHolder{

        TextView groupNameTxt;//分组名称
        TextView groupNumTxt;//分组人数

        ImageView sectionImgView;

    }

    public interface GroupChildItemClickListener{
        void childItemClick(GroupUserInfo userInfo);
    }

}
