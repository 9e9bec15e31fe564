/*
 * Connects a CreateOrderFragment to the views of its layout using ButterKnife. The constructor
 * looks up each required view by resource id, casts it and stores it in a field of the fragment.
 * Six of those views also get a debouncing click listener that forwards clicks to the fragment's
 * onViewClicked. These six are kept in this object's own fields so that unbind can later detach
 * their listeners. Binding happens once per layout, and unbind releases the fragment's view
 * references; a second unbind throws.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerix.steward.R;

/**
 * The owner keeps this object as an Unbinder and calls unbind when the fragment's views are torn
 * down.
 */
public class CreateOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that the bindings have already been
   * cleared.
   */
  private CreateOrderFragment target;

  /**
   * Only the clickable views are retained here, because unbind must clear their listeners;
   * non-clickable views only need the fragment's field nulled.
   */
  private View backBtnView;
  private View titleView;
  private View checkBalanceLayoutView;
  private View gatheringBtnView;
  private View receiptBtnView;
  private View commitBtnView;

  /**
   * source must contain every listed id. A lookup fails with an exception if any id is absent, and
   * the description string names the field and method in that message.
   */
  @UiThread
  public CreateOrderFragment_ViewBinding(final CreateOrderFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into the matching ...View field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    // castView fails with a message naming the field if the found view is not an ImageView, so the
    // layout and field types must agree.
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops a click that follows too quickly after an accepted one, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method with the clicked view, so onViewClicked has to
        // branch on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call for views that get no listener.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.business = Utils.findRequiredViewAsType(source, R.id.business, "field 'business'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.carriage = Utils.findRequiredViewAsType(source, R.id.carriage, "field 'carriage'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.check_balance_layout, "field 'checkBalanceLayout' and method 'onViewClicked'");
    target.checkBalanceLayout = Utils.castView(view, R.id.check_balance_layout, "field 'checkBalanceLayout'", LinearLayout.class);
    checkBalanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.payStateHite = Utils.findRequiredViewAsType(source, R.id.pay_state_hite, "field 'payStateHite'", TextView.class);
    target.payState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'payState'", TextView.class);
    target.PaymentPrice = Utils.findRequiredViewAsType(source, R.id.PaymentPrice, "field 'PaymentPrice'", TextView.class);
    target.userRemark = Utils.findRequiredViewAsType(source, R.id.userRemark, "field 'userRemark'", EditText.class);
    target.carriageMsg = Utils.findRequiredViewAsType(source, R.id.carriage_msg, "field 'carriageMsg'", TextView.class);
    target.clothCnt = Utils.findRequiredViewAsType(source, R.id.clothCnt, "field 'clothCnt'", TextView.class);
    target.transNo = Utils.findRequiredViewAsType(source, R.id.trans_no, "field 'transNo'", TextView.class);
    target.payRecyclerView = Utils.findRequiredViewAsType(source, R.id.pay_recycler_view, "field 'payRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.gathering_btn, "field 'gatheringBtn' and method 'onViewClicked'");
    target.gatheringBtn = Utils.castView(view, R.id.gathering_btn, "field 'gatheringBtn'", Button.class);
    gatheringBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessLayout = Utils.findRequiredViewAsType(source, R.id.business_layout, "field 'businessLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onViewClicked'");
    target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
    receiptBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", Button.class);
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commitLayout = Utils.findRequiredViewAsType(source, R.id.commit_layout, "field 'commitLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateOrderFragment target = this.target;
    // A second unbind fails here instead of running setOnClickListener on fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the bindings count as released from this point on.
    this.target = null;

    // Nulling these fields means the fragment no longer holds the old views, so they can be freed
    // while the fragment instance itself lives on.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.orderNo = null;
    target.business = null;
    target.recyclerView = null;
    target.orderPrice = null;
    target.carriage = null;
    target.checkBox = null;
    target.checkBalanceLayout = null;
    target.payStateHite = null;
    target.payState = null;
    target.PaymentPrice = null;
    target.userRemark = null;
    target.carriageMsg = null;
    target.clothCnt = null;
    target.transNo = null;
    target.payRecyclerView = null;
    target.gatheringBtn = null;
    target.businessLayout = null;
    target.receiptBtn = null;
    target.namePhone = null;
    target.commitBtn = null;
    target.commitLayout = null;

    // Each anonymous listener captured target, so removing it stops the old views from keeping a
    // reference to the fragment.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    checkBalanceLayoutView.setOnClickListener(null);
    checkBalanceLayoutView = null;
    gatheringBtnView.setOnClickListener(null);
    gatheringBtnView = null;
    receiptBtnView.setOnClickListener(null);
    receiptBtnView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
