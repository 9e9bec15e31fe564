/*
 * Binds views from an inflated payment-order layout into fields of a PayOrderFragment and sends
 * taps on seven of those views to its onViewClicked method. The constructor looks up each id under
 * the given root, checks it against the field's declared type, and writes it into the target. For
 * each clickable view it also keeps a reference of its own. unbind reverses all of this: it clears
 * the target's fields and then detaches the listeners through those kept references. Construct it
 * after the layout is inflated, and call unbind exactly once; a second call throws.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerix.steward.R;

public class PayOrderFragment_ViewBinding implements Unbinder {
  /**
   * Holds the target from construction until unbind, which sets it back to null; a null value is
   * how unbind recognises bindings that were already cleared.
   */
  private PayOrderFragment target;

  /**
   * The seven bound*View fields point at the clickable views independently of the target. unbind
   * nulls the target's fields before removing listeners, so it needs these references to reach the
   * views afterwards.
   */
  private View boundBackBtnView;
  private View boundGatheringBtnView;
  private View boundLookDetailView;
  private View boundBalanceUsableLayoutView;
  private View boundCouponsLayoutView;
  private View boundUpayLayoutView;
  private View boundCheckBalanceLayoutView;

  @UiThread
  public PayOrderFragment_ViewBinding(final PayOrderFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched and cast in two steps because the same view is used both as the
    // field value and as the listener host.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    boundBackBtnView = view;
    // The debouncing listener ignores a repeated tap that comes before the previous tap has
    // finished being handled. This guards against double submission from the action buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target method with the tapped view, so the fragment
        // must tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The id storge_go_btn fills the field gatheringBtn. If either name is renamed, this pairing
    // and the description string must still match.
    view = Utils.findRequiredView(source, R.id.storge_go_btn, "field 'gatheringBtn' and method 'onViewClicked'");
    target.gatheringBtn = Utils.castView(view, R.id.storge_go_btn, "field 'gatheringBtn'", Button.class);
    boundGatheringBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast class must match the field's type in the fragment: enabledCheckBox is an
    // AppCompatCheckBox, while checkBox is a plain CheckBox.
    target.enabledCheckBox = Utils.findRequiredViewAsType(source, R.id.enabled_checkBox, "field 'enabledCheckBox'", AppCompatCheckBox.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.carriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'carriage'", TextView.class);
    target.payablePrice = Utils.findRequiredViewAsType(source, R.id.payablePrice, "field 'payablePrice'", TextView.class);
    target.couponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'couponAmt'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.shouldPrice = Utils.findRequiredViewAsType(source, R.id.should_price, "field 'shouldPrice'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_detail, "field 'lookDetail' and method 'onViewClicked'");
    target.lookDetail = Utils.castView(view, R.id.look_detail, "field 'lookDetail'", TextView.class);
    boundLookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payRatio = Utils.findRequiredViewAsType(source, R.id.payRatio, "field 'payRatio'", TextView.class);
    // Layout containers such as this FrameLayout are click targets too, so a tap anywhere inside
    // the row reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.balance_usable_layout, "field 'balanceUsableLayout' and method 'onViewClicked'");
    target.balanceUsableLayout = Utils.castView(view, R.id.balance_usable_layout, "field 'balanceUsableLayout'", FrameLayout.class);
    boundBalanceUsableLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payImage = Utils.findRequiredViewAsType(source, R.id.pay_image, "field 'payImage'", ImageView.class);
    target.textView10 = Utils.findRequiredViewAsType(source, R.id.textView10, "field 'textView10'", TextView.class);
    target.textView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'textView11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupons_layout, "field 'couponsLayout' and method 'onViewClicked'");
    target.couponsLayout = Utils.castView(view, R.id.coupons_layout, "field 'couponsLayout'", LinearLayout.class);
    boundCouponsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceUsableTv = Utils.findRequiredViewAsType(source, R.id.balance_usable_tv, "field 'balanceUsableTv'", TextView.class);
    target.balancePay = Utils.findRequiredViewAsType(source, R.id.balance_pay, "field 'balancePay'", TextView.class);
    target.upayCardTv = Utils.findRequiredViewAsType(source, R.id.upay_card_tv, "field 'upayCardTv'", TextView.class);
    target.upayTvBalance = Utils.findRequiredViewAsType(source, R.id.upay_tv_balance, "field 'upayTvBalance'", TextView.class);
    target.balanceTwo = Utils.findRequiredViewAsType(source, R.id.balance_two, "field 'balanceTwo'", TextView.class);
    target.selectPayMode = Utils.findRequiredViewAsType(source, R.id.select_pay_mode, "field 'selectPayMode'", TextView.class);
    target.payImageTwo = Utils.findRequiredViewAsType(source, R.id.pay_image_two, "field 'payImageTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upay_layout, "field 'upayLayout' and method 'onViewClicked'");
    target.upayLayout = Utils.castView(view, R.id.upay_layout, "field 'upayLayout'", FrameLayout.class);
    boundUpayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payTypeLayout = Utils.findRequiredViewAsType(source, R.id.pay_type_layout, "field 'payTypeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.check_balance_layout, "field 'checkBalanceLayout' and method 'onViewClicked'");
    target.checkBalanceLayout = Utils.castView(view, R.id.check_balance_layout, "field 'checkBalanceLayout'", LinearLayout.class);
    boundCheckBalanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line is fetched without a cast, so any view type at that id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled before any other work, so a repeated
    // unbind hits the null check and throws instead of running again.
    PayOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from keeping the destroyed view hierarchy alive
    // through these references.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.gatheringBtn = null;
    target.enabledCheckBox = null;
    target.checkBox = null;
    target.namePhone = null;
    target.orderNo = null;
    target.business = null;
    target.orderPrice = null;
    target.carriage = null;
    target.payablePrice = null;
    target.couponAmt = null;
    target.balance = null;
    target.shouldPrice = null;
    target.payState = null;
    target.lookDetail = null;
    target.payRatio = null;
    target.balanceUsableLayout = null;
    target.payImage = null;
    target.textView10 = null;
    target.textView11 = null;
    target.couponsLayout = null;
    target.balanceUsableTv = null;
    target.balancePay = null;
    target.upayCardTv = null;
    target.upayTvBalance = null;
    target.balanceTwo = null;
    target.selectPayMode = null;
    target.payImageTwo = null;
    target.upayLayout = null;
    target.payTypeLayout = null;
    target.checkBalanceLayout = null;
    target.line = null;

    // Each listener is an anonymous class that captures the fragment. Removing the listeners
    // before dropping the view references breaks the link from the views back to the fragment.
    boundBackBtnView.setOnClickListener(null);
    boundBackBtnView = null;
    boundGatheringBtnView.setOnClickListener(null);
    boundGatheringBtnView = null;
    boundLookDetailView.setOnClickListener(null);
    boundLookDetailView = null;
    boundBalanceUsableLayoutView.setOnClickListener(null);
    boundBalanceUsableLayoutView = null;
    boundCouponsLayoutView.setOnClickListener(null);
    boundCouponsLayoutView = null;
    boundUpayLayoutView.setOnClickListener(null);
    boundUpayLayoutView = null;
    boundCheckBalanceLayoutView.setOnClickListener(null);
    boundCheckBalanceLayoutView = null;
  }
}
