package com.luck.picture.lib.entity;

import android.net.Uri;

import java.net.URLConnection;

// Stand-in for the selector's LocalMedia: one picked item.
public class LocalMedia {
    private final String path;
    private final String realPath;
    private final String mimeType;
    private String cutPath;
    private int width;
    private int height;

    public LocalMedia(Uri uri) {
        path = uri.toString();
        realPath = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        mimeType = URLConnection.guessContentTypeFromName(uri.getPath());
    }

    // The path to work on: the file where there is one, else the Uri.
    public String g() {
        return realPath != null ? realPath : path;
    }

    public String z() {
        return path;
    }

    public String B() {
        return realPath;
    }

    // The sandbox copy's path: the stand-in makes none.
    public String D() {
        return null;
    }

    public String r() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String x() {
        return mimeType;
    }

    public int I() {
        return width;
    }

    public void D0(int width) {
        this.width = width;
    }

    public int v() {
        return height;
    }

    public void o0(int height) {
        this.height = height;
    }
}
