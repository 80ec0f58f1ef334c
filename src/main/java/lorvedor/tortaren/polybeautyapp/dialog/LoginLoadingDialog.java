/*
 * Narrows the loading dialog so that it closes only from code. The dialog turns off cancelling in
 * its constructor, and the Builder both turns off closing on an outside touch and creates this
 * subclass through the newDialog hook.
 */
package lorvedor.tortaren.polybeautyapp.dialog;

import android.content.Context;

/**
 * 登录中的提示框：同 LoadingDialog，但点外面、按返回都不关闭，由登录页自己关闭
 */
public class LoginLoadingDialog extends LoadingDialog {

    public LoginLoadingDialog(Context context) {
        super(context);
        // Turns off the back key and, since Dialog requires cancelable, any outside touch too.
        setCancelable(false);
    }

    public static class Builder extends LoadingDialog.Builder {

        public Builder(Context context) {
            super(context);
            // Needed because create() re-applies this flag, and
            // Dialog.setCanceledOnTouchOutside(true) switches cancelable back on. No dialog exists
            // yet, so only the field is set.
            setCanceledOnTouchOutside(false);
        }

        @Override
        public Builder setTitle(String title) {
            // Overridden only to return this Builder type, so chained calls keep the subclass.
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setLoadImg(int loadImgId) {
            super.setLoadImg(loadImgId);
            return this;
        }

        @Override
        public LoginLoadingDialog create() {
            // The cast holds because newDialog below always returns a LoginLoadingDialog.
            return (LoginLoadingDialog) super.create();
        }

        @Override
        protected LoadingDialog newDialog(Context context) {
            return new LoginLoadingDialog(context);
        }
    }
}
