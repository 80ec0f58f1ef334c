/*
 * Lists projects in a RecyclerView in which each row holds a tag flow layout of selectable labels.
 * The number of rows follows the list given to setmDates. On every bind, onBindViewHolder rebuilds
 * a list of five identical labels and shows them through an anonymous TagAdapter, which inflates
 * one text view per tag. Each row's tag layout allows at most three selected tags and gets a
 * select listener and a click listener.
 */
package lorvedor.tortaren.polybeautyapp.myModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.FlowFlowLayout;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagAdapter;
import lorvedor.tortaren.polybeautyapp.appview.flowlayout.TagFlowLayout;
import lorvedor.tortaren.polybeautyapp.myModel.bean.SelectProjectInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MySelectProjectAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Only the size of this list is read, to set the row count. The strings themselves are not
     * shown.
     */
    private List<String> mDates;
    private LayoutInflater layoutInflater;
    private List<SelectProjectInfo> selectProjectInfoList;


    public MySelectProjectAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
        selectProjectInfoList = new ArrayList<>();
    }

    public void setmDates(List<String> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_myselectproject_itemlayout, parent, false);
        MySelectProjectViewHoder mySelectProjectViewHoder = new MySelectProjectViewHoder(view);
        return mySelectProjectViewHoder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MySelectProjectViewHoder) {
            final MySelectProjectViewHoder viewHoder = (MySelectProjectViewHoder) holder;
            Map<Integer,Boolean> selectItem  = new HashMap<>();


            // This field is replaced on each bind, so it always points at the list built for the
            // row bound most recently.
            childItmlst = new ArrayList<>();
            for (int i = 0; i <5 ; i++) {
                childItmlst.add("皮肤健康管理");
                selectItem.put(i,false);

            }

            // Allows at most three tags to be selected in this row's layout.
            viewHoder.mTagFlowLayout.setMaxSelectCount(3);

            // 设置适配器，ItemView为一个textview
            TagAdapter<String> mTagAdapter = new TagAdapter<String>(childItmlst) {
                @Override
                public View getView(FlowFlowLayout parent, int position, String name) {

                    // Called once per tag to make its view. The text layout is inflated with the
                    // flow layout supplying its layout params but is not attached, and then the
                    // label is set.
                    TextView tv = (TextView) layoutInflater.inflate(R.layout.flowlayout_textview,
                            viewHoder.mTagFlowLayout, false);
                    Logger.d("name--->"+name);

                    tv.setText(name);


                    return tv;
                }
            };
            // Preselects tags by position. This happens before setAdapter below hands the adapter
            // to the layout.
            mTagAdapter.setSelectedList(1, 3, 5);
            viewHoder.mTagFlowLayout.setAdapter(mTagAdapter);


            viewHoder.mTagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });


          viewHoder.mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
          {
              @Override
              public boolean onTagClick(View view, int position, FlowFlowLayout parent) {
                  return false;
              }
          });

        }
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list from setmDates, or 0 while none has been given.
        return mDates == null ? 0 : mDates.size();
    }

    /**
     * Holds the tag labels from the most recent bind. It is one field shared by every row, not one
     * list per row.
     */
    private List<String> childItmlst;

    /**
     * The row holder's title, nested list and tag layout are bound by ButterKnife in its
     * constructor. onBindViewHolder uses only the tag layout.
     */
    class MySelectProjectViewHoder extends BaseViewHolder2 {

        @BindView(R.id.recycleview_myselectproject_projectNameTxt)
        TextView projectNameTxt;
        @BindView(R.id.recycleview_myselectproject_childRecycleview)
        RecyclerView childRecycleview;
        @BindView(R.id.recycleview_myselectproject_tagflowlayout)
        TagFlowLayout mTagFlowLayout;


        MySelectProjectViewHoder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
