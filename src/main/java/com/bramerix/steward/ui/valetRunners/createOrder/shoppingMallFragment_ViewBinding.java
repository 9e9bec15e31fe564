/*
 * Connects the fragment's layout views to its bound fields and forwards clicks on the back button,
 * the submit button and the shop bar to onViewClicked; unbind undoes both. The fragment keeps this
 * object as its Unbinder and calls it in onDestroyView, so these bindings last as long as the
 * fragment's view.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerix.steward.R;

public class shoppingMallFragment_ViewBinding implements Unbinder {
  private shoppingMallFragment target;

  /**
   * Views that hold click listeners, kept so unbind can detach them.
   */
  private View backView;
  private View submitView;
  private View shoppinMallLayoutView;

  @UiThread
  public shoppingMallFragment_ViewBinding(final shoppingMallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, then passes the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", ViewPager.class);
    target.shoppinMallBasket = Utils.findRequiredViewAsType(source, R.id.shoppin_mall_basket, "field 'shoppinMallBasket'", ImageView.class);
    target.includeShoppingMallBottom = Utils.findRequiredViewAsType(source, R.id.include_shopping_mall_bottom, "field 'includeShoppingMallBottom'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.shoppCount = Utils.findRequiredViewAsType(source, R.id.shopp_count, "field 'shoppCount'", TextView.class);
    target.totalPice = Utils.findRequiredViewAsType(source, R.id.total_pice, "field 'totalPice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shop bar is bound only for its click and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.shoppin_mall_layout, "method 'onViewClicked'");
    shoppinMallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    shoppingMallFragment target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.shoppinMallBasket = null;
    target.includeShoppingMallBottom = null;
    target.title = null;
    target.titleLayout = null;
    target.shoppCount = null;
    target.totalPice = null;
    target.submitBtn = null;

    // Listeners are removed so the views no longer call into the fragment after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    shoppinMallLayoutView.setOnClickListener(null);
    shoppinMallLayoutView = null;
  }
}
