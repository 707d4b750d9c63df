package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

// Stand-in for Glide (served only as an AAR): see RequestBuilder.
public class Glide {
    public static RequestBuilder<Drawable> with(Context context) {
        return new RequestBuilder<>(context);
    }
}
