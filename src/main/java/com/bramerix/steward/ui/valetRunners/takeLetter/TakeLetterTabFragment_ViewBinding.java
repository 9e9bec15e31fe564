/*
 * Connects TakeLetterTabFragment's annotated view fields and click handler to an inflated layout,
 * and later undoes the link. The constructor looks up each id, assigns the field, and sends taps
 * on the three clickable views to onViewClicked; unbind clears the fields and listeners and works
 * only once.
 */
package com.bramerix.steward.ui.valetRunners.takeLetter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerix.steward.R;
import com.bramerix.steward.widget.QMUITabSegment;

/**
 * The fragment creates one through ButterKnife.bind in onCreateView and keeps it as its Unbinder.
 */
public class TakeLetterTabFragment_ViewBinding implements Unbinder {
  private TakeLetterTabFragment target;

  /**
   * These views are kept so that unbind can remove their listeners even after the fragment fields
   * are cleared.
   */
  private View backView;
  private View backBtnView;
  private View allStoreLayoutView;

  @UiThread
  public TakeLetterTabFragment_ViewBinding(final TakeLetterTabFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up the view and checks its type in one step, failing if either the id or the class
    // does not match.
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.allStoreTv = Utils.findRequiredViewAsType(source, R.id.all_store_tv, "field 'allStoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_store_layout, "field 'allStoreLayout' and method 'onViewClicked'");
    target.allStoreLayout = Utils.castView(view, R.id.all_store_layout, "field 'allStoreLayout'", LinearLayout.class);
    allStoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeLetterTabFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is touched, so a repeated call fails without side effects.
    this.target = null;

    target.back = null;
    target.mTabSegment = null;
    target.viewPager = null;
    target.backBtn = null;
    target.title = null;
    target.allStoreTv = null;
    target.allStoreLayout = null;
    target.titleLayout = null;

    // Removing the listeners stops the views from holding on to the fragment through their
    // callbacks.
    backView.setOnClickListener(null);
    backView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    allStoreLayoutView.setOnClickListener(null);
    allStoreLayoutView = null;
  }
}
