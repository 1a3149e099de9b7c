/*
 * A transparent dialog showing an animated loading image. Back presses and outside taps cannot
 * close it; only dismiss does. The GIF is loaded through GlideLoader each time the dialog starts,
 * into the image view found at construction.
 */
package com.lc.xdedu.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.lc.xdedu.R;
import com.zcx.helper.glide.GlideLoader;

public class LoadingDialog extends Dialog {

    private Context context;
    private ImageView imageView;

    public LoadingDialog(Context context) {
        super(context, R.style.Transparent_Dialog);
        setContentView(R.layout.dialog_loading);
        this.context=context;
        imageView=(ImageView)findViewById(R.id.load_image);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onStart() {
        super.onStart();
        GlideLoader.getInstance().loadImgGifId(context,R.mipmap.loading,imageView);
    }
}
