// Stand-in for OpenInstall 2.x (com.fm.openinstall.OpenInstall): records nothing. c() is the obfuscated
// registration report.
package com.fm.openinstall;

public class OpenInstall {

    /** Report a registration. */
    public static void c() {
    }
}
