// Stand-in for the zcx helper's GlideLoader: image loading on Glide 4 with the default placeholder and
// error images from init(). Images load as still bitmaps unless setGifLoad(true) lets GIFs animate.
package com.zcx.helper.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideLoader {

    private static GlideLoader instance;

    private int placeholder;
    private int error;
    private boolean gifLoad;

    private GlideLoader() {
    }

    public static synchronized GlideLoader getInstance() {
        if (instance == null) {
            instance = new GlideLoader();
        }
        return instance;
    }

    public void init(int placeholder, int error) {
        this.placeholder = placeholder;
        this.error = error;
    }

    public void setGifLoad(boolean gifLoad) {
        this.gifLoad = gifLoad;
    }

    public void load(Context context, String url, ImageView imageView) {
        start(context, url, imageView, options(placeholder, error));
    }

    /** Loads center-cropped with corners rounded by radius pixels. */
    public void load(Context context, String url, ImageView imageView, int radius) {
        start(context, url, imageView, options(placeholder, error).transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius))));
    }

    public void load(Activity activity, String url, ImageView imageView, int placeholder, int error) {
        start(activity, url, imageView, options(placeholder, error));
    }

    public void loadImgGifId(Context context, int resId, ImageView imageView) {
        RequestManager rm = manager(context, imageView);
        if (rm != null) {
            rm.asGif().load(resId).into(imageView);
        }
    }

    private void start(Context context, String url, ImageView imageView, RequestOptions options) {
        RequestManager rm = manager(context, imageView);
        if (rm == null) {
            return;
        }
        RequestBuilder<?> rb = gifLoad ? rm.load(url) : rm.asBitmap().load(url);
        rb.apply(options).into(imageView);
    }

    private static RequestOptions options(int placeholder, int error) {
        RequestOptions o = new RequestOptions();
        if (placeholder != 0) {
            o = o.placeholder(placeholder);
        }
        if (error != 0) {
            o = o.error(error);
        }
        return o;
    }

    /** Null when there is nothing to load into or the activity is already gone. */
    private static RequestManager manager(Context context, ImageView imageView) {
        if (imageView == null) {
            return null;
        }
        if (context == null) {
            context = imageView.getContext();
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        return Glide.with(context);
    }
}
