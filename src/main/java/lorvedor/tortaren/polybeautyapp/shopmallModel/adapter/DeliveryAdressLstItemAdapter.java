/*
 * Lists delivery addresses, one row per OrderAddressData, and forwards three row actions (edit,
 * delete and make default) to a single DeliveryAdressEditDelete callback. setLstDates swaps in the
 * list and redraws everything. onBindViewHolder casts the item, fills empty fields with fallback
 * text, marks the default address and attaches the three click handlers. The edit action receives
 * a Bundle of the shown values, while delete and set-default receive only the address id. The
 * adapter itself never alters the list, so a change shows here only after the caller passes a new
 * list through setLstDates.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.adapter;

import android.content.Context;
import android.os.Bundle;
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

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.bean.OrderAddressData;

import java.util.List;

public class DeliveryAdressLstItemAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Typed as Object, so each element must be an OrderAddressData; any other element fails the
     * cast in onBindViewHolder, and its row is not filled.
     */
    private List<Object> mDates;
    /**
     * Optional; each click handler checks it at tap time, so a tap before setAdressEditDelete is
     * called is ignored, and a callback set later still works for rows already bound.
     */
    private DeliveryAdressEditDelete adressEditDelete;

    public DeliveryAdressLstItemAdapter(Context mContext) {
        this.mContext = mContext;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    public void setLstDates(List<Object> mDates) {
        this.mDates = mDates;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.recycleview_deliveryadress_itemlayout, parent, false);
        return new DeliveryAdressLstItemViewHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeliveryAdressLstItemViewHoder) {
            final DeliveryAdressLstItemViewHoder hoder = (DeliveryAdressLstItemViewHoder) holder;

            if (mDates != null) {
                if (mDates.size() > 0) {
                    OrderAddressData data = null;
                    // Catches both an index outside the list and a ClassCastException; in either
                    // case data stays null and nothing below runs, so the holder keeps whatever it
                    // showed before.
                    try {
                        data = (OrderAddressData) mDates.get(position);
                    } catch (Exception e) {
                    }
                    if (data != null) {
                        String userName = data.getName();
                        String addressPhone = data.getPhone();
                        String addressCity = data.getCity();
                        String addressAddress = data.getAddress();
                        String addressDefault = data.getDefaults();
                        final String adressId = data.getId();

                        // An empty name and city get fixed placeholder text, while an empty phone
                        // and address become empty strings, so none of the texts or Bundle values
                        // below is null; the id alone has no default and may be null.
                        if (TextUtils.isEmpty(userName)) {
                            userName = "姓名";
                        }
                        if (TextUtils.isEmpty(addressPhone)) {
                            addressPhone = "";
                        }
                        if (TextUtils.isEmpty(addressCity)) {
                            addressCity = "北京";
                        }
                        if (TextUtils.isEmpty(addressAddress)) {
                            addressAddress = "";
                        }
                        hoder.personNameTxt.setText(userName);
                        hoder.personPhoneTxt.setText(addressPhone);
                        // City and address are joined by one space; for example, city C with an
                        // empty address shows "C " with a trailing space.
                        hoder.personAdressTxt.setText(addressCity + " " + addressAddress);

                        if (TextUtils.isEmpty(addressDefault)) {
                            //0代表不是默认地址
                            addressDefault = "0";
                        }
                        // Only the exact value "1" marks the default address; "0", an empty value
                        // or any other text leaves the icon unselected. Both branches run, so a
                        // recycled row never keeps the previous row's state.
                        if (addressDefault.equals("1")) {
                            hoder.selectAdressImg.setSelected(true);
                        } else {
                            hoder.selectAdressImg.setSelected(false);
                        }

                        // Built fresh on each bind from the values after the fallbacks above, so
                        // the edit callback receives placeholder text rather than empty fields,
                        // under the keys name, phone, city, address and adressId.
                        final Bundle bundle = new Bundle();
                        bundle.putString("name", userName);
                        bundle.putString("phone", addressPhone);
                        bundle.putString("city", addressCity);
                        bundle.putString("address", addressAddress);
                        bundle.putString("adressId", adressId);
                        // All three handlers are set again on each bind, replacing those of the
                        // row this holder showed before, and each one captures this row's own
                        // bundle or id.
                        hoder.editAdressLin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (adressEditDelete != null) {
                                    adressEditDelete.editAdress(bundle);
                                }
                            }
                        });
                        hoder.deleteAdressLin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (adressEditDelete != null) {
                                    adressEditDelete.deleteAdress(adressId);
                                }
                            }
                        });
                        // Only passes the id to the callback; the icon changes only when a list
                        // with updated defaults values is bound again.
                        hoder.selectAdressAdressLin.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (adressEditDelete!=null){
                                    adressEditDelete.setDefaultAdress(adressId);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDates == null ? 0 : mDates.size();
    }

    class DeliveryAdressLstItemViewHoder extends BaseViewHolder2 {
        View itemView;
        @BindView(R.id.recycleview_deliveryadress_personNameTxt)
        TextView personNameTxt;
        @BindView(R.id.recycleview_deliveryadress_personPhoneTxt)
        TextView personPhoneTxt;
        @BindView(R.id.recycleview_deliveryadress_personAdressTxt)
        TextView personAdressTxt;
        @BindView(R.id.recycleview_deliveryadress_selectAdressImg)
        ImageView selectAdressImg;
        @BindView(R.id.recycleview_deliveryadress_editAdressLin)
        LinearLayout editAdressLin;
        @BindView(R.id.recycleview_deliveryadress_deleteAdressLin)
        LinearLayout deleteAdressLin;
        @BindView(R.id.recycleview_deliveryadress_selectAdressAdressLin)
        LinearLayout selectAdressAdressLin;

        DeliveryAdressLstItemViewHoder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public void setAdressEditDelete(DeliveryAdressEditDelete adressEditDelete) {
        this.adressEditDelete = adressEditDelete;
    }

    public interface DeliveryAdressEditDelete {
        void editAdress(Bundle bundle);

        void deleteAdress(String adressId);

        void setDefaultAdress(String adressId);
    }
}
