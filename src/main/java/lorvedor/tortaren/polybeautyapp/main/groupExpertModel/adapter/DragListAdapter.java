package lorvedor.tortaren.polybeautyapp.main.groupExpertModel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.DragListView;
import lorvedor.tortaren.polybeautyapp.main.groupExpertModel.bean.ManageGroupModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组管理列表: one row per group with a delete button, the group name (tap to rename) and a drag
 * handle. DragListView calls exchange when a long-pressed row is dropped on another one; the row
 * is moved there and the listener gets the new order through updateView.
 */
public class DragListAdapter extends BaseAdapter implements DragListView.DragAdapter {

    /**
     * What the group manager screen does with a row.
     */
    public interface ManageGroupLister {
        /**
         * The rows in their new order after a drag.
         */
        void updateView(List<ManageGroupModel> data);

        void onItemClick(ManageGroupModel data);

        void onItemDelete(ManageGroupModel data);
    }

    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<ManageGroupModel> dataList = new ArrayList<>();
    private ManageGroupLister manageGroupLister;

    public DragListAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void listener(ManageGroupLister manageGroupLister) {
        this.manageGroupLister = manageGroupLister;
    }

    /**
     * Shows the groups in the order the server lists them, which is the order of their ids, so
     * each row's groupOrder is its server id. A copy of the list is kept.
     */
    public void setDataList(List<ManageGroupModel> dataList) {
        this.dataList = new ArrayList<>();
        if (dataList != null) {
            for (ManageGroupModel model : dataList) {
                model.groupOrder = model.serverId;
                this.dataList.add(model);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Moves the row at from to position to; the rows in between shift by one.
     */
    @Override
    public void exchange(int from, int to) {
        if (from < 0 || to < 0 || from >= dataList.size() || to >= dataList.size() || from == to) {
            return;
        }
        ManageGroupModel moved = dataList.remove(from);
        dataList.add(to, moved);
        if (manageGroupLister != null) {
            manageGroupLister.updateView(dataList);
        }
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.listview_managegroup_itemlayout, parent, false);
            holder = new ViewHolder();
            holder.deleteTxt = (TextView) convertView.findViewById(R.id.listview_managegroup_deleteTxt);
            holder.groupNameTxt = (TextView) convertView.findViewById(R.id.listview_managegroup_groupNameTxt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ManageGroupModel model = dataList.get(position);
        holder.groupNameTxt.setText(TextUtils.isEmpty(model.groupName) ? "分组" : model.groupName);
        holder.groupNameTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manageGroupLister != null) {
                    manageGroupLister.onItemClick(model);
                }
            }
        });
        holder.deleteTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manageGroupLister != null) {
                    manageGroupLister.onItemDelete(model);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView deleteTxt;
        TextView groupNameTxt;
    }
}
