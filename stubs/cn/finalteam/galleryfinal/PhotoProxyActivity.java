package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the GalleryFinal 1.4 stand-in (not served by a registry here): a transparent activity
 * that starts, for result, the system camera (ACTION_IMAGE_CAPTURE into a new file in the cache
 * folder, lent to it by {@link PhotoProvider}) or the system picker (ACTION_GET_CONTENT, image/*),
 * turns the answer into a local file path (a content Uri's bytes are copied into the cache
 * folder), calls GalleryFinal's callback and finishes. A cancelled or failed pick calls
 * onHanlderFailure.
 */
public class PhotoProxyActivity extends Activity {

    private static final int REQUEST_PHOTO = 1;
    private static final String STATE_CAMERA_FILE = "camera_file";

    private int requestCode;
    private boolean camera;
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getIntent().getIntExtra(GalleryFinal.EXTRA_REQUEST_CODE, 0);
        camera = getIntent().getBooleanExtra(GalleryFinal.EXTRA_CAMERA, false);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAMERA_FILE);
            if (path != null) {
                cameraFile = new File(path);
            }
            return;
        }
        Intent intent;
        if (camera) {
            cameraFile = newCacheFile();
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.uriFor(this, cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        try {
            startActivityForResult(intent, REQUEST_PHOTO);
        } catch (ActivityNotFoundException e) {
            finishWith(null, camera ? "没有可用的相机" : "没有可用的相册");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString(STATE_CAMERA_FILE, cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        if (resultCode != RESULT_OK) {
            finishWith(null, "已取消");
            return;
        }
        String path;
        if (camera) {
            path = cameraFile != null && cameraFile.length() > 0 ? cameraFile.getAbsolutePath() : null;
        } else {
            path = data == null || data.getData() == null ? null : toFilePath(data.getData());
        }
        if (path == null) {
            finishWith(null, "获取图片失败");
            return;
        }
        List<PhotoInfo> resultList = new ArrayList<PhotoInfo>();
        resultList.add(new PhotoInfo(path));
        finishWith(resultList, null);
    }

    private void finishWith(List<PhotoInfo> resultList, String errorMsg) {
        finish();
        GalleryFinal.deliver(requestCode, resultList, errorMsg);
    }

    /**
     * A file Uri gives its path; any other Uri is copied into a new file in the cache folder
     * (named .jpg, whatever the image's format). Returns null when it cannot be read.
     */
    private String toFilePath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = newCacheFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private File newCacheFile() {
        getCacheDir().mkdirs();
        return new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
