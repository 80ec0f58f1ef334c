/*
 * Checks under Robolectric that NestRadioGroup keeps one RadioButton checked when each button sits
 * in its own LinearLayout, and that its listener reports the checked id, then -1 after clearCheck.
 */
package com.tortaren.myapp.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NestRadioGroupTest {

    /**
     * The group's direct child is the LinearLayout, not the button, so this builds the nesting
     * under test.
     */
    private static RadioButton nested(NestRadioGroup group, Context context, int id) {
        LinearLayout cell = new LinearLayout(context);
        RadioButton button = new RadioButton(context);
        button.setId(id);
        cell.addView(button);
        group.addView(cell);
        return button;
    }

    @Test
    public void keepsOneButtonCheckedAcrossNestedLayouts() {
        Context context = RuntimeEnvironment.getApplication();
        NestRadioGroup group = new NestRadioGroup(context);
        RadioButton home = nested(group, context, 1);
        RadioButton mine = nested(group, context, 2);
        // A one-slot array, since the lambda may capture only effectively final locals.
        int[] reported = {0};
        group.setOnCheckedChangeListener((g, checkedId) -> reported[0] = checkedId);

        home.performClick();
        assertTrue(home.isChecked());
        assertEquals(1, group.getCheckedRadioButtonId());

        // Must uncheck home, though it sits in another layout.
        mine.performClick();
        assertTrue(mine.isChecked());
        assertFalse(home.isChecked());
        assertEquals(2, reported[0]);

        group.clearCheck();
        assertFalse(mine.isChecked());
        assertEquals(-1, reported[0]);
    }
}
