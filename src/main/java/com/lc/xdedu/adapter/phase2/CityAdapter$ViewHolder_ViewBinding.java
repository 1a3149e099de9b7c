/*
 * Binds the city name text view of a CityAdapter.ViewHolder by its resource id under the row view;
 * unbind clears it and throws if called a second time.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;

public class CityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.ViewHolder target;

  public CityAdapter$ViewHolder_ViewBinding(CityAdapter.ViewHolder target, View source) {
    this.target = target;

    target.item_choose_city_tv = Utils.findRequiredViewAsType(source, R.id.item_choose_city_tv, "field 'item_choose_city_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_choose_city_tv = null;
  }
}
