/*
 * Finds the two views of a shoppListFragment in the given root view, by id and expected type, and
 * assigns them to the fragment's fields. unbind later sets those fields back to null.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bramerix.steward.R;
import com.bramerix.steward.widget.TagFlowLayout;

/**
 * Binds the shoppListFragment views. unbind releases them again and works only once per instance.
 */
public class shoppListFragment_ViewBinding implements Unbinder {
  private shoppListFragment target;

  @UiThread
  public shoppListFragment_ViewBinding(shoppListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.idTagflowlayout = Utils.findRequiredViewAsType(source, R.id.id_tagflowlayout, "field 'idTagflowlayout'", TagFlowLayout.class);
    target.fraContent = Utils.findRequiredViewAsType(source, R.id.fra_content, "field 'fraContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    shoppListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fragment's fields, so a second call stops at the check above
    // without touching the fragment.
    this.target = null;

    target.idTagflowlayout = null;
    target.fraContent = null;
  }
}
