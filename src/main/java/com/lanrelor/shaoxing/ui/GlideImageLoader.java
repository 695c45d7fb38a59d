/*
 * Adapts Glide to GalleryFinal's ImageLoader so gallery images are read from local files through
 * Glide.
 */
package com.lanrelor.shaoxing.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, final GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        Glide
                .with(activity)
                .load("file://" + path)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new ImageViewTarget<GlideDrawable>(imageView) {
                    @Override
                    protected void setResource(GlideDrawable resource) {
                        imageView.setImageDrawable(resource);
                    }

                    // The request is stored in a tag keyed by the view's own id rather than the
                    // plain tag, and getRequest reads it back from there, so Glide can find and
                    // replace an earlier request on the same view.
                    @Override
                    public void setRequest(Request request) {
                        imageView.setTag(imageView.getId(), request);
                    }

                    @Override
                    public Request getRequest() {
                        return (Request) imageView.getTag(imageView.getId());
                    }
                });
    }

    @Override
    public void clearMemoryCache() {

    }
}
