package com.luck.picture.lib.config;

// Stand-in for the selector's kinds of media to pick.
public class SelectMimeType {
    // Images.
    public static int c() {
        return 1;
    }
}
