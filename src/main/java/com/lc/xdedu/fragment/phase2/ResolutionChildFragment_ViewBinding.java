/*
 * Fills ResolutionChildFragment's four view fields from the given layout by id, and nulls them
 * again on unbind; a second unbind throws IllegalStateException. The recycler view is looked up
 * with the picture library's R id, matching the fragment's annotation. No click handlers are
 * attached.
 */
package com.lc.xdedu.fragment.phase2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.xdedu.R;
import com.lc.xdedu.view.NoScrollWebView;

public class ResolutionChildFragment_ViewBinding implements Unbinder {
  private ResolutionChildFragment target;

  public ResolutionChildFragment_ViewBinding(ResolutionChildFragment target, View source) {
    this.target = target;

    target.subject_tv = Utils.findRequiredViewAsType(source, R.id.subject_tv, "field 'subject_tv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webView'", NoScrollWebView.class);
  }

  @Override
  public void unbind() {
    ResolutionChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any repeated unbind call hits the guard above.
    this.target = null;

    target.subject_tv = null;
    target.recyclerView = null;
    target.tv_answer = null;
    target.webView = null;
  }
}
