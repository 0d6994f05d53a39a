/*
 * Package name sent as the API lookup key and used as the analytics screen name.
 */
package com.galnovik.lib;

public class GalnovikConstant {
    public static String PACKAGE = "com.galnovik.lib";
}
