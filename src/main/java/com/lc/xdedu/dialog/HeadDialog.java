// Bottom sheet for choosing a new avatar: take a photo, pick from the album, or cancel. Subclasses
// supply both actions; the dialog closes after any button.
package com.lc.xdedu.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lc.xdedu.R;

public abstract class HeadDialog extends BaseDialog implements View.OnClickListener {

    public HeadDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_head);
        getWindow().setGravity(Gravity.BOTTOM);
        findViewById(R.id.dialog_head_camera_tv).setOnClickListener(this);
        findViewById(R.id.dialog_head_album_tv).setOnClickListener(this);
        findViewById(R.id.dialog_head_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_head_camera_tv) {
            onCamera();
        } else if (id == R.id.dialog_head_album_tv) {
            onAlbum();
        }
        dismiss();
    }

    public abstract void onCamera();

    public abstract void onAlbum();
}
