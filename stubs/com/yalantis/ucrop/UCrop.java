package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Stand-in for uCrop: no crop screen. It crops the whole picture: loads the source through the image engine
// that the app hands it, writes it as a JPEG to the destination file and gives the fragment the result, with the
// output Uri as its data, or a result that is not OK when the engine loaded nothing.
public class UCrop {
    private static final int MAX_SIZE = 2048;
    private final Uri source;
    private final Uri destination;
    private hc.d_2 imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    // dataSource lists the other pictures for the crop screen, which the stand-in has not.
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    // So are the options.
    public void withOptions(Options options) {
    }

    public void setImageEngine(hc.d_2 imageEngine) {
        this.imageEngine = imageEngine;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        imageEngine.b(context, source, MAX_SIZE, MAX_SIZE, bitmap -> {
            Intent result = null;
            if (bitmap != null) {
                try (OutputStream out = new FileOutputStream(destination.getPath())) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    result = new Intent().setData(destination);
                } catch (IOException e) {
                    result = null;
                }
            }
            fragment.onActivityResult(requestCode, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        });
    }

    // The crop screen's options, kept under their setters' names.
    public static class Options {
        public final Map<String, Object> values = new HashMap<>();

        public void A(boolean value) { values.put("A", value); }
        public void b(boolean value) { values.put("b", value); }
        public void c(boolean value) { values.put("c", value); }
        public void f(boolean value) { values.put("f", value); }
        public void z(boolean value) { values.put("z", value); }
        public void H(boolean value) { values.put("H", value); }
        public void x(String value) { values.put("x", value); }
        public void E(float value) { values.put("E", value); }
        public void K(int color) { values.put("K", color); }
        public void M(int color) { values.put("M", color); }
        public void Q(int color) { values.put("Q", color); }
    }
}
