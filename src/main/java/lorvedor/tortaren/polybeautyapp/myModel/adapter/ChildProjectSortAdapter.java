/*
 * Lists project names as selectable rows on top of FooterAdapter, using its inherited mDatas list
 * and mOnItemClickListener. setData loads the names and marks each index unselected in selectsMap,
 * and setIsSelected can replace that map. valueView reads the map by position to set the name's
 * selected state and to tell the click listener whether the row was selected when bound.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;

import java.util.HashMap;
import java.util.List;

public class ChildProjectSortAdapter extends FooterAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Maps position to selected flag; valueView needs an entry for every position it binds,
     * because the Boolean is unboxed.
     */
    private HashMap<Integer,Boolean> selectsMap=new HashMap<>();

    /**
     * Replaces the map by reference and rebinds; passing null makes every row unselected.
     */
    public void setIsSelected(HashMap<Integer,Boolean> selectsMap){
        this.selectsMap=selectsMap;
        notifyDataSetChanged();
    }

    public ChildProjectSortAdapter(Context mContext){
        super(mContext);
        this.mContext=mContext;
        layoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        if (holder instanceof ChildProjectSortViewHoder){
            final ChildProjectSortViewHoder viewHoder=(ChildProjectSortViewHoder)holder;
            if (mDatas!=null&&mDatas.size()>0){
                // Items are expected to be Strings, since the raw list is cast per row.
                String projectName= (String) mDatas.get(position);
                viewHoder.projectNameTxt.setText(projectName);

                //当前条目是否选中
                final boolean finalMapSelect = selectsMap==null ? false : selectsMap.get(position);
                viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //若设置了点击事件
                        if(mOnItemClickListener != null){
                            // Reports the flag captured at bind time; the row shows a new state
                            // only after the map changes and the row is rebound.
                            mOnItemClickListener.onItemClick(viewHoder.itemView, position, finalMapSelect);
                        }
                    }
                });
                viewHoder.projectNameTxt.setSelected(finalMapSelect);
            }

        }
    }

    @Override
    public void setData(List list){
        super.setData(list);
        if(mDatas!=null){
            for (int i = 0; i < mDatas.size(); i++) {
                // Every index of the new list starts unselected, and keys beyond a shorter new
                // list are left in the map.
                selectsMap.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup viewGroup, int i) {
        View view= layoutInflater.inflate(R.layout.recycleview_childproject_itemlayout,viewGroup,false);
        ChildProjectSortViewHoder viewHoder=new ChildProjectSortViewHoder(view);
        return viewHoder;
    }

    class ChildProjectSortViewHoder extends  BaseViewHolder2{
        View itemView;
        @BindView(R.id.recycleview_childproject_projectNameTxt)
        TextView projectNameTxt;

        ChildProjectSortViewHoder(View itemView){
            super(itemView);
            this.itemView=itemView;
            ButterKnife.bind(this,itemView);
        }
    }
}
