/*
 * Binds the four statistics TextViews of DrivingTrackDetailActivity by resource id: bind looks up
 * each required view in the source and casts it into the target's public field, and unbind sets
 * the same four fields back to null.
 */
package com.zalriria.lyx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;

public class DrivingTrackDetailActivity$$ViewBinder<T extends com.zalriria.lyx.activity.DrivingTrackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.track_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.track_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.track_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.track_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.track_mile, "field 'tvMile'");
    target.tvMile = finder.castView(view, R.id.track_mile, "field 'tvMile'");
    view = finder.findRequiredView(source, R.id.track_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.track_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvMile = null;
    target.tvTime = null;
  }
}
