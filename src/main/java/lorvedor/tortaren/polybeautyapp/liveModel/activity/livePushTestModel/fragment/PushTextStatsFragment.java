/*
 * Fragment for push statistics that only inflates fragment_push_text_stats without attaching it to
 * the container, leaving attachment to the fragment manager.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity.livePushTestModel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * 本类用于显示推流统计信息
 */

public class PushTextStatsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_push_text_stats, container, false);
    }
}
