/*
 * Binds the client info layout's views to the @BindView fields of StoreClientInfoFragment and
 * sends clicks on three of them to its onViewClicked(View). ButterKnife.bind(this, view) in the
 * fragment finds this class by name, runs the constructor and returns the instance as the
 * fragment's Unbinder. Each lookup fails with IllegalStateException if its id is missing or the
 * view has another type. unbind() later nulls the fields and removes the listeners, and may run
 * only once.
 */
package com.bramerix.steward.ui.valetRunners.storeCreatOrder;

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
import com.bramerix.steward.widget.ShapedImageView;
import com.bramerix.steward.widget.StateButton;

public class StoreClientInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings have already been released.
   */
  private StoreClientInfoFragment target;

  /**
   * The three viewSource fields hold the create order button, the search text and the recharge
   * button, in that order. They are kept only so unbind() can detach their listeners.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  @UiThread
  public StoreClientInfoFragment_ViewBinding(final StoreClientInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped, cast for its field, then given a listener that
    // forwards to the fragment.
    view = Utils.findRequiredView(source, R.id.create_order_btn, "field 'createOrderBtn' and method 'onViewClicked'");
    target.createOrderBtn = Utils.castView(view, R.id.create_order_btn, "field 'createOrderBtn'", Button.class);
    viewSource = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap on the create
    // order button does not start two order screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step, with no listener.
    target.headimgPath = Utils.findRequiredViewAsType(source, R.id.headimgPath, "field 'headimgPath'", ShapedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", StateButton.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.couponCnt = Utils.findRequiredViewAsType(source, R.id.couponCnt, "field 'couponCnt'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.verifyPhone = Utils.findRequiredViewAsType(source, R.id.verifyPhone, "field 'verifyPhone'", ImageView.class);
    target.cardNo = Utils.findRequiredViewAsType(source, R.id.cardNo, "field 'cardNo'", TextView.class);
    target.isBinding = Utils.findRequiredViewAsType(source, R.id.isBinding, "field 'isBinding'", ImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.userGroupName = Utils.findRequiredViewAsType(source, R.id.user_group_name, "field 'userGroupName'", TextView.class);
    target.userInfoPart6Tag1 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag1, "field 'userInfoPart6Tag1'", TextView.class);
    target.userInfoPart6Tag2 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag2, "field 'userInfoPart6Tag2'", TextView.class);
    target.userInfoPart6Tag3 = Utils.findRequiredViewAsType(source, R.id.user_info_part6_tag3, "field 'userInfoPart6Tag3'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.cardDiscountName = Utils.findRequiredViewAsType(source, R.id.cardDiscountName, "field 'cardDiscountName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so this.target can be cleared first. A second call then
    // finds null and throws.
    StoreClientInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 fields set in the constructor are nulled, so the fragment holds no views from the
    // destroyed layout.
    target.createOrderBtn = null;
    target.searchTv = null;
    target.headimgPath = null;
    target.name = null;
    target.rechargeBtn = null;
    target.balance = null;
    target.point = null;
    target.couponCnt = null;
    target.phone = null;
    target.verifyPhone = null;
    target.cardNo = null;
    target.isBinding = null;
    target.name1 = null;
    target.sex = null;
    target.birthday = null;
    target.age = null;
    target.cardName = null;
    target.userGroupName = null;
    target.userInfoPart6Tag1 = null;
    target.userInfoPart6Tag2 = null;
    target.userInfoPart6Tag3 = null;
    target.address = null;
    target.cardDiscountName = null;

    // Detaching the listeners drops the references they hold to the fragment.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
  }
}
