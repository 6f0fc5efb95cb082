/*
 * Connects a HomeFragment to its four bound views: bind looks up each id in the source view tree,
 * casts the view to the field's type and assigns it, and unbind clears the same four fields.
 */
package com.zalriria.lyx.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;

public class HomeFragment$$ViewBinder<T extends com.zalriria.lyx.ui.fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an id is missing, so each of
    // these ids must exist in the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.ibt_message, "field 'ibtMessage'");
    target.ibtMessage = finder.castView(view, R.id.ibt_message, "field 'ibtMessage'");
    view = finder.findRequiredView(source, R.id.btn_home_drive_logs, "field 'btnDriverLogs'");
    target.btnDriverLogs = finder.castView(view, R.id.btn_home_drive_logs, "field 'btnDriverLogs'");
    view = finder.findRequiredView(source, R.id.btn_home_video_list, "field 'btnVideoList'");
    target.btnVideoList = finder.castView(view, R.id.btn_home_video_list, "field 'btnVideoList'");
    view = finder.findRequiredView(source, R.id.btn_home_capture_remote, "field 'btnRemoteCapture'");
    target.btnRemoteCapture = finder.castView(view, R.id.btn_home_capture_remote, "field 'btnRemoteCapture'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the destroyed view tree be garbage collected.
    target.ibtMessage = null;
    target.btnDriverLogs = null;
    target.btnVideoList = null;
    target.btnRemoteCapture = null;
  }
}
