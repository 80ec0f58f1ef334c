/*
 * Tests the delivery address list and its edit screen, with the backend reset by Shop.start("")
 * before each test. fill walks the add path: it opens the edit screen from the add button, types a
 * name and phone, and picks a district in the region picker dialog. It then types the street and
 * saves, returning the edit screen so its result can be handed back. D11 sets the new address as
 * the default, deletes a row and picks one to return to the order. The other tests save a stored
 * address with only its name changed and refuse a short phone number.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.shopmallModel.Shop;
import server.BackendServer;

/** D11 manage delivery addresses: add, set the default, delete, pick one for the order. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressActivityTest {

    @Before
    public void backend() {
        Shop.start("");
    }

    private static EditDeliveryAddressActivity fill(DeliveryAddressActivity list, String phone) {
        list.findViewById(R.id.activity_orderdetails_addnewAdressTxt).performClick();
        // answer asserts that the add button started EditDeliveryAddressActivity for a result, and
        // builds that screen from its intent.
        EditDeliveryAddressActivity edit = ShoppingCartActivityTest.answer(list, EditDeliveryAddressActivity.class);
        ((EditText) edit.findViewById(R.id.activity_editadress_personNameTxt)).setText("王芳");
        ((EditText) edit.findViewById(R.id.activity_editadress_personPhoneTxt)).setText(phone);
        edit.findViewById(R.id.activity_editadress_personCityLin).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shop.findText(picker, "海淀区").performClick();
        Shop.findText(picker, "确定").performClick();
        ((EditText) edit.findViewById(R.id.activity_editadress_personAdressTxt)).setText("中关村大街1号");
        Shop.tap(edit.findViewById(R.id.activity_editadress_addnewAdressTxt));
        return edit;
    }

    @Test
    public void D11_manageDeliveryAddresses() {
        DeliveryAddressActivity list = Shop.open(DeliveryAddressActivity.class, new Intent());
        // the stored address edited: its region picker starts at the stored province, city and district
        Shop.row(list.findViewById(R.id.all_base_recycleview), 1).findViewById(R.id.recycleview_deliveryadress_editAdressLin).performClick();
        // started for a result, whose answer reloads the list
        assertEquals(1001, shadowOf(list).peekNextStartedActivityForResult().requestCode);
        EditDeliveryAddressActivity stored = ShoppingCartActivityTest.answer(list, EditDeliveryAddressActivity.class);
        stored.findViewById(R.id.activity_editadress_personCityLin).performClick();
        // Confirming without picking anything keeps the picker's start, so the field reads the
        // stored address's region.
        Shop.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市 北京市 朝阳区", Shop.text(stored, R.id.activity_editadress_personCityTxt));

        EditDeliveryAddressActivity edit = fill(list, "13900001111");
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
        JSONObject added = BackendServer.find("addresses", "name", "王芳");
        assertEquals("13900001111", added.getString("phone"));
        assertEquals("中关村大街1号", added.getString("address"));
        // Handing the edit screen's result back, then settling, reloads the list so that the new
        // address appears at row 2.
        shadowOf(list).receiveResult(new Intent(list, EditDeliveryAddressActivity.class),
                shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        lorvedor.tortaren.polybeautyapp.TestBackend.settle();
        View rows = list.findViewById(R.id.all_base_recycleview);
        assertEquals("王芳", Shop.text(Shop.row(rows, 2), R.id.recycleview_deliveryadress_personNameTxt));

        Shop.tap(Shop.row(rows, 2).findViewById(R.id.recycleview_deliveryadress_selectAdressAdressLin));
        // added was found before the tap and reads the new defaults value afterwards; the old
        // default, id 1, drops to 0, so only one of the two is the default.
        assertEquals("1", added.getString("defaults"));
        assertEquals("0", BackendServer.find("addresses", "id", "1").getString("defaults"));
        // The final pick shows the address left is the added one, so after the default changed,
        // the row at position 2 is the former default.
        Shop.tap(Shop.row(rows, 2).findViewById(R.id.recycleview_deliveryadress_deleteAdressLin));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, BackendServer.rows("addresses").size());

        Shop.row(list.findViewById(R.id.all_base_recycleview), 1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals(added.getString("id"), picked.getStringExtra("adressId"));
        assertEquals("王芳", picked.getStringExtra("nameStr"));
    }

    @Test
    public void aStoredAddressIsSavedWithItsRegion() {
        DeliveryAddressActivity list = Shop.open(DeliveryAddressActivity.class, new Intent());
        Shop.row(list.findViewById(R.id.all_base_recycleview), 1).findViewById(R.id.recycleview_deliveryadress_editAdressLin).performClick();
        EditDeliveryAddressActivity stored = ShoppingCartActivityTest.answer(list, EditDeliveryAddressActivity.class);
        ((EditText) stored.findViewById(R.id.activity_editadress_personNameTxt)).setText("王芳");
        // Only the name changes and the region picker is never opened, yet row id 1 is updated, so
        // the stored region counts as chosen.
        Shop.tap(stored.findViewById(R.id.activity_editadress_addnewAdressTxt));

        assertEquals("王芳", BackendServer.find("addresses", "id", "1").getString("name"));
    }

    @Test
    public void aWrongPhoneNumberIsRefused() {
        DeliveryAddressActivity list = Shop.open(DeliveryAddressActivity.class, new Intent());
        // A seven-digit number fails the phone check, so nothing with the new name is stored.
        fill(list, "1390000");

        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.find("addresses", "name", "王芳"));
    }
}
