package lorvedor.tortaren.polybeautyapp.goodsdistributeModel;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortaren.myapp.prefs.PreferencesHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import lorvedor.tortaren.polybeautyapp.TestBackend;

/** What the distribution and card-bag tests share: a logged-in user 1 and reading or tapping list rows. */
public final class Distribution {

    /** User 1 (phone 13800000000, token t1) as the first rows of the users and tokens tables; then the given tables. */
    public static final String USER = "\"users\":[{\"uid\":\"1\",\"phone\":\"13800000000\",\"password\":\"12345678\",\"nickname\":\"丽丽\"}"
            + "%s],\"tokens\":[{\"token\":\"t1\",\"uid\":\"1\"}]";

    private Distribution() {
    }

    /** Starts the backend with user 1 (plus more users, ",{...}" rows) and the tables, and logs user 1 in. */
    public static void login(String moreUsers, String tables) {
        TestBackend.start("{" + String.format(USER, moreUsers) + (tables.isEmpty() ? "" : "," + tables) + "}");
        PreferencesHelper prefs = new PreferencesHelper(RuntimeEnvironment.getApplication());
        prefs.putString("token", "t1");
        prefs.putString("loginPhone", "13800000000");
        prefs.putString("uid", "1");
    }

    /** Lays a list out tall enough for all its rows, so they are all bound. */
    public static RecyclerView layout(Activity activity, int listId) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        assertNotNull(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    /** The texts of the views with this id in the list's rows, top to bottom. */
    public static List<String> texts(Activity activity, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        collect(layout(activity, listId), textId, texts);
        return texts;
    }

    /** Taps the row at this adapter position (on an LRecyclerView, position 0 is the refresh header). */
    public static void tapRow(Activity activity, int listId, int position) {
        RecyclerView.ViewHolder holder = layout(activity, listId).findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getId() == id && view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }
}
