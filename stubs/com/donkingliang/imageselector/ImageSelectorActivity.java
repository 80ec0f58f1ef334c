// Stand-in for ImageSelector 1.x (com.donkingliang.imageselector): the picking screen. Picking is the
// host's part, so this screen shows nothing: it finishes at once and hands back, as the pick, the
// files named by the system property polybeauty.pick (comma-separated paths), as an ArrayList<String>
// under "select_result" with RESULT_OK. With no files named it finishes with RESULT_CANCELED and no
// data, as when the user leaves the picker.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_SINGLE = "is_single";
    public static final String EXTRA_MAX_COUNT = "max_select_count";
    private static final String SELECT_RESULT = "select_result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        int max = single ? 1 : getIntent().getIntExtra(EXTRA_MAX_COUNT, 0);
        ArrayList<String> picked = new ArrayList<>();
        String names = System.getProperty("polybeauty.pick", "");
        for (String name : names.split(",")) {
            String path = name.trim();
            if (path.length() > 0 && (max <= 0 || picked.size() < max)) {
                picked.add(path);
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putStringArrayListExtra(SELECT_RESULT, picked);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
