/*
 * Shows the withdrawal bank cards as rows in a RecyclerView. The caller hands in a list with
 * setLstDates. onBindViewHolder casts each element to BankListData and fills the bank name and
 * card number. A tap on a row's delete view sends that card's bank_id to the BankCardEditDelete
 * set with setBankCardEditDelete. The list and the callback are held by reference, and either may
 * be set first.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortaren.myapp.adapter2.BaseViewHolder2;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean.BankListData;

import java.util.List;

/**
 * 提现银行卡列表：银行名称、卡号，删除按钮交给 BankCardEditDelete
 */

public class BankCardLstItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Typed as Object so any list can be passed; each element is cast to BankListData only when
     * its row is bound.
     */
    private List<Object> lstDates;
    private LayoutInflater layoutInflater;
    private BankCardEditDelete bankCardEditDelete;

    public BankCardLstItemAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    public void setLstDates(List<Object> lstDates) {
        this.lstDates = lstDates;
        // Rebinds every visible row, since the whole list reference has changed.
        notifyDataSetChanged();
    }

    public void setBankCardEditDelete(BankCardEditDelete bankCardEditDelete) {
        this.bankCardEditDelete = bankCardEditDelete;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_bankcardlst_itemlayout, parent, false);
        return new BankCardViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof BankCardViewHoder) {
            BankCardViewHoder holder = (BankCardViewHoder) viewHolder;
            if (lstDates != null && lstDates.size() > 0) {
                BankListData bankListData = null;
                try {
                    // A non-BankListData element or an out-of-range position throws here; the
                    // catch leaves bankListData null, so this row's views are not set.
                    bankListData = (BankListData) lstDates.get(position);
                } catch (Exception e) {

                }
                if (bankListData != null) {
                    String bankName = bankListData.getBank_name();
                    bankName = TextUtils.isEmpty(bankName) ? "" : bankName;
                    holder.bankNameTxt.setText(bankName);

                    String bankNumber = bankListData.getBank_number();
                    bankNumber = TextUtils.isEmpty(bankNumber) ? "" : bankNumber;
                    holder.bankNumTxt.setText(bankNumber);

                    // Captured as final for the click listener below. A new listener is set on
                    // every bind and replaces the one left on a recycled holder, so a tap reports
                    // the card currently shown in that row.
                    final String bankId = bankListData.getBank_id();
                    //删除银行卡
                    holder.deleteTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The callback field is read at tap time, so a callback set after
                            // binding still receives the delete.
                            if (bankCardEditDelete != null) {
                                bankCardEditDelete.deleteBankCard(bankId);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set; passing a null list later also empties the view.
        return lstDates == null ? 0 : lstDates.size();
    }

    class BankCardViewHoder extends BaseViewHolder2 {
        TextView bankNameTxt;//银行名称
        TextView bankNumTxt;//卡号
        TextView deleteTxt;//删除

        BankCardViewHoder(View itemView) {
            super(itemView);
            bankNameTxt = (TextView) itemView.findViewById(R.id.recycleview_bankcardlst_bankNameTxt);
            bankNumTxt = (TextView) itemView.findViewById(R.id.recycleview_bankcardlst_bankNumTxt);
            deleteTxt = (TextView) itemView.findViewById(R.id.recycleview_bankcardlst_deleteTxt);
        }
    }

    /**
     * 删除银行卡回调
     */
    public interface BankCardEditDelete {
        void deleteBankCard(String id);
    }
}
