/*
 * Drives the bank card list screen for user 1: open() seeds the bankCards table through
 * Distribution.login, starts the screen and settles. Rows are read with Distribution.texts and
 * tapped through Distribution.layout, which lays the list out tall enough for all rows to be
 * bound. Tests check which cards are listed and masked, that delete removes the backend row and
 * refreshes the list, and that the empty view shows once no card is left.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;
import server.BackendServer;

/** O11 manage bank cards: list (numbers masked), delete, add. */
@RunWith(RobolectricTestRunner.class)
public class BankCardManagementActivityTest {

    /**
     * The list id shared by the tests below.
     */
    private static final int LIST = R.id.all_base_recycleview;

    private static BankCardManagementActivity open(String cards) {
        Distribution.login("", "\"bankCards\":[" + cards + "]");
        BankCardManagementActivity activity = Robolectric.buildActivity(BankCardManagementActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void O11_manageBankCards() {
        // Card 3 belongs to user 7, so only the first two cards may be listed for user 1.
        BankCardManagementActivity activity = open(
                "{\"bank_id\":\"1\",\"uid\":\"1\",\"bank_name\":\"招商银行\",\"bank_number\":\"6225880123450018\"},"
                + "{\"bank_id\":\"2\",\"uid\":\"1\",\"bank_name\":\"中国银行\",\"bank_number\":\"6216610100001232\"},"
                + "{\"bank_id\":\"3\",\"uid\":\"7\",\"bank_name\":\"别人的卡\",\"bank_number\":\"6228480012345671\"}");
        assertEquals(Arrays.asList("招商银行", "中国银行"), Distribution.texts(activity, LIST, R.id.recycleview_bankcardlst_bankNameTxt));
        // Each number is shown as three starred groups and its last four digits, such as 0018 from
        // 6225880123450018.
        assertEquals(Arrays.asList("**** **** **** 0018", "**** **** **** 1232"), Distribution.texts(activity, LIST, R.id.recycleview_bankcardlst_bankNumTxt));

        // Position 1 holds the first card, bank_id 1; its delete button removes that card.
        Distribution.layout(activity, LIST).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.recycleview_bankcardlst_deleteTxt).performClick();
        TestBackend.settle();
        assertNull(BackendServer.find("bankCards", "bank_id", "1"));
        // After the delete only the second card is left in the list.
        assertEquals(Collections.singletonList("中国银行"), Distribution.texts(activity, LIST, R.id.recycleview_bankcardlst_bankNameTxt));

        // The add button leads to the add card screen.
        activity.findViewById(R.id.activity_bankcardmanager_addCardTxt).performClick();
        assertEquals(AddCardbankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingTheLastCardShowsTheEmptyView() {
        // With one card, deleting it leaves the list with no card for user 1.
        BankCardManagementActivity activity = open("{\"bank_id\":\"1\",\"uid\":\"1\",\"bank_name\":\"招商银行\",\"bank_number\":\"6225880123450018\"}");
        Distribution.layout(activity, LIST).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.recycleview_bankcardlst_deleteTxt).performClick();
        TestBackend.settle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.allempty_nodata_nodataLinLayout).getVisibility());
        assertEquals("您还没有提现银行卡！", ((TextView) activity.findViewById(R.id.allempty_nodata_nodataTxt)).getText().toString());
    }
}
