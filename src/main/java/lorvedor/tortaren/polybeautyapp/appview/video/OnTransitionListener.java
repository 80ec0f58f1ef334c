/*
 * Implements every Transition.TransitionListener callback as an empty method, so a subclass
 * overrides only the events it needs; the KitKat target matches the API level where
 * android.transition was added.
 */
package lorvedor.tortaren.polybeautyapp.appview.video;

import android.annotation.TargetApi;
import android.os.Build;
import android.transition.Transition;

/**
 * 转场监听的空实现，按需覆盖
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class OnTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
