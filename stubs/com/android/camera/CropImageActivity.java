package com.android.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Part of the com.android.camera.Crop stand-in (not served by a registry here): reads the source
 * image file (a file Uri, as every caller gives), scales it down to fit within the maximum size
 * keeping its aspect ratio (a smaller image keeps its size), writes it as JPEG to the output file
 * Uri and finishes with RESULT_OK, or with RESULT_CANCELED when the image cannot be read or
 * written. Source and output may be the same file.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getData();
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        int maxWidth = getIntent().getIntExtra(Crop.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(Crop.EXTRA_MAX_HEIGHT, 0);
        // Unlike a real crop screen, this stub shows no interface and lets the user pick no
        // region; it only scales the whole image down.
        setResult(scale(source, output, maxWidth, maxHeight) ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    private boolean scale(Uri source, Uri output, int maxWidth, int maxHeight) {
        if (source == null || output == null || maxWidth <= 0 || maxHeight <= 0) {
            return false;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(source, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return false;
            }
            // Decodes at the largest power-of-two reduction that still covers the target size.
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= maxWidth
                    || options.outHeight / (sampleSize * 2) >= maxHeight) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = decode(source, options);
            if (bitmap == null) {
                return false;
            }
            float ratio = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(),
                    (float) maxHeight / bitmap.getHeight()));
            int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
            int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                return scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (IOException e) {
            return false;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(uri.getPath())) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
