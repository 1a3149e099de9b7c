// Html.ImageGetter for question texts: each <img> starts empty and Glide fills it in; the
// picture is shrunk to the TextView's width when wider, then the text is laid out again.
package com.lc.xdedu.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class MImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Context context;

    public MImageGetter(TextView textView, Context context) {
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        // Zero bounds keep the <img> from taking space while its picture loads.
        holder.setBounds(0, 0, 0, 0);
        Glide.with(context).load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();
                // Width available for content; before the TextView is laid out this is 0 or less,
                // and the picture then keeps its own size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Height is scaled with the old width before width is replaced, e.g. 1200x800
                    // into 600 gives 800*600/1200 = 400, so 600x400.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                resource.setBounds(0, 0, width, height);
                // Level 1 holds the picture and becomes current, so the holder draws it at the
                // picture's bounds.
                holder.addLevel(1, 1, resource);
                holder.setLevel(1);
                holder.setBounds(0, 0, width, height);
                // Setting the same text again makes the TextView measure the image spans anew with
                // the holder's new size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }
}
