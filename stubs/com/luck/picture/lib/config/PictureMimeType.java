package com.luck.picture.lib.config;

// Stand-in for the selector's mime and path checks.
public class PictureMimeType {
    // A content Uri.
    public static boolean d(String path) {
        return path != null && path.startsWith("content://");
    }

    // A web address.
    public static boolean h(String path) {
        return path != null && path.startsWith("http");
    }

    // An image's mime type.
    public static boolean i(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    // A video's mime type.
    public static boolean j(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
