/*
 * Binds the withdrawal screen's views: the constructor looks up each required view in source by
 * id, casts it and assigns it to the fragment's field, and routes clicks on four of them through
 * debouncing listeners to onViewClicked. Those four views are kept so unbind can detach their
 * listeners. unbind then nulls every field and may run only once.
 */
package com.bramerix.steward.ui.menuLeft.myEarnings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerix.steward.R;

public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also marks the bindings as cleared.
   */
  private WithdrawFragment target;

  /**
   * Held only so unbind can remove these click listeners.
   */
  private View backBtnView;
  private View nextBtnView;
  private View allWithdrawView;
  private View bankCardTxtView;

  @UiThread
  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.withdrawCount = Utils.findRequiredViewAsType(source, R.id.withdraw_count, "field 'withdrawCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_withdraw, "field 'allWithdraw' and method 'onViewClicked'");
    target.allWithdraw = Utils.castView(view, R.id.all_withdraw, "field 'allWithdraw'", TextView.class);
    allWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.bank_card_txt, "field 'bankCardTxt' and method 'onViewClicked'");
    target.bankCardTxt = Utils.castView(view, R.id.bank_card_txt, "field 'bankCardTxt'", TextView.class);
    bankCardTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.minExtractMoneyTv = Utils.findRequiredViewAsType(source, R.id.minExtract_money_tv, "field 'minExtractMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.nextBtn = null;
    target.withdrawCount = null;
    target.allWithdraw = null;
    target.view = null;
    target.bankCardTxt = null;
    target.minExtractMoneyTv = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    allWithdrawView.setOnClickListener(null);
    allWithdrawView = null;
    bankCardTxtView.setOnClickListener(null);
    bankCardTxtView = null;
  }
}
