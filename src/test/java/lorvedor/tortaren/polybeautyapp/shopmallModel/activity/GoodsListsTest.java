/*
 * Covers two goods lists: the category page, whose sub-category rows filter the goods below them,
 * and the theme page opened from the shop home. backend seeds one parent category (id 1) with
 * three children, and one theme listing goods 5 and 1. Both tests read the lists through Shop.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.main.MainActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;

/** D2 goods by category, D3 a goods theme. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {

    @Before
    public void backend() {
        Shop.start("\"shopClasses\":[{\"id\":\"1\",\"pid\":\"0\",\"name\":\"护肤\"},{\"id\":\"11\",\"pid\":\"1\",\"name\":\"面膜\"},"
                + "{\"id\":\"12\",\"pid\":\"1\",\"name\":\"精华\"},{\"id\":\"13\",\"pid\":\"1\",\"name\":\"面霜\"}],"
                + "\"goodsThemes\":[{\"id\":\"7\",\"title\":\"护肤精选\",\"img\":\"\",\"hotGoodsId\":\"1\",\"goodsIds\":[\"5\",\"1\"]}]");
    }

    private static ClassGoodsTypeActivity category(String id) {
        return Shop.open(ClassGoodsTypeActivity.class, new Intent().putExtra("goodsSortId", id).putExtra("titleName", "护肤"));
    }

    @Test
    public void D2_browseGoodsByCategory() {
        // Opened on parent id 1, the page shows both seeded goods together before any sub-category
        // is picked.
        ClassGoodsTypeActivity activity = category("1");
        View goods = activity.findViewById(R.id.all_base_recycleview);
        assertEquals("护肤", Shop.text(activity, R.id.base_backleftnoright_titleTxt));
        assertNotNull(Shop.find(activity.findViewById(R.id.activity_goodsType_mRecycleview), "面霜"));
        assertNotNull(Shop.find(goods, "补水面膜"));
        assertNotNull(Shop.find(goods, "体验小样"));

        // Row 2 of the sub-category list has no goods, so the empty view shows and 补水面膜 drops out;
        // tapping row 0 brings the goods back.
        Shop.tap(Shop.row(activity.findViewById(R.id.activity_goodsType_mRecycleview), 2));
        assertTrue(activity.findViewById(R.id.fragment_appoint_emptyshowLin).isShown());
        assertNull(Shop.find(goods, "补水面膜"));

        Shop.tap(Shop.row(activity.findViewById(R.id.activity_goodsType_mRecycleview), 0));
        // Row 2 of the goods list is goods 5, and its click starts the details page with the
        // goodsId extra.
        Shop.row(goods, 2).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5", details.getStringExtra("goodsId"));
    }

    @Test
    public void D3_browseAGoodsTheme() {
        // the theme's title on the shop home (the store tab of the find page) opens it
        MainActivity main = Shop.open(MainActivity.class, new Intent().putExtra("visitetype", "visitetype"));
        Shop.find(main.findViewById(R.id.fragment_square_fragment), "护肤精选").performClick();
        // The theme page is built from the intent that the shop home started.
        ShopHomeThemeActivity activity = Shop.open(ShopHomeThemeActivity.class, shadowOf(main).getNextStartedActivity());
        View goods = activity.findViewById(R.id.all_base_recycleview);
        assertEquals("护肤精选", Shop.text(activity, R.id.base_backleftnoright_titleTxt));
        assertNotNull(Shop.find(goods, "体验小样"));
        assertNotNull(Shop.find(goods, "补水面膜"));
        assertTrue(!activity.findViewById(R.id.fragment_appoint_emptyshowLin).isShown());
    }
}
