/*
 * Drives the withdrawal records screen for user 1: open() seeds the withdrawals table through
 * Distribution.login, starts the screen and settles, and Distribution.texts reads the rows' texts
 * top to bottom. The tests check that only user 1's records appear, newest first, with their
 * reason, state and amount, and that an empty table shows the empty view.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;

/** O10 withdrawal records, newest first, with their review state. */
@RunWith(RobolectricTestRunner.class)
public class CashRegisterActivityTest {

    private static final int LIST = R.id.all_base_recycleview;

    private static CashRegisterActivity open(String withdrawals) {
        Distribution.login("", "\"withdrawals\":[" + withdrawals + "]");
        CashRegisterActivity activity = Robolectric.buildActivity(CashRegisterActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void O10_viewWithdrawalRecords() {
        // Record 3 belongs to user 7 and must not be listed; records 1 and 2 differ in create_time
        // and status.
        CashRegisterActivity activity = open(
                "{\"id\":\"1\",\"uid\":\"1\",\"money\":\"20.00\",\"status\":\"2\",\"reason\":\"提现到招商银行(尾号0018)\",\"create_time\":1716800000,\"update_time\":1716900000},"
                + "{\"id\":\"2\",\"uid\":\"1\",\"money\":\"8.50\",\"status\":\"1\",\"reason\":\"提现到中国银行(尾号1234)\",\"create_time\":1717000000,\"update_time\":1717000000},"
                + "{\"id\":\"3\",\"uid\":\"7\",\"money\":\"99.00\",\"status\":\"1\",\"reason\":\"别人的提现\",\"create_time\":1717100000,\"update_time\":1717100000}");

        // Record 2, created at 1717000000, comes before record 1, created at 1716800000, so the
        // list is newest first by creation time.
        assertEquals(Arrays.asList("提现到中国银行(尾号1234)", "提现到招商银行(尾号0018)"), Distribution.texts(activity, LIST, R.id.recycleview_drawalsrecode_cashTypeTxt));
        // Status 1 and status 2 each map to their own state text, in the same order as the
        // records.
        assertEquals(Arrays.asList("待审核", "已结清"), Distribution.texts(activity, LIST, R.id.recycleview_drawalsrecode_cashStateTxt));
        // Each amount is shown as stored, followed by the unit character, so 8.50 becomes 8.50元.
        assertEquals(Arrays.asList("8.50元", "20.00元"), Distribution.texts(activity, LIST, R.id.recycleview_drawalsrecode_cashmoneyTxt));
    }

    @Test
    public void noWithdrawalsShowsTheEmptyView() {
        // An empty string gives an empty withdrawals table.
        CashRegisterActivity activity = open("");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.allempty_nodata_nodataLinLayout).getVisibility());
        assertEquals("您目前还没有提现记录！", ((TextView) activity.findViewById(R.id.allempty_nodata_nodataTxt)).getText().toString());
    }
}
