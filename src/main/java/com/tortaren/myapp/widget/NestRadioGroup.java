/*
 * A horizontal LinearLayout that works as a radio group for CompoundButtons nested anywhere inside
 * its direct children. It keeps at most one button checked and tracks it by view id in checkedId,
 * where -1 means none. HierarchyChangeRelay hooks each added child's button to CheckedChangeRelay,
 * which keeps the single selection when the user taps; check, clearCheck and addView do the same
 * in code. Every change of selection goes through setCheckedId, which notifies the
 * OnCheckedGroupListener. suppressCallback is raised around setChecked calls made in code, so the
 * relay ignores the check events they trigger.
 */
package com.tortaren.myapp.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

public class NestRadioGroup extends LinearLayout {

    private int checkedId = -1;
    private OnCheckedGroupListener groupListener;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private HierarchyChangeRelay hierarchyRelay;
    private boolean suppressCallback = false;

    public NestRadioGroup(Context context) {
        super(context);
        init();
    }

    public NestRadioGroup(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void init() {
        checkedId = -1;
        setOrientation(HORIZONTAL);

        //每个子控件需要设置监听，其实采用的是CompoundButton.OnCheckedChangeListener
        checkedChangeListener = new CheckedChangeRelay();

        //子view监听也需要设置
        hierarchyRelay = new HierarchyChangeRelay();

        //目的：当外面调用setOnHierarchyChangeListener时，再把原监听赋值给hierarchyRelay.passThroughListener
        super.setOnHierarchyChangeListener(hierarchyRelay);
    }

    /**
     * External hierarchy listeners are kept inside the relay, which forwards events to them, so
     * the group's own listener installed in init is never replaced.
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        hierarchyRelay.passThroughListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // A button found checked during inflation set checkedId in addView; this checks it again
        // quietly and notifies once more, now that the hierarchy is complete.
        if (checkedId != -1) {
            suppressCallback = true;
            setButtonChecked(checkedId, true);
            suppressCallback = false;
            setCheckedId(checkedId);
        }
    }

    //-------------------------------因为布局里存在嵌套，所以需要遍历判断-----------------------------------
    private static CompoundButton findCheckedButton(View view)
    {
        // A depth-first search that returns the first CompoundButton it meets, checked or not, so
        // a child holding several buttons only ever has its first one managed by the group.
        if (view instanceof CompoundButton)
        {
            return (CompoundButton) view;
        }

        if (view instanceof ViewGroup)
        {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();

            for (int i = 0; i < count; i++)
            {
                CompoundButton compoundButton = findCheckedButton(viewGroup.getChildAt(i));
                if (compoundButton != null)
                {
                    return compoundButton;
                }
            }
        }

        return null;
    }

    //---------------------------------------------------------------------------

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        // Runs before super.addView, so a checked button in the new child becomes the selection
        // and the previous one is unchecked quietly; for example, with 3 checked and a child whose
        // button 8 is checked, 3 is unchecked and checkedId becomes 8.
        CompoundButton button = findCheckedButton(child);
        if (button != null && button.isChecked())
        {
            suppressCallback = true;
            if (checkedId != -1)
            {
                setButtonChecked(checkedId, false);
            }
            suppressCallback = false;
            setCheckedId(button.getId());
        }

        super.addView(child, index, params);
    }

    public void check(int id)
    {
        // Calling with -1 always proceeds, so clearCheck notifies even when nothing was checked,
        // while checking the current id again does nothing. With 5 checked, check(7) unchecks 5,
        // checks 7 and notifies once with 7.
        if (id == -1 || (id != checkedId))
        {
            suppressCallback = true;
            if (checkedId != -1)
            {
                setButtonChecked(checkedId, false);
            }

            if (id != -1)
            {
                setButtonChecked(id, true);
            }
            suppressCallback = false;

            setCheckedId(id);
        }
    }

    private void setCheckedId(int id)
    {
        checkedId = id;
        if (groupListener != null)
        {
            //初始化的时候groupListener为空
            groupListener.onCheckedChanged2(this, checkedId);
        }
    }

    private void setButtonChecked(int checkedId, boolean checked)
    {
        // findViewById searches the whole subtree, so nested buttons are found; ids that match no
        // CompoundButton are ignored.
        View view = findViewById(checkedId);
        if (view != null && view instanceof CompoundButton)
        {
            ((CompoundButton) view).setChecked(checked);
        }

    }

    public int getCheckedRadioButtonId()
    {
        return checkedId;
    }


    public void clearCheck()
    {
        check(-1);
    }

    public void setOnCheckedChangeListener(OnCheckedGroupListener listener)
    {
        groupListener = listener;
    }


    //LayoutParams的目的：未设置宽高时默认为WRAP_CONTENT
    public static class LayoutParams extends LinearLayout.LayoutParams
    {
        public LayoutParams(Context c, AttributeSet attrs)
        {
            super(c, attrs);
        }

        public LayoutParams(int w, int h)
        {
            super(w, h);
        }

        public LayoutParams(int w, int h, float initWeight)
        {
            super(w, h, initWeight);
        }

        public LayoutParams(ViewGroup.LayoutParams p)
        {
            super(p);
        }

        public LayoutParams(MarginLayoutParams source)
        {
            super(source);
        }


        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {

            // The getLayoutDimension overload that takes a name throws when the attribute is
            // missing, so presence is checked first.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }
    }


    /**
     * Inflated children get this group's LayoutParams so the WRAP_CONTENT defaults apply, which
     * matches checkLayoutParams below.
     */
    public NestRadioGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new NestRadioGroup.LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof NestRadioGroup.LayoutParams;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        return new NestRadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    //CheckedChangeRelay 的目的：监听子按钮的选中状态变成
    //1.给子按钮添加监听   (hierarchyRelay)
    //2.让组只有一个按钮选中 （checkedChangeListener）
    private class CheckedChangeRelay implements CompoundButton.OnCheckedChangeListener
    {
        /**
         * This handler is skipped while suppressCallback is set. Otherwise, when a button becomes
         * checked, it unchecks the previous button quietly and records this button's id; when the
         * checked button is unchecked, the group records none.
         */
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            if (!suppressCallback)
            {
                if (!isChecked)
                {
                    // Only unchecking the recorded button clears the group; unchecking any other
                    // button changes nothing.
                    if (buttonView.getId() == checkedId)
                    {
                        setCheckedId(-1);
                    }
                    return;
                }
                // Unchecking the old button fires this same listener with false; without the flag,
                // that would clear checkedId and send an extra -1 notification.
                suppressCallback = true;
                //让组只有一个按钮选中
                if (checkedId != -1)
                {
                    setButtonChecked(checkedId, false);
                }
                suppressCallback = false;

                int id = buttonView.getId();
                setCheckedId(id);
            }
        }
    }


    private class HierarchyChangeRelay implements OnHierarchyChangeListener
    {
        private OnHierarchyChangeListener passThroughListener;

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void onChildViewAdded(View parent, View child)
        {
            if (parent == NestRadioGroup.this)
            {
                CompoundButton button = findCheckedButton(child);

                if (button != null)
                {
                    // Buttons are tracked by id and -1 already means none, so a button without an
                    // id gets a generated one; before API 17 it keeps -1.
                    if (button.getId() == -1 && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1))
                    {
                        button.setId(generateViewId());
                    }
                    // This replaces any checked-change listener the button already had.
                    button.setOnCheckedChangeListener(checkedChangeListener);
                }
            }


            if (passThroughListener != null)
            {
                passThroughListener.onChildViewAdded(parent, child);
            }
        }

        public void onChildViewRemoved(View parent, View child)
        {
            if (parent == NestRadioGroup.this)
            {
                CompoundButton button = findCheckedButton(child);
                if (button != null)
                {
                    // Removing the relay stops a removed button from changing the group's
                    // selection; checkedId itself is left unchanged.
                    button.setOnCheckedChangeListener(null);
                }
            }

            if (passThroughListener != null)
            {
                passThroughListener.onChildViewRemoved(parent, child);
            }
        }
    }


    public interface OnCheckedGroupListener
    {
        public void onCheckedChanged2(NestRadioGroup group, int checkedId);
    }

}
