// Stand-in for NumberPickerView 1.x (cn.carbswang.android.numberpickerview.library.NumberPickerView):
// a picker of displayed strings built on android.widget.NumberPicker. The value is the index of the
// shown string; refreshByNewDisplayedValues replaces the strings, smoothScrollToValue(from, to)
// moves to the value to, and the listener hears every change of value with the old and new index.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    private OnValueChangeListener listener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                changed(oldVal, newVal);
            }
        });
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Shows values (index 0 to length - 1) in place of the strings shown so far, at index 0. */
    public void refreshByNewDisplayedValues(String[] values) {
        setDisplayedValues(null);
        setMinValue(0);
        setValue(0);
        if (values.length == 0) {
            setMaxValue(0);
            setDisplayedValues(new String[]{""});
        } else {
            setMaxValue(values.length - 1);
            setDisplayedValues(values);
        }
    }

    /** Moves from the value from to the value to, telling the listener if the value changed. */
    public void smoothScrollToValue(int from, int to) {
        int old = getValue();
        setValue(to);
        if (getValue() != old) {
            changed(old, getValue());
        }
    }

    private void changed(int oldVal, int newVal) {
        if (listener != null) {
            listener.onValueChange(this, oldVal, newVal);
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }
}
