/*
 * Extends the platform decode options with a chainable builder that carries a request's URL,
 * target size, crop flag, transformation, placeholder and error resources, and recycle policy. The
 * target size comes from dp values through dpToPx() or from the view's measured size through
 * measured(). cacheKey() combines the URL, the size key and the transformation key, so one URL
 * decoded at different sizes or with different transformations gets separate cache entries.
 */
package uk.co.senab.bitmapcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class PicassoBitmapOptions extends BitmapFactory.Options {

	public static interface Transformation {

		Bitmap transform(Bitmap bitmap);

		String key();

	}

	/**
	 * Held weakly so that options kept by a pending load do not keep the view alive.
	 */
	private WeakReference<? extends ImageView> target;
	public int realWidth;
	public int realHeight;
	int targetWidth;
	int targetHeight;
	boolean centerCrop;
	String key;
	private String url;
	public int error;
	public int place;
	private Context mContext;
	private String scaleKey;
	public Transformation transformation;
	public BitmapLruCache.RecyclePolicy recyclePolicy;

	/**
	 * Keeps the application context rather than the view's context, for the density lookups in
	 * dpToPx().
	 */
	public PicassoBitmapOptions(ImageView image) {

		target = new WeakReference<ImageView>(image);
		mContext = image.getContext().getApplicationContext();
		inPurgeable = true;
		inInputShareable = true;

	}

	/**
	 * A view that has not been laid out yet reports 0 here, and if the view has been collected the
	 * previous target size stays.
	 */
	public PicassoBitmapOptions measured() {

		ImageView target = this.target.get();
		if (target != null) {
			this.targetHeight = target.getMeasuredHeight();
			this.targetWidth = target.getMeasuredWidth();
		}

		return this;
	}

	public PicassoBitmapOptions list() {
		this.recyclePolicy = BitmapLruCache.RecyclePolicy.ALWAYS;
		return this;
	}

	public PicassoBitmapOptions load(String url) {
		this.url = url;
		return this;
	}

	public String load() {
		return url;
	}

	public PicassoBitmapOptions centerCrop() {
		this.centerCrop = true;
		return this;
	}

	public PicassoBitmapOptions setKey(String key) {
		this.key = key;
		return this;
	}

	public PicassoBitmapOptions setTransformation(Transformation transformation) {
		this.transformation = transformation;
		return this;
	}

	public PicassoBitmapOptions error(int error) {
		this.error = error;
		return this;
	}

	public PicassoBitmapOptions placeholder(int place) {
		this.place = place;
		return this;
	}

	public boolean needTrans() {
		return this.transformation != null;
	}

	public boolean needsMatrixTransform() {
		return !(targetWidth == 0 && targetHeight == 0);
	}

	public boolean needCalculate() {
		return !(realWidth == 0 && realHeight == 0);
	}

	/**
	 * Returns false when there is no target, or when the image already fits inside it on both
	 * sides; for example a 100x80 image with a 200x200 target needs no transform. The parameters
	 * are height first, then width.
	 */
	public boolean needsMatrixTransform(int realHeight, int realWidth) {

		return !(targetWidth == 0 && targetHeight == 0
				|| (realHeight <= targetHeight && realWidth <= targetWidth));
	}

	/**
	 * Both sides must be non-zero, which is stricter than needsMatrixTransform(), where one side
	 * is enough.
	 */
	public boolean isMeasured() {
		return this.targetHeight != 0 && this.targetWidth != 0;
	}

	public Transformation getTransformation() {
		return this.transformation;
	}

	/**
	 * Built once and then reused, so a target size or key set after the first call is not
	 * reflected. For key "thumb" with a 200x100 target it is "?thumbw=200h=100". A null key
	 * appends the text "null".
	 */
	public String key() {
		if (scaleKey == null) {
			scaleKey = new StringBuffer().append("?").append(key)
					.append("w=").append(targetWidth).append("h=")
					.append(targetHeight).toString();
		}
		return scaleKey;
	}

	/**
	 * For url "u", key "thumb" and a 200x100 target this gives "u??thumbw=200h=100", with the
	 * doubled "?" because key() adds its own; a transformation then appends "?" plus its key.
	 */
	public String cacheKey(String url) {
		StringBuffer result = new StringBuffer();

		result.append(url);

		if (needsMatrixTransform() || key != null) {
			result.append("?");
			result.append(key());
		}
		if (transformation != null) {
			result.append("?");
			result.append(transformation.key());
		}

		return result.toString();
	}

	public PicassoBitmapOptions setTargetHeight(int targetHeight) {
		this.targetHeight = dpToPx(targetHeight);
		return this;
	}

	public PicassoBitmapOptions setTargetWidth(int targetWidth) {
		this.targetWidth = dpToPx(targetWidth);
		return this;
	}

	/**
	 * Rounds to nearest: 33 dp at density 1.5 gives 49.5 + 0.5 = 50 px.
	 */
	protected int dpToPx(int dp) {
		float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	public void setRecyclePolicy(BitmapLruCache.RecyclePolicy recyclePolicy) {
		this.recyclePolicy = recyclePolicy;
	}
}
