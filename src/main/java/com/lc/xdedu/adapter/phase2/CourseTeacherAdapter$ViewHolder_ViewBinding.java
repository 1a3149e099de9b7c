/*
 * Connects a CourseTeacherAdapter.ViewHolder to its row's photo and name views by resource id, and
 * clears both fields on unbind. Each lookup throws if the id is missing or the view has another
 * class. A second unbind throws IllegalStateException because the target was already set to null.
 */
package com.lc.xdedu.adapter.phase2;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lc.xdedu.R;

public class CourseTeacherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseTeacherAdapter.ViewHolder target;

  public CourseTeacherAdapter$ViewHolder_ViewBinding(CourseTeacherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.item_course_teacher_siv = Utils.findRequiredViewAsType(source, R.id.item_course_teacher_siv, "field 'item_course_teacher_siv'", SimpleDraweeView.class);
    target.item_course_teacher_tv = Utils.findRequiredViewAsType(source, R.id.item_course_teacher_tv, "field 'item_course_teacher_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseTeacherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_course_teacher_siv = null;
    target.item_course_teacher_tv = null;
  }
}
