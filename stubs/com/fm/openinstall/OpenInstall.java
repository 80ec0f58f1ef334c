// Stand-in for OpenInstall 2.x (com.fm.openinstall.OpenInstall): records nothing.
package com.fm.openinstall;

public class OpenInstall {

    /** Report a registration. */
    public static void reportRegister() {
    }
}
