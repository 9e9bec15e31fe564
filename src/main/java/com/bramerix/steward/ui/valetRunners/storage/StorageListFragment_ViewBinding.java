/*
 * Binds the views of a storage list layout to fields of StorageListFragment and sends clicks on
 * nine of those views to its single onViewClicked(View) handler. The constructor looks up each
 * view in the inflated source by resource id and casts it to the field's declared type. For
 * clickable views it also keeps the view in a viewSource field so the listener can be detached
 * later. unbind() reverses all of this; it may run only once, and afterwards every bound field on
 * the fragment is null.
 */
package com.bramerix.steward.ui.valetRunners.storage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerix.steward.R;
import com.bramerix.steward.widget.MyLRecyclerView;
import com.bramerix.steward.widget.StateButton;

public class StorageListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind() sets this to null, and a second unbind() call
   * detects that null.
   */
  private StorageListFragment target;

  /**
   * The nine viewSource fields hold the clickable views in this order: receipt, left bar, add,
   * payment price, complete storage, change price, gathering, enter pocket and back. They are kept
   * only so unbind() can remove each click listener.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  private View viewSource7;

  private View viewSource8;

  /**
   * Runs on the UI thread. Each lookup throws IllegalStateException naming the field if the id is
   * missing from source or the view has another type. A layout change that drops or retypes any of
   * these ids therefore fails here, instead of leaving a null field to fail later.
   */
  @UiThread
  public StorageListFragment_ViewBinding(final StorageListFragment target, View source) {
    this.target = target;

    View view;
    target.storeName = Utils.findRequiredViewAsType(source, R.id.storeName, "field 'storeName'", TextView.class);
    // A view that is both a field and a click target is fetched once untyped, cast for the field,
    // then given a listener. The quoted description appears in the error message if the lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.receipt_btn, "field 'receiptBtn' and method 'onViewClicked'");
    target.receiptBtn = Utils.castView(view, R.id.receipt_btn, "field 'receiptBtn'", TextView.class);
    viewSource = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not call
    // onViewClicked twice. Every listener here forwards to the same handler, which must tell views
    // apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_bar_btn, "field 'leftBarBtn' and method 'onViewClicked'");
    target.leftBarBtn = Utils.castView(view, R.id.left_bar_btn, "field 'leftBarBtn'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.lrecyclerView = Utils.findRequiredViewAsType(source, R.id.lrecycler_view, "field 'lrecyclerView'", MyLRecyclerView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.paymentPrice, "field 'paymentPrice' and method 'onViewClicked'");
    target.paymentPrice = Utils.castView(view, R.id.paymentPrice, "field 'paymentPrice'", TextView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.annexTotal = Utils.findRequiredViewAsType(source, R.id.annexTotal, "field 'annexTotal'", TextView.class);
    target.takeSendCarriage = Utils.findRequiredViewAsType(source, R.id.take_send_Carriage, "field 'takeSendCarriage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_storage_btn, "field 'completeStorageBtn' and method 'onViewClicked'");
    target.completeStorageBtn = Utils.castView(view, R.id.complete_storage_btn, "field 'completeStorageBtn'", TextView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takeSendCarriageLayout = Utils.findRequiredViewAsType(source, R.id.take_send_Carriage_layout, "field 'takeSendCarriageLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chage_pice_btn, "field 'chagePiceBtn' and method 'onViewClicked'");
    target.chagePiceBtn = Utils.castView(view, R.id.chage_pice_btn, "field 'chagePiceBtn'", StateButton.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gathering_btn, "field 'gatheringBtn' and method 'onViewClicked'");
    target.gatheringBtn = Utils.castView(view, R.id.gathering_btn, "field 'gatheringBtn'", StateButton.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_potpocket_btn, "field 'enterPotpocketBtn' and method 'onViewClicked'");
    target.enterPotpocketBtn = Utils.castView(view, R.id.enter_potpocket_btn, "field 'enterPotpocketBtn'", StateButton.class);
    viewSource7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no matching field on the fragment; only its listener is bound. unbind()
    // detaches that listener but has nothing to null on the target for it.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onViewClicked'");
    viewSource8 = view;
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
    // The target is copied to a local before this.target is cleared, so the fragment's fields can
    // still be nulled. The null check makes a repeated unbind() throw instead of working on a
    // cleared target.
    StorageListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 15 fields drops the fragment's references to the old view hierarchy. Fragment
    // code must not touch these fields after unbind().
    target.storeName = null;
    target.receiptBtn = null;
    target.leftBarBtn = null;
    target.lrecyclerView = null;
    target.line = null;
    target.addBtn = null;
    target.addLayout = null;
    target.paymentPrice = null;
    target.annexTotal = null;
    target.takeSendCarriage = null;
    target.completeStorageBtn = null;
    target.takeSendCarriageLayout = null;
    target.chagePiceBtn = null;
    target.gatheringBtn = null;
    target.enterPotpocketBtn = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. The view itself is then released from this binding.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
    viewSource7.setOnClickListener(null);
    viewSource7 = null;
    viewSource8.setOnClickListener(null);
    viewSource8 = null;
  }
}
