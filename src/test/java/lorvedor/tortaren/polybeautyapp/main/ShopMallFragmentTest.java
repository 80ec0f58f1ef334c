/*
 * Robolectric check of the shop mall home reached through the store tab of the find page.
 * Shop.start takes extra shop fields, Shop.open starts MainActivity with the visitetype extra, and
 * the test looks under the store fragment's view. It checks the theme and goods texts, then taps a
 * top-level class and a goods item and reads the extras of the intents they start.
 */
package lorvedor.tortaren.polybeautyapp.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.ClassGoodsTypeActivity;
import lorvedor.tortaren.polybeautyapp.shopmallModel.activity.CommodityDetailsActivity;

/** D1 the shop mall home: the store tab of the find page, opened by the extra visitetype. */
@RunWith(RobolectricTestRunner.class)
public class ShopMallFragmentTest {

    @Test
    public void D1_browseTheShopMallHome() {
        // The leading comma marks extra fields, not a whole JSON object. Class 1 has pid 0 and
        // class 11 has pid 1, and the theme lists goods 1 and 5 with hot goods 1.
        Shop.start("\"shopBanners\":[{\"id\":\"1\",\"pic\":\"\"}],"
                + "\"shopClasses\":[{\"id\":\"1\",\"pid\":\"0\",\"name\":\"护肤\"},{\"id\":\"11\",\"pid\":\"1\",\"name\":\"面膜\"}],"
                + "\"goodsThemes\":[{\"id\":\"1\",\"title\":\"护肤精选\",\"hotGoodsId\":\"1\",\"goodsIds\":[\"1\",\"5\"]}]");
        MainActivity main = Shop.open(MainActivity.class, new Intent().putExtra("visitetype", "visitetype"));
        View store = main.findViewById(R.id.fragment_square_fragment);

        assertNotNull(Shop.find(store, "护肤精选"));
        assertNotNull(Shop.find(store, "体验小样"));
        // The hot goods is id 1, and its name must show as 补水面膜.
        assertEquals("补水面膜", Shop.text(store, R.id.recycleview_shopgoods_hotgoodsNameTxt));

        ((View) Shop.find(store, "护肤").getParent()).performClick();
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(ClassGoodsTypeActivity.class.getName(), category.getComponent().getClassName());
        // Tapping the class with pid 0 and id 1 must pass its id and name.
        assertEquals("1", category.getStringExtra("goodsSortId"));
        assertEquals("护肤", category.getStringExtra("titleName"));

        ((View) Shop.find(store, "体验小样").getParent()).performClick();
        // By this extra, the item 体验小样 must be goods 5 from the theme's goodsIds.
        assertEquals("5", shadowOf(main).getNextStartedActivity().getStringExtra("goodsId"));
    }
}
