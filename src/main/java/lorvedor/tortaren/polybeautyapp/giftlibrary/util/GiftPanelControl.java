/*
 * Is constructed with the pager and the dot row, then given its gifts through init. init copies
 * the list, builds every page grid at once, installs a pager adapter over those views, and draws
 * one dot per page. The selection is a single absolute index shared by all page adapters: a tap
 * sets it and redraws every page, and a page change can reset it. The listener and the clear flag
 * are read when their events happen, so they can be set before or after init.
 */
package lorvedor.tortaren.polybeautyapp.giftlibrary.util;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.liveModel.bean.GiftInfo;
import lorvedor.tortaren.polybeautyapp.liveModel.utils.TCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物面板：礼物分页（每页 PAGE_SIZE 个，COLUMNS 列）放进 ViewPager，下面一排圆点标出当前页。
 * 点一个礼物就选中它（同一时间只选中一个），并把它交给 GiftListener。
 * isClearStatus(true) 时翻页会清掉选中。
 */
public class GiftPanelControl {

    /**
     * With 8 gifts per page and 4 columns, each page grid shows two rows.
     */
    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = 8;

    private final Context mContext;
    private final ViewPager mViewPager;
    private final LinearLayout mDotsLayout;
    /**
     * Private copy of the list passed to init. Page adapters hold subList views into it, so its
     * size must only change inside init, which rebuilds every page afterwards.
     */
    private final List<GiftInfo> gifts = new ArrayList<>();
    private final List<GiftGridAdapter> pageAdapters = new ArrayList<>();
    /**
     * Absolute index into gifts of the chosen gift, or -1 for none. Because all pages share this
     * one value, at most one cell is highlighted.
     */
    private int selectedPosition = -1;
    private boolean clearStatus;
    private GiftListener giftListener;

    public GiftPanelControl(Context context, ViewPager viewPager, LinearLayout dotsLayout) {
        mContext = context;
        mViewPager = viewPager;
        mDotsLayout = dotsLayout;
    }

    public void init(List<GiftInfo> giftInfos) {
        gifts.clear();
        if (giftInfos != null) {
            gifts.addAll(giftInfos);
        }
        selectedPosition = -1;
        pageAdapters.clear();
        final List<View> pages = new ArrayList<>();
        // Ceiling division: 17 gifts give (17+7)/8 = 3 pages, while 0 gifts give 0 pages and an
        // empty pager with no dots.
        int pageCount = (gifts.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        for (int page = 0; page < pageCount; page++) {
            pages.add(createPage(page));
        }
        // All page views already exist, so instantiateItem only attaches the stored view. The view
        // itself serves as the item key, which is why isViewFromObject is a plain identity check.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        initDots(pageCount);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
                // Runs after the dot update. With the flag off, a gift chosen on an earlier page
                // stays highlighted there.
                if (clearStatus) {
                    clearSelection();
                }
            }
        });
    }

    /**
     * 翻页时是否清掉选中的礼物
     */
    public void isClearStatus(boolean clearStatus) {
        this.clearStatus = clearStatus;
    }

    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    private View createPage(int page) {
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(COLUMNS);
        gridView.setSelector(android.R.color.transparent);
        // start converts a cell index into an absolute index: on page 1, cell 2 maps to 8 + 2 =
        // 10.
        final int start = page * PAGE_SIZE;
        int end = Math.min(start + PAGE_SIZE, gifts.size());
        // The adapter sees only this page's slice but keeps start, so it can compare its cells
        // against the absolute selectedPosition.
        final GiftGridAdapter adapter = new GiftGridAdapter(start, gifts.subList(start, end));
        pageAdapters.add(adapter);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int giftPosition = start + position;
                // The selection is set and every page redrawn before the listener runs. Tapping
                // the chosen gift again keeps it selected rather than toggling it off.
                selectedPosition = giftPosition;
                notifyPages();
                GiftInfo gift = gifts.get(giftPosition);
                if (giftListener != null) {
                    // giftPosition is the absolute index in the init list, not the cell index
                    // within the page.
                    giftListener.getGiftStr(giftPosition, gift.getImg(), gift.getName(), gift.getZbb(),
                            gift.getType(), gift.getId());
                }
            }
        });
        return gridView;
    }

    private void clearSelection() {
        selectedPosition = -1;
        notifyPages();
    }

    /**
     * Every adapter is refreshed, not only the visible page, because the previously chosen gift
     * may sit on another page and must lose its highlight.
     */
    private void notifyPages() {
        for (GiftGridAdapter adapter : pageAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initDots(int pageCount) {
        mDotsLayout.removeAllViews();
        // Converts 6 dp to pixels with rounding: at density 3 this gives 18 px, with 9 px margins
        // on every side.
        int size = (int) (6 * mContext.getResources().getDisplayMetrics().density + 0.5f);
        for (int i = 0; i < pageCount; i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            mDotsLayout.addView(dot, params);
        }
        // Marks the dot for whichever page the pager currently reports.
        selectDot(mViewPager.getCurrentItem());
    }

    private void selectDot(int page) {
        for (int i = 0; i < mDotsLayout.getChildCount(); i++) {
            // Only the background colour marks the current dot; a page index outside 0..count-1
            // leaves every dot gray.
            mDotsLayout.getChildAt(i).setBackgroundColor(i == page ? Color.WHITE : Color.GRAY);
        }
    }

    private class GiftGridAdapter extends BaseAdapter {
        private final int start;
        private final List<GiftInfo> pageGifts;

        GiftGridAdapter(int start, List<GiftInfo> pageGifts) {
            this.start = start;
            this.pageGifts = pageGifts;
        }

        @Override
        public int getCount() {
            return pageGifts.size();
        }

        @Override
        public Object getItem(int position) {
            return pageGifts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the absolute gift index, the same numbering that selectedPosition uses.
            return start + position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when one is given. Every field is reset below, including the
            // highlight, so a reused cell never keeps an earlier selection.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gift_grid, parent, false);
            }
            GiftInfo gift = pageGifts.get(position);
            ImageView giftImg = (ImageView) convertView.findViewById(R.id.item_gift_img);
            TextView nameTxt = (TextView) convertView.findViewById(R.id.item_gift_name);
            TextView priceTxt = (TextView) convertView.findViewById(R.id.item_gift_price);
            TCUtils.showPicWithUrl(mContext, giftImg, gift.getImg(), R.drawable.default_noicon);
            nameTxt.setText(gift.getName());
            priceTxt.setText(gift.getZbb() + "金币");
            boolean selected = start + position == selectedPosition;
            convertView.setSelected(selected);
            // The selected cell gets a translucent white fill, and every other cell is reset to
            // transparent.
            convertView.setBackgroundColor(selected ? Color.parseColor("#55FFFFFF") : Color.TRANSPARENT);
            return convertView;
        }
    }

    public interface GiftListener {
        /**
         * position is the absolute index in the init list. The remaining arguments are the chosen
         * gift's image, name, zbb, type and id, in that order.
         */
        void getGiftStr(int position, String gifturl, String sendgiftName, String zbb, String giftTypeStr, String giftID);
    }
}
