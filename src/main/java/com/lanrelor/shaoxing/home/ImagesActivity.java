/*
 * Pages through "urls" with one full-size image view per page, created when the pager asks for it
 * and removed when the pager drops it. With no "urls" extra the adapter reports zero pages, so
 * instantiateItem never reads the null array.
 */
package com.lanrelor.shaoxing.home;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelor.shaoxing.activity.base.BaseActivity;
import com.lanrelor.shaoxing.pt.doctor.R;
import com.lanrelor.shaoxing.widget.HackyViewPager;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * Full-screen pager over the images of "urls", opened at "position" (the first one when it is
 * absent or -1); a tap closes it.
 */
public class ImagesActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_images);
		final String[] urls = getIntent().getStringArrayExtra("urls");
		HackyViewPager pager = (HackyViewPager) findViewById(R.id.pager);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls == null ? 0 : urls.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				NetworkedCacheableImageView image = new NetworkedCacheableImageView(ImagesActivity.this);
				PicassoBitmapOptions options = new PicassoBitmapOptions(image);
				options.error = R.drawable.ico_image_error;
				options.place = R.drawable.ico_image_default;
				image.loadImage(urls[position], options, null);
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tapping any page closes the whole viewer, not just that image.
						finish();
					}
				});
				// The view itself is the page key returned here, which is why isViewFromObject
				// compares by identity and destroyItem can cast the key back to View.
				container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		// Example: position -1 becomes 0; ViewPager clamps an index past the last page to the last
		// one.
		pager.setCurrentItem(Math.max(getIntent().getIntExtra("position", 0), 0));
	}
}
