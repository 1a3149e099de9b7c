/*
 * Binds ChooseAreaDialog's views by id. It fills the dialog's fields and routes taps on the three
 * headers and the close image to onViewClicked. The one-argument constructor searches the dialog
 * window's decor view. unbind clears the fields and listeners and may run once; a second call
 * throws IllegalStateException.
 */
package com.lc.xdedu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class ChooseAreaDialog_ViewBinding implements Unbinder {
  private ChooseAreaDialog target;

  /**
   * Views kept only so unbind can detach their click listeners.
   */
  private View provinceView;
  private View cityView;
  private View areaView;
  private View closeView;

  public ChooseAreaDialog_ViewBinding(ChooseAreaDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseAreaDialog_ViewBinding(final ChooseAreaDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with the description string naming the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.choose_province_tv, "field 'provinceTv' and method 'onViewClicked'");
    target.provinceTv = Utils.castView(view, R.id.choose_province_tv, "field 'provinceTv'", TextView.class);
    provinceView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_city_tv, "field 'cityTv' and method 'onViewClicked'");
    target.cityTv = Utils.castView(view, R.id.choose_city_tv, "field 'cityTv'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_area_tv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = Utils.castView(view, R.id.choose_area_tv, "field 'areaTv'", TextView.class);
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view gets no click handler, so no reference to it is kept for unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.area_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_close_img, "field 'chooseCloseImg' and method 'onViewClicked'");
    target.chooseCloseImg = Utils.castView(view, R.id.choose_close_img, "field 'chooseCloseImg'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseAreaDialog target = this.target;
    // target is nulled on the first call, which is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.provinceTv = null;
    target.cityTv = null;
    target.areaTv = null;
    target.recyclerView = null;
    target.chooseCloseImg = null;

    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
