// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.OptionsPickerView, its Builder and
// OnOptionsSelectListener): a one-level options picker. show() shows a dialog at the bottom of the screen with a "取消"/"确定" bar over the options as rows; tapping a row
// selects it, "确定" reports the selected index to the listener and closes, "取消" or back closes.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView {

    private static final int VISIBLE_ROWS = 7;

    private final Builder builder;
    private final Dialog dialog;
    private final LinearLayout rows;
    private final List<String> items = new ArrayList<>();
    private int selected;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView cancel = barButton(context, "取消", builder.cancelColor, density);
        View space = new View(context);
        TextView submit = barButton(context, "确定", builder.submitColor, density);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        panel.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Options are a plain scrolling list that is picked by tapping a row, with the chosen row
        // shaded and bold, not the library's wheel that is picked by scrolling. Each row is 2.4
        // times the text size tall, and the list is seven rows high, so 18 sp at density 2 gives
        // 18 × 2 × 2.4 + 0.5 = 86.9, so 86 px rows and a 602 px list.
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        panel.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                VISIBLE_ROWS * rowHeight(density)));

        // The picker lives in its own Dialog window at the bottom of the screen, whereas the
        // library by default adds its view over the activity's content view.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (OptionsPickerView.this.builder.listener != null && !items.isEmpty()) {
                    OptionsPickerView.this.builder.listener.onOptionsSelect(selected, 0, 0, null);
                }
            }
        });
    }

    /** Sets the options shown, selecting the first. */
    public void setPicker(List<String> options) {
        items.clear();
        items.addAll(options);
        selected = 0;
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        rows.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = new TextView(context);
            row.setText(items.get(i));
            row.setGravity(Gravity.CENTER);
            row.setTextColor(Color.BLACK);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    rowHeight(density)));
        }
        select(0);
    }

    /** Shows the picker. */
    public void show() {
        dialog.show();
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            row.setBackgroundColor(i == index ? Color.parseColor("#eeeeee") : Color.TRANSPARENT);
            row.setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private int rowHeight(float density) {
        return (int) (builder.contentTextSize * density * 2.4f + 0.5f);
    }

    private static TextView barButton(Context context, String text, int color, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (15 * density + 0.5f);
        button.setPadding(pad, pad * 2 / 3, pad, pad * 2 / 3);
        return button;
    }

    public static class Builder {

        final Context context;
        final OnOptionsSelectListener listener;
        int contentTextSize = 18;
        int submitColor = Color.parseColor("#057dff");
        int cancelColor = Color.parseColor("#057dff");

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Text size of the options, in sp. */
        public Builder setContentTextSize(int size) {
            contentTextSize = size;
            return this;
        }

        /** Colour of "确定". */
        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        /** Colour of "取消". */
        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** Builds the picker. */
        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    /** options1 is the selected index; option2, options3 are 0 (one level). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }
}
