/*
 * Wires a fragment's order-detail layout into the fragment. The constructor looks up each required
 * view by resource id and stores it in the fragment's matching field. It also attaches debounced
 * click listeners to ten views, all forwarding to the fragment's single onViewClicked(View)
 * handler, which must tell clicks apart by the view it receives. The binding keeps the fragment
 * and those ten views in its own fields so unbind() can later null every fragment field and detach
 * every listener. The constructor must run once the layout exists, and unbind() may run only once
 * after it.
 */
package com.bramerix.steward.ui.valetRunners.waitingOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerix.steward.R;
import com.bramerix.steward.widget.StateButton;

/**
 * Holds the state needed to undo one binding; an instance is tied to one fragment and one view
 * tree.
 */
public class OrderdetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); null means the bindings have already been
   * released.
   */
  private OrderdetailFragment target;

  /**
   * These ten fields keep every view that got a click listener. Not all of them are stored on the
   * fragment (the call-phone layout is not), and unbind() needs each one to remove its listener.
   */
  private View backBtnView;
  private View computeCountView;
  private View computePiceView;
  private View receiptBtnView;
  private View gatherBtnView;
  private View signinBtnView;
  private View preciseComputeBtnView;
  private View transNoBtnView;
  private View isEnableStockInBtnView;
  private View callPhoneLayoutView;

  /**
   * Looks up views under source in layout order. Utils.findRequiredView throws if an id is absent,
   * and Utils.castView throws if the found view is not the requested class, so a layout missing or
   * mistyping any of these ids fails here rather than later with a null field. It runs on the UI
   * thread because it touches views and sets listeners.
   */
  @UiThread
  public OrderdetailFragment_ViewBinding(final OrderdetailFragment target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a click listener.
    View view;
    // The description string only appears in the exception message when the id is missing, naming
    // both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // ButterKnife's debouncing listener uses one shared enabled flag that is reset by a post to
    // the main thread. A second tap on this or any other debounced view, arriving before that
    // reset runs, is dropped, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target is the final constructor parameter captured by this listener, so every listener
        // keeps the fragment reachable until unbind() removes it.
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.storgeRecyclerView = Utils.findRequiredViewAsType(source, R.id.storge_recycler_view, "field 'storgeRecyclerView'", RecyclerView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.unTotalLayout = Utils.findRequiredViewAsType(source, R.id.un_total_layout, "field 'unTotalLayout'", LinearLayout.class);
    target.takeSendPrice = Utils.findRequiredViewAsType(source, R.id.takeSend_price, "field 'takeSendPrice'", TextView.class);
    target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", TextView.class);
    target.payStateHite = Utils.findRequiredViewAsType(source, R.id.pay_state_hite, "field 'payStateHite'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    target.PaymentPrice = Utils.findRequiredViewAsType(source, R.id.PaymentPrice, "field 'PaymentPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.compute_count, "field 'computeCount' and method 'onViewClicked'");
    target.computeCount = Utils.castView(view, R.id.compute_count, "field 'computeCount'", TextView.class);
    computeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.compute_pice, "field 'computePice' and method 'onViewClicked'");
    target.computePice = Utils.castView(view, R.id.compute_pice, "field 'computePice'", TextView.class);
    computePiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shouldPrice = Utils.findRequiredViewAsType(source, R.id.should_price, "field 'shouldPrice'", TextView.class);
    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler_view, "field 'payRecyclerView'", RecyclerView.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // computeTop, computeBottom and bottomLine are bound as plain View with no cast, so their
    // fragment fields only need to accept a View.
    target.computeTop = Utils.findRequiredView(source, R.id.compute_top, "field 'computeTop'");
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.computeBottom = Utils.findRequiredView(source, R.id.compute_bottom, "field 'computeBottom'");
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.couponAmt = Utils.findRequiredViewAsType(source, R.id.couponAmt, "field 'couponAmt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onViewClicked'");
    target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
    receiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.computeLayout = Utils.findRequiredViewAsType(source, R.id.compute_layout, "field 'computeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gather_btn, "field 'gatherBtn' and method 'onViewClicked'");
    // gatherBtn, signinBtn, preciseComputeBtn, transNoBtn and isEnableStockInBtn are cast to the
    // app's StateButton; a layout that uses another class for any of these ids makes castView
    // throw.
    target.gatherBtn = Utils.castView(view, R.id.gather_btn, "field 'gatherBtn'", StateButton.class);
    gatherBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.signin_btn, "field 'signinBtn' and method 'onViewClicked'");
    target.signinBtn = Utils.castView(view, R.id.signin_btn, "field 'signinBtn'", StateButton.class);
    signinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gatherBtnLayout = Utils.findRequiredViewAsType(source, R.id.gather_btn_layout, "field 'gatherBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.precise_compute_btn, "field 'preciseComputeBtn' and method 'onViewClicked'");
    target.preciseComputeBtn = Utils.castView(view, R.id.precise_compute_btn, "field 'preciseComputeBtn'", StateButton.class);
    preciseComputeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.enterStrongTxt = Utils.findRequiredViewAsType(source, R.id.enter_strong_txt, "field 'enterStrongTxt'", TextView.class);
    target.createOrderTxt = Utils.findRequiredViewAsType(source, R.id.create_order_txt, "field 'createOrderTxt'", TextView.class);
    target.transNo = Utils.findRequiredViewAsType(source, R.id.transNo, "field 'transNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.transNo_btn, "field 'transNoBtn' and method 'onViewClicked'");
    target.transNoBtn = Utils.castView(view, R.id.transNo_btn, "field 'transNoBtn'", StateButton.class);
    transNoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // The field name does not have to match the id (takeNametxt is bound from takeName); the
    // mapping is the explicit id passed here, and the string only feeds error messages.
    target.takeNametxt = Utils.findRequiredViewAsType(source, R.id.takeName, "field 'takeNametxt'", TextView.class);
    target.takeAddress = Utils.findRequiredViewAsType(source, R.id.takeAddress, "field 'takeAddress'", TextView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.isEnableStockIn_btn, "field 'isEnableStockInBtn' and method 'onViewClicked'");
    target.isEnableStockInBtn = Utils.castView(view, R.id.isEnableStockIn_btn, "field 'isEnableStockInBtn'", StateButton.class);
    isEnableStockInBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.callPhoneImage = Utils.findRequiredViewAsType(source, R.id.call_phone_image, "field 'callPhoneImage'", ImageView.class);
    // The call-phone layout is clickable but has no fragment field, so callPhoneLayoutView is the
    // only reference kept, and unbind() uses it to clear the listener.
    view = Utils.findRequiredView(source, R.id.call_phone_layout, "method 'onViewClicked'");
    callPhoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderdetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so this instance stops referencing the fragment even if a
    // later step throws.
    this.target = null;

    // Nulling these lets the old view tree be collected while the fragment object survives.
    // Afterwards any fragment code that reads these fields gets null.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.orderNo = null;
    target.business = null;
    target.recyclerView = null;
    target.storgeRecyclerView = null;
    target.totalAmount = null;
    target.unTotalLayout = null;
    target.takeSendPrice = null;
    target.userRemark = null;
    target.payStateHite = null;
    target.payState = null;
    target.PaymentPrice = null;
    target.computeCount = null;
    target.computePice = null;
    target.shouldPrice = null;
    target.payRecyclerView = null;
    target.payLayout = null;
    target.scrollView = null;
    target.computeTop = null;
    target.textView2 = null;
    target.computeBottom = null;
    target.textView6 = null;
    target.couponAmt = null;
    target.receiptBtn = null;
    target.computeLayout = null;
    target.gatherBtn = null;
    target.signinBtn = null;
    target.gatherBtnLayout = null;
    target.preciseComputeBtn = null;
    target.enterStrongTxt = null;
    target.createOrderTxt = null;
    target.transNo = null;
    target.transNoBtn = null;
    target.bottomLayout = null;
    target.bottomLine = null;
    target.takeNametxt = null;
    target.takeAddress = null;
    target.textView8 = null;
    target.isEnableStockInBtn = null;
    target.callPhoneImage = null;

    // Each listener holds the fragment, so it is removed from its view. The view field is then
    // nulled so this binding holds no views either.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    computeCountView.setOnClickListener(null);
    computeCountView = null;
    computePiceView.setOnClickListener(null);
    computePiceView = null;
    receiptBtnView.setOnClickListener(null);
    receiptBtnView = null;
    gatherBtnView.setOnClickListener(null);
    gatherBtnView = null;
    signinBtnView.setOnClickListener(null);
    signinBtnView = null;
    preciseComputeBtnView.setOnClickListener(null);
    preciseComputeBtnView = null;
    transNoBtnView.setOnClickListener(null);
    transNoBtnView = null;
    isEnableStockInBtnView.setOnClickListener(null);
    isEnableStockInBtnView = null;
    callPhoneLayoutView.setOnClickListener(null);
    callPhoneLayoutView = null;
  }
}
