package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

// Stand-in for Glide's request: decodes the picture through the ContentResolver with BitmapFactory, on the
// calling thread, scaled down to fit the override size.
public class RequestBuilder<T> {
    private final Context context;
    private Uri uri;
    private int width;
    private int height;

    RequestBuilder(Context context) {
        this.context = context;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context);
    }

    public RequestBuilder<T> load(String url) {
        Uri parsed = Uri.parse(url);
        return load(parsed.getScheme() == null ? Uri.fromFile(new File(url)) : parsed);
    }

    public RequestBuilder<T> load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public RequestBuilder<T> override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(ImageView imageView) {
        Bitmap bitmap = decode();
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @SuppressWarnings("unchecked")
    public void into(o8.e_2<T> target) {
        Bitmap bitmap = decode();
        if (bitmap == null) {
            target.j(null);
        } else {
            target.p((T) bitmap, null);
        }
    }

    /**
     * The decode runs at once on the calling thread and gives null on any failure. Glide instead
     * decodes off the main thread, delivers later, and fetches http urls, which a ContentResolver
     * here cannot open.
     */
    private Bitmap decode() {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null || width <= 0 || height <= 0) {
                return bitmap;
            }
            float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
            return scale >= 1 ? bitmap : Bitmap.createScaledBitmap(bitmap,
                    Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
