package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

// Stand-in for PictureSelector: the user picks in the system's own picker (ACTION_GET_CONTENT); a headless
// fragment takes the result, keeps at most t0's count, sends each picked image through the crop engine
// when one is set, and hands the list to the listener.
public class PictureSelector {
    private static final int REQUEST_PICK = 188;
    private static final int REQUEST_CROP = 69;
    private static final int MODE_MULTIPLE = 2;
    private final Activity activity;
    private CropEngine cropEngine;
    private int selectionMode;
    private int maxSelectNum;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    // The mime kind, image engine, style and l(...) serve the real selector's own screens, which the stand-in has not.
    public PictureSelector j(int mimeType) { return this; }
    public PictureSelector n0(ImageEngine imageEngine) { return this; }
    public PictureSelector c1(wb.c_2 style) { return this; }
    public PictureSelector l(boolean value) { return this; }
    public PictureSelector b0(CropEngine cropEngine) { this.cropEngine = cropEngine; return this; }
    public PictureSelector b1(int selectionMode) { this.selectionMode = selectionMode; return this; }
    public PictureSelector t0(int maxSelectNum) { this.maxSelectNum = maxSelectNum; return this; }

    public void e(OnResultCallbackListener<LocalMedia> listener) {
        PickFragment fragment = new PickFragment();
        fragment.selector = this;
        fragment.listener = listener;
        activity.getFragmentManager().beginTransaction().add(fragment, "PictureSelector").commitNow();
        // This opens the system picker instead of the selector's own gallery screen.
        // EXTRA_ALLOW_MULTIPLE only asks that picker to allow several files.
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == MODE_MULTIPLE), REQUEST_PICK);
    }

    public static ArrayList<LocalMedia> obtainSelectorList(Intent data) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                list.add(new LocalMedia(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            list.add(new LocalMedia(data.getData()));
        }
        return list;
    }

    public static class PickFragment extends Fragment {
        private PictureSelector selector;
        private OnResultCallbackListener<LocalMedia> listener;
        private ArrayList<LocalMedia> picked;
        private int current;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_PICK) {
                if (resultCode != Activity.RESULT_OK) {
                    listener.onCancel();
                    return;
                }
                picked = obtainSelectorList(data);
                // The system picker sets no limit, so picks beyond t0's count are dropped from the
                // end. The real selector stops the user at the limit in its own screen.
                while (picked.size() > selector.maxSelectNum) {
                    picked.remove(picked.size() - 1);
                }
                current = 0;
            } else {
                // A crop that failed leaves the item with its own file.
                if (resultCode == Activity.RESULT_OK) {
                    picked.get(current).setCutPath(data.getData().getPath());
                }
                current++;
            }
            cropNextOrFinish();
        }

        private void cropNextOrFinish() {
            for (; current < picked.size(); current++) {
                if (selector.cropEngine != null && PictureMimeType.i(picked.get(current).x())) {
                    selector.cropEngine.onStartCrop(this, picked.get(current), picked, REQUEST_CROP);
                    return;
                }
            }
            listener.onResult(picked);
        }
    }
}
