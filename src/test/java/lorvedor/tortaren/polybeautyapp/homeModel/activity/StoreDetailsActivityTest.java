/*
 * Seeds store 1 with one appointment by user 1 carrying four scores and a comment, opens
 * StoreDetailsActivity for storeId 1, and checks the store header and the review list.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lorvedor.tortaren.polybeautyapp.R;
import lorvedor.tortaren.polybeautyapp.TestBackend;
import lorvedor.tortaren.polybeautyapp.homeModel.Booking;
import lorvedor.tortaren.polybeautyapp.homeModel.HomeData;
import lorvedor.tortaren.polybeautyapp.homeModel.Screen;

/** C4 store details and the customers' reviews. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailsActivityTest {

    @Test
    public void C4_viewStoreDetailsAndReviews() {
        // Replaces the empty appointments table in STAFF with a single row for user 1 at store 1
        // with status "3", score fields and a comment.
        HomeData.start(Booking.STAFF.replace("\"appointments\":[]", "\"appointments\":[{\"id\":\"1\",\"uid\":\"1\",\"projectId\":\"1\","
                + "\"storeId\":\"1\",\"appointment\":\"1716625800\",\"staff01\":\"301\",\"status\":\"3\",\"store_milieu\":\"4.0\","
                + "\"project_effect\":\"4.0\",\"staff_attitude\":\"5.0\",\"staff_face\":\"5.0\",\"comments\":\"手法专业\","
                + "\"scoretime\":\"2024-05-26 10:00:00\"}]"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class).putExtra("storeId", "1");
        StoreDetailsActivity activity = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        TestBackend.settle();

        List<String> texts = Screen.texts(activity);
        // The header shows the store_milieu score after its 门店环境 label.
        assertTrue(texts.toString(), texts.contains("朝阳店") && texts.contains("朝阳路1号") && texts.contains("门店环境：4.0"));
        RecyclerView list = activity.findViewById(R.id.all_base_recycleview);
        // Scrolling to the last adapter position makes the rows near the end get bound, and
        // settling lets them load before the texts are read again.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        TestBackend.settle();
        texts = Screen.texts(activity);
        // The review must show its comment and the reviewer's nickname from the users table, and
        // the empty-list text must be absent.
        assertTrue(texts.toString(), texts.contains("手法专业") && texts.contains("丽丽") && !texts.contains("暂无评价"));
    }
}
