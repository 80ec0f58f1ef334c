/*
 * Backs an alphabetical city list in which a letter header appears above the first city of each
 * group. The constructor builds selector, which maps each index letter to the position of the
 * first city carrying it, and getSelector exposes that map. getView recycles rows through a holder
 * kept in the view's tag. It decides whether to show a header by comparing a city's index with the
 * previous city's, which only groups correctly if the list is sorted by index.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.homeModel.bean.CityListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityListAdapter extends BaseAdapter {
    private Context ctx;
    List<CityListItem> list;
    private ViewHolder holder;
    String[] index;
    Map<String, Integer> selector;

    public CityListAdapter(Context context, List<CityListItem> list, String[] index) {
        this.ctx = context;
        this.list = list;
        this.index = index;
        // Each index entry is lowercased before comparison, but the map key keeps its original
        // case. For example, "A" matches a city with index "a" and stores "A" with that position.
        // Letters with no city get no entry.
        selector = new HashMap<>();
        // 所有索引
        for (int i = 0; i < index.length; i++) {
            // 每一个城市
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).getIndex()
                        .equals(index[i].toLowerCase())) {
                    // 把第一次出现这个索引的位置，作为锁定这个索引的位置
                    selector.put(index[i], j);
                    break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not distinguish items.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mView = convertView;
        try {
            if (mView != null) {
                holder = (ViewHolder) mView.getTag();
            } else {
                holder = new ViewHolder();
                // Inflated without a parent, so the row root's layout params from XML are not
                // applied.
                mView = LayoutInflater.from(ctx).inflate(R.layout.listview_cityitem_layout, null);
                holder.cityTxt = (TextView) mView.findViewById(R.id.listview_cityitem_cityTxt);
                holder.indexTxt = (TextView) mView.findViewById(R.id.listview_cityitem_indexTxt);
                mView.setTag(holder);
            }
            CityListItem item = list.get(position);
            holder.cityTxt.setText(item.getName());
            String currentStr = item.getIndex();
            // Position 0 is compared with a single space, so the first row shows its header unless
            // its index is itself a space. Later rows show a header only when the letter changes,
            // e.g. "b" after "a" shows "b", and "b" after "b" hides it.
            String previewStr = (position - 1) >= 0 ? list.get(position - 1)
                    .getIndex() : " ";
            if (!previewStr.equals(currentStr)) {
                holder.indexTxt.setVisibility(View.VISIBLE);
                holder.indexTxt.setText(currentStr);
            } else {
                holder.indexTxt.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            // Errors during binding are absorbed here, and the row is returned as far as it was
            // filled.
            Runtime.getRuntime().gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mView;
    }

    public Map<String, Integer> getSelector() {
        return selector;
    }

    /**
     * Replacing selector or index afterwards does not recompute the other one; the mapping from
     * the constructor is not rebuilt.
     */
    public void setSelector(Map<String, Integer> selector) {
        this.selector = selector;
    }

    public String[] getIndex() {
        return index;
    }

    public void setIndex(String[] index) {
        this.index = index;
    }

    class ViewHolder {
        TextView cityTxt;
        TextView indexTxt;
    }
}
