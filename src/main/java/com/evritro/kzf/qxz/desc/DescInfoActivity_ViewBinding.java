/*
 * Connects a DescInfoActivity to its layout. The constructor fills the title, the two count fields
 * and the record list by id, and gives the back icon a debounced listener that calls back().
 * unbind nulls those fields, detaches the listener and throws on any later call.
 */
package com.evritro.kzf.qxz.desc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.kzf.R;

public class DescInfoActivity_ViewBinding<T extends DescInfoActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  @UiThread
  public DescInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mtvTitle'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvValidDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvValidDescCount'", TextView.class);
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy_record, "field 'mRecy'", RecyclerView.class);
    View view;
    // iv_back is bound only for its click, so it is kept in ivBackView just to let unbind remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here stops a second pass from calling
    // setOnClickListener on the nulled ivBackView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvTitle = null;
    target.mtvTotalDescCount = null;
    target.mtvValidDescCount = null;
    target.mRecy = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
