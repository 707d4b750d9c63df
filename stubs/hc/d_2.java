package hc;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

// Stand-in for uCrop's image engine type: how the crop loads a thumbnail (a) and the picture to crop (b).
public interface d_2 {
    void a(Context context, String url, ImageView imageView);

    void b(Context context, Uri uri, int maxWidth, int maxHeight, a_2<Bitmap> callback);

    interface a_2<T> {
        void a(T data);
    }
}
