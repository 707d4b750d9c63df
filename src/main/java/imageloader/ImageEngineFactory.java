package imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Makes the image engine that the picture selector loads its thumbnails with: through Glide, and only
 * while the context is valid.
 */
public final class ImageEngineFactory {
    public static ImageEngine create() {
        return new ImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                if (!ContextValidator.isValid(context)) {
                    return;
                }
                Glide.with(context).load(url).into(imageView);
            }
        };
    }
}
