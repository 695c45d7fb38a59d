package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * Stand-in for GalleryFinal 1.4's GalleryFinal (not served by a registry here): opens the system's
 * image picker or camera through {@link PhotoProxyActivity}, started from the context given to
 * {@link CoreConfig}, and hands the chosen photo's file path to the caller's callback.
 */
public class GalleryFinal {

    static final String EXTRA_REQUEST_CODE = "request_code";
    static final String EXTRA_CAMERA = "camera";

    private static CoreConfig coreConfig;
    private static OnHanlderResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    /**
     * Takes one photo with the system camera.
     */
    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, true, callback);
    }

    /**
     * Lets the user pick one image with the system picker.
     */
    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, false, callback);
    }

    private static void open(int requestCode, boolean camera, OnHanlderResultCallback resultCallback) {
        callback = resultCallback;
        Intent intent = new Intent(coreConfig.getContext(), PhotoProxyActivity.class);
        intent.putExtra(EXTRA_REQUEST_CODE, requestCode);
        intent.putExtra(EXTRA_CAMERA, camera);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        coreConfig.getContext().startActivity(intent);
    }

    /**
     * Hands the result to the callback of the last open call, once.
     */
    static void deliver(int requestCode, List<PhotoInfo> resultList, String errorMsg) {
        OnHanlderResultCallback resultCallback = callback;
        callback = null;
        if (resultCallback == null) {
            return;
        }
        if (resultList != null) {
            resultCallback.onHanlderSuccess(requestCode, resultList);
        } else {
            resultCallback.onHanlderFailure(requestCode, errorMsg);
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
