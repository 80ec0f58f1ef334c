/*
 * Footer-capable list adapter that shows one project name per row from its string data and reports
 * row taps to the inherited item click listener.
 */
package lorvedor.tortaren.polybeautyapp.findModel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortaren.myapp.adapter2.BaseViewHolder2;
import com.tortaren.myapp.adapter2.FooterAdapter;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * 所有项目列表
 */
public class AllProjectSortAdapter extends FooterAdapter<String> {
    private LayoutInflater layoutInflater;
    public AllProjectSortAdapter(Context context) {
        super(context);
        mContext=context;
        layoutInflater=LayoutInflater.from(mContext);
    }

    @Override
    public void valueView(BaseViewHolder2 holder, final int position) {
        if(holder instanceof AllProjectSortViewHoder){
            final AllProjectSortViewHoder viewHoder= (AllProjectSortViewHoder) holder;
            // Rows are filled only when data exists, and an empty or null name shows the fallback
            // text instead.
            if(mDatas!=null&&mDatas.size()>0){
              String sortName=mDatas.get(position);
              if(TextUtils.isEmpty(sortName)){
                  sortName="项目";
              }
              viewHoder.projectNameTxt.setText(sortName);
                // The click listener is attached only if one is set at bind time. A tap reports
                // the position the row was bound at and an empty string.
                if(mOnItemClickListener!=null){
                    viewHoder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(viewHoder.itemView,position,"");
                        }
                    });

                }

            }
        }
    }

    @Override
    protected BaseViewHolder2 createViewHOldeHolder(ViewGroup parent, int viewType) {
        View view=layoutInflater.inflate(R.layout.allsort_project_itemlayout,parent,false);
        return new AllProjectSortViewHoder(view);
    }
   class AllProjectSortViewHoder extends BaseViewHolder2 {
       @BindView(R.id.allsort_projectitem_projectNameTxt)
       TextView projectNameTxt;
       /**
        * Keeps its own reference to the row view, which the click handler passes when reporting a
        * tap.
        */
       View itemView;

       AllProjectSortViewHoder(View itemView) {
           super(itemView);
           this.itemView=itemView;
           ButterKnife.bind(this, itemView);
       }
   }
}
