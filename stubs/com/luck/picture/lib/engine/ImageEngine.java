package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

// Stand-in for the selector's image engine: how a thumbnail is loaded.
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
