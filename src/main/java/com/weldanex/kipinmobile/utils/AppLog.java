/*
 * Offers v, i, w, e and d calls that take a tag and a message; every body is empty, so nothing is
 * written anywhere.
 */
package com.weldanex.kipinmobile.utils;

public class AppLog {

    public static void v(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }
}
