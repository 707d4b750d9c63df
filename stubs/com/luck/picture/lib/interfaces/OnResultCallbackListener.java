package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

// Stand-in for the selector's result listener.
public interface OnResultCallbackListener<T> {
    void onResult(ArrayList<T> result);

    void onCancel();
}
