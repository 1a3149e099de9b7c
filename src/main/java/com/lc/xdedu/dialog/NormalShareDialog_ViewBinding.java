/*
 * ButterKnife binder that finds the grid and cancel views in a source view, assigns them to the
 * dialog's fields, and clears them again on unbind.
 */
package com.lc.xdedu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.zcx.helper.view.AppAdaptGrid;

public class NormalShareDialog_ViewBinding implements Unbinder {
    private NormalShareDialog target;

    public NormalShareDialog_ViewBinding(NormalShareDialog target) {
        // Searches the window's decor view, so the dialog's content view must already be set, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public NormalShareDialog_ViewBinding(NormalShareDialog target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.share_grid_view, "field 'gridView'", AppAdaptGrid.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'cancel'", TextView.class);
    }

    @Override
    public void unbind() {
        NormalShareDialog target = this.target;
        // A second unbind throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.cancel = null;
    }
}
