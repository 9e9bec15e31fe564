/*
 * Binds views from a fragment layout into a ToShopFragment's fields and sends clicks on the
 * confirm, scanning and back views to its onViewClicked, then undoes all of this in unbind. The
 * constructor finds each view by id under the source view and casts it to the field's type. It
 * also keeps the three clickable views so their listeners can be removed later. unbind is meant to
 * run once after construction; a second call throws because target is already null.
 */
package com.bramerix.steward.ui.valetRunners.toShop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerix.steward.R;
import com.bramerix.steward.widget.ClearEditText;
import com.bramerix.steward.widget.StateImageView;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ToShopFragment_ViewBinding implements Unbinder {
  private ToShopFragment target;

  /**
   * These references let unbind remove the click listeners even after the fragment's own fields
   * have been set to null.
   */
  private View confirmBtnView;

  private View scanningBtnView;

  private View backBtnView;

  @UiThread
  public ToShopFragment_ViewBinding(final ToShopFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field, and the click method where there is one, for the error the
    // lookup raises when the id is missing or the view has the wrong type.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.menu_segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // The debouncing listener drops taps that come too soon after an earlier one, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanning_btn, "field 'scanningBtn' and method 'onViewClicked'");
    target.scanningBtn = Utils.castView(view, R.id.scanning_btn, "field 'scanningBtn'", StateImageView.class);
    scanningBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'ivBackBtn' and method 'onViewClicked'");
    target.ivBackBtn = Utils.castView(view, R.id.back_btn, "field 'ivBackBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCodeInput = Utils.findRequiredViewAsType(source, R.id.et_code_input, "field 'etCodeInput'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToShopFragment target = this.target;
    // Clearing target right after this check makes any later call fail here, before it can touch
    // the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedGroup = null;
    target.confirmBtn = null;
    target.scanningBtn = null;
    target.tvTitle = null;
    target.ivBackBtn = null;
    target.etCodeInput = null;

    // Removing each listener drops the anonymous class's hold on the fragment, so the views no
    // longer keep it reachable.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    scanningBtnView.setOnClickListener(null);
    scanningBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
