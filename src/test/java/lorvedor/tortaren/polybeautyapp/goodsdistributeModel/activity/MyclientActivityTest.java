/*
 * Tests the client list and its all, level 1 and level 2 tabs. The store holds user 1's invites of
 * 201 and 202, 201's invite of 203, and an unrelated invite of 204 by uid 999. The screen is
 * opened with intentAllCount 3, and every tab click is followed by settle before the names are
 * read.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.Distribution;

/** O6 my clients: all, level 1 (invited by me), level 2 (invited by my clients). */
@RunWith(RobolectricTestRunner.class)
public class MyclientActivityTest {

    private static final int LIST = R.id.all_base_recycleview;
    private static final int NAME = R.id.recycleview_myclienter_nickNameTxt;

    @Test
    public void O6_viewMyClients() {
        // The all tab lists 203, 202, 201, newest first, with 203 marked 二级客户 (level 2) and the
        // others 一级客户 (level 1). 204 is left out because 999 is neither user 1 nor one of user 1's
        // clients.
        Distribution.login(",{\"uid\":\"201\",\"nickname\":\"小雅\"},{\"uid\":\"202\",\"nickname\":\"安娜\"},"
                        + "{\"uid\":\"203\",\"nickname\":\"阿杰\"},{\"uid\":\"204\",\"nickname\":\"别人的客户\"}",
                "\"invites\":[{\"uid\":\"1\",\"inviteeUid\":\"201\",\"create_time\":1716000000},"
                        + "{\"uid\":\"1\",\"inviteeUid\":\"202\",\"create_time\":1716100000},"
                        + "{\"uid\":\"201\",\"inviteeUid\":\"203\",\"create_time\":1716200000},"
                        + "{\"uid\":\"999\",\"inviteeUid\":\"204\",\"create_time\":1716300000}]");
        // 3 is the count the income screen passes on; it matches the three clients the list shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyclientActivity.class).putExtra("intentAllCount", 3);
        MyclientActivity activity = Robolectric.buildActivity(MyclientActivity.class, intent).setup().get();
        TestBackend.settle();
        assertEquals(Arrays.asList("阿杰", "安娜", "小雅"), Distribution.texts(activity, LIST, NAME));
        assertEquals(Arrays.asList("二级客户", "一级客户", "一级客户"), Distribution.texts(activity, LIST, R.id.recycleview_myclienter_levelTxt));
        assertEquals("3", ((TextView) activity.findViewById(R.id.recycleview_myclient_allclientNumTxt)).getText().toString());

        // Level 1 keeps only the direct invitees 202 and 201, still newest first.
        activity.findViewById(R.id.recycleview_myclient_onelevelClientRdbtn).performClick();
        TestBackend.settle();
        assertEquals(Arrays.asList("安娜", "小雅"), Distribution.texts(activity, LIST, NAME));

        // Level 2 keeps only 203, who was invited by client 201.
        activity.findViewById(R.id.recycleview_myclient_secondlevelClientRdbtn).performClick();
        TestBackend.settle();
        assertEquals(Collections.singletonList("阿杰"), Distribution.texts(activity, LIST, NAME));
    }
}
