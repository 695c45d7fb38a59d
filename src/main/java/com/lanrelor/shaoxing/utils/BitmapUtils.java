package com.lanrelor.shaoxing.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Bitmap helpers for avatars.
 */
public final class BitmapUtils {

	private BitmapUtils() {
		throw new UnsupportedOperationException("unsupport constructor");
	}

	/**
	 * A new bitmap, as wide as the source's shorter side, holding the source's centred circle;
	 * the corners are transparent. The source is left as it is.
	 */
	public static Bitmap getCircleBitmap(Bitmap source) {
		int size = Math.min(source.getWidth(), source.getHeight());
		Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		// CLAMP only affects pixels beyond the source, which the centred circle never reaches.
		BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		Matrix matrix = new Matrix();
		// Centres the crop: a 200×100 source gives size 100 and shifts by -50 horizontally and 0
		// vertically.
		matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
		shader.setLocalMatrix(matrix);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setShader(shader);
		float r = size / 2f;
		// Radius size / 2 makes the circle touch all four edges of the output.
		new Canvas(output).drawCircle(r, r, r, paint);
		return output;
	}
}
