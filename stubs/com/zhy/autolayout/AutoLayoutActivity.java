// Stand-in for zhy AutoLayout 1.4.x (com.zhy.autolayout.AutoLayoutActivity): the AppCompatActivity
// the app's screens extend. Layouts are used as written, with no scaling from a design size.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
