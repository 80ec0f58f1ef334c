/*
 * Robolectric tests for the cumulative-invitation screen. Each test seeds the backend through
 * Distribution.login with three extra users and a list of invite rows, then opens the activity
 * with an empty Intent. It lets TestBackend settle the pending requests and reads the nickname
 * column of the shared recycler list. The screen lists only invitees whose inviter uid is 1,
 * newest create_time first, and shows the empty-data layout when there are none.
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

/** O7 cumulative invitations: the users I invited, newest first. */
@RunWith(RobolectricTestRunner.class)
public class CumulativeInvitationActivityTest {

    private static final int LIST = R.id.all_base_recycleview;

    /**
     * The caller's invite rows are wrapped in a JSON array field, and settle runs after setup so
     * the list is read only once the backend requests have been handled.
     */
    private static CumulativeInvitationActivity open(String invites) {
        Distribution.login(",{\"uid\":\"201\",\"nickname\":\"小雅\"},{\"uid\":\"202\",\"nickname\":\"安娜\"},{\"uid\":\"203\",\"nickname\":\"阿杰\"}",
                "\"invites\":[" + invites + "]");
        CumulativeInvitationActivity activity = Robolectric.buildActivity(CumulativeInvitationActivity.class, new Intent()).setup().get();
        TestBackend.settle();
        return activity;
    }

    @Test
    public void O7_viewCumulativeInvitations() {
        // Invites 1→201 and 1→202 belong to user 1, while 201→203 is a second-level invite. 202 is
        // newer (1716100000 > 1716000000), so 安娜 comes before 小雅 and 阿杰 never appears.
        CumulativeInvitationActivity activity = open("{\"uid\":\"1\",\"inviteeUid\":\"201\",\"create_time\":1716000000},"
                + "{\"uid\":\"1\",\"inviteeUid\":\"202\",\"create_time\":1716100000},"
                + "{\"uid\":\"201\",\"inviteeUid\":\"203\",\"create_time\":1716200000}");

        assertEquals(Arrays.asList("安娜", "小雅"), Distribution.texts(activity, LIST, R.id.recycleview_grandtotal_nickNameTxt));
        assertEquals(View.GONE, activity.findViewById(R.id.allempty_nodata_nodataLinLayout).getVisibility());
    }

    @Test
    public void noInvitationsShowsTheEmptyView() {
        // The only invite has inviter 201, so user 1 has invited nobody: the list is empty and the
        // empty layout carries its own message.
        CumulativeInvitationActivity activity = open("{\"uid\":\"201\",\"inviteeUid\":\"203\",\"create_time\":1716200000}");

        assertEquals(Arrays.asList(), Distribution.texts(activity, LIST, R.id.recycleview_grandtotal_nickNameTxt));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.allempty_nodata_nodataLinLayout).getVisibility());
        assertEquals("您目前还没有邀请客户！", ((TextView) activity.findViewById(R.id.allempty_nodata_nodataTxt)).getText().toString());
    }
}
