/*
 * Shows a static layout as a fragment: onCreateView inflates fragment_allorder_lst without
 * attaching it to the container, because the fragment system adds the returned view itself, and
 * sets up no data or listeners.
 */
package lorvedor.tortaren.polybeautyapp.myModel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lorvedor.tortaren.polybeautyapp.R;

public class AllOrderLstFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allorder_lst,container,false);
        return view;
    }
}
