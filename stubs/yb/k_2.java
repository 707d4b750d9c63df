package yb;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

// Stand-in for the selector's media reader: a picture's (g) or a video's (o) width and height, read from the file.
public class k_2 {
    public static lb.b_2 g(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new lb.b_2(options.outWidth, options.outHeight);
    }

    public static lb.b_2 o(Context context, String path) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            retriever.setDataSource(path);
            return new lb.b_2(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } catch (IOException | RuntimeException e) {
            return new lb.b_2(0, 0);
        }
    }
}
