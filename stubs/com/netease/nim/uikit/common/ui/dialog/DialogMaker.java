// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit.common.ui.dialog.DialogMaker): the
// UIKit's loading dialog. The app only updates its text and never shows one, so there is no dialog
// to update: updateLoadingMessage changes nothing.
package com.netease.nim.uikit.common.ui.dialog;

public class DialogMaker {

    public static void updateLoadingMessage(String message) {
    }
}
