/*
 * Startup hook called from the filter's init: logs a line, runs initMultInstance, then logs again.
 */
package com.ixrelin.global;

public class GlobalInitService {

    public static void globalInit() {
        System.out.println("global init service ...");
        initMultInstance();

        System.out.println("global init service ...");
    }

    public static void initMultInstance() {
    }
}
