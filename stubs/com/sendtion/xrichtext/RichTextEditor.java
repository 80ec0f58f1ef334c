// Stand-in for XRichText 1.x (com.sendtion.xrichtext.RichTextEditor): a scrolling editor made of
// blocks in order, text blocks (EditText) and image blocks (ImageView, loaded through Picasso from a
// URL or a file path). An image goes in after the text block that last had the input; an image at
// the end is followed by an empty text block to type on. buildEditData() returns the blocks in order.
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {

    private final LinearLayout allLayout;
    private final OnFocusChangeListener focusListener;
    private EditText lastFocusEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        focusListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lastFocusEdit = (EditText) v;
                }
            }
        };
        lastFocusEdit = createEditText("");
        allLayout.addView(lastFocusEdit);
    }

    /** The text block that last had the input. */
    public EditText getInputEditText() {
        return lastFocusEdit;
    }

    /** The index after the last block, where a block added at the end goes. */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /** Adds a text block holding text at index; it becomes the block that has the input. */
    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = createEditText(text);
        allLayout.addView(editText, index);
        lastFocusEdit = editText;
        editText.requestFocus();
    }

    /** Adds an image block for imagePath (URL or file path), width pixels wide (0: the full width). */
    public void insertImage(String imagePath, int width) {
        ImageBlock image = new ImageBlock(getContext(), imagePath);
        int index = allLayout.indexOfChild(lastFocusEdit) + 1;
        allLayout.addView(image, index, new LinearLayout.LayoutParams(
                width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (imagePath.startsWith("/")) {
            Picasso.with(getContext()).load(new File(imagePath)).into(image);
        } else {
            Picasso.with(getContext()).load(imagePath).into(image);
        }
        if (index == allLayout.getChildCount() - 1) {
            addEditTextAtIndex(index + 1, "");
        }
    }

    /** The blocks in order: a text block gives inputStr, an image block gives imagePath. */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof ImageBlock) {
                data.imagePath = ((ImageBlock) child).path;
            }
            dataList.add(data);
        }
        return dataList;
    }

    private EditText createEditText(CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setText(text);
        editText.setOnFocusChangeListener(focusListener);
        return editText;
    }

    private static class ImageBlock extends ImageView {
        final String path;

        ImageBlock(Context context, String path) {
            super(context);
            this.path = path;
            setAdjustViewBounds(true);
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    /** One block: inputStr for a text block, imagePath for an image block. */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }
}
