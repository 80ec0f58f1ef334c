/*
 * Shows the fans screen by inflating activity_my_fanslst, with no bindings, listeners or data
 * loading.
 */
package lorvedor.tortaren.polybeautyapp.myModel.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import lorvedor.tortaren.polybeautyapp.R;

/**
 * 我的粉丝
 */

public class MyFanslstActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fanslst);
    }
}
