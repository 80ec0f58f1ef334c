/*
 * Shows an error message from the fragment arguments in a custom alert window; the confirm area
 * closes both the dialog and its host activity.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import lorvedor.tortaren.polybeautyapp.R;

public class ErrorDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// show() runs before setContentView so the alert's own content is installed first and then
		// replaced by the custom layout, which means the returned dialog is already visible.
		final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
		alertDialog.show();
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.hint_setpassword_layout);
		LinearLayout cancelLin= (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_cancleLin);
		LinearLayout goSetLin = (LinearLayout) window.findViewById(R.id.hintlayout_setpassword_gosetLin);
		TextView titleTxt = (TextView) window.findViewById(R.id.hintlayout_setpassword_titleTxt);
		TextView goodTxt = (TextView)window.findViewById(R.id.hintlayout_setpassword_goodTxt);
		TextView conclText = (TextView)window.findViewById(R.id.hintlayout_setpassword_conclText);
		// The arguments must hold an "errorMsg" string; a fragment created without arguments
		// throws a NullPointerException here.
		titleTxt.setText(getArguments().getString("errorMsg"));
		goodTxt.setText("确定");
		conclText.setText("取消");
		// With the cancel area gone, only the confirm area can be tapped.
		cancelLin.setVisibility(View.GONE);
		cancelLin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});
		goSetLin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
				// Finishing the activity after dismissing also ends the screen the error belongs
				// to.
				getActivity().finish();
			}
		});
		cancelLin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});
		return alertDialog;
	}
}
