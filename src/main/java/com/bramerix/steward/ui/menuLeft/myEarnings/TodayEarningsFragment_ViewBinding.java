/*
 * Connects the fragment's view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id, checks its type and stores it in the fragment. The seven
 * clickable views also get a debouncing listener that forwards to onViewClicked, and each is kept
 * in a field of its own. unbind reverses all of this, nulling the fragment's fields and detaching
 * the listeners, and it can run only once per binding.
 */
package com.bramerix.steward.ui.menuLeft.myEarnings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class TodayEarningsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TodayEarningsFragment target;

  /**
   * These seven fields keep the clickable views so unbind can remove their listeners after the
   * fragment's own fields are cleared.
   */
  private View view2131755182;

  private View view2131755608;

  private View view2131755611;

  private View view2131755614;

  private View view2131755617;

  private View view2131755618;

  private View view2131755619;

  @UiThread
  public TodayEarningsFragment_ViewBinding(final TodayEarningsFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the untyped view is also needed for
    // the listener and for the field that unbind uses.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131755182 = view;
    // The debouncing listener drops further clicks until the main thread runs its re-enable step,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout' and method 'onViewClicked'");
    target.tabLayout = Utils.castView(view, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    view2131755608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_layout1, "field 'tabLayout1' and method 'onViewClicked'");
    target.tabLayout1 = Utils.castView(view, R.id.tab_layout1, "field 'tabLayout1'", LinearLayout.class);
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_layout2, "field 'tabLayout2' and method 'onViewClicked'");
    target.tabLayout2 = Utils.castView(view, R.id.tab_layout2, "field 'tabLayout2'", LinearLayout.class);
    view2131755614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment's initView gathers these six count and label views into arrays, and switchState
    // recolors them.
    target.tabCount = Utils.findRequiredViewAsType(source, R.id.tab_count, "field 'tabCount'", TextView.class);
    target.tabMsg = Utils.findRequiredViewAsType(source, R.id.tab_msg, "field 'tabMsg'", TextView.class);
    target.tabCount1 = Utils.findRequiredViewAsType(source, R.id.tab_count1, "field 'tabCount1'", TextView.class);
    target.tabMsg1 = Utils.findRequiredViewAsType(source, R.id.tab_msg1, "field 'tabMsg1'", TextView.class);
    target.tabCount2 = Utils.findRequiredViewAsType(source, R.id.tab_count2, "field 'tabCount2'", TextView.class);
    target.tabMsg2 = Utils.findRequiredViewAsType(source, R.id.tab_msg2, "field 'tabMsg2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.before_txt, "field 'beforeTxt' and method 'onViewClicked'");
    target.beforeTxt = Utils.castView(view, R.id.before_txt, "field 'beforeTxt'", TextView.class);
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.date_txt, "field 'dateTxt' and method 'onViewClicked'");
    target.dateTxt = Utils.castView(view, R.id.date_txt, "field 'dateTxt'", TextView.class);
    view2131755618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.later_txt, "field 'laterTxt' and method 'onViewClicked'");
    target.laterTxt = Utils.castView(view, R.id.later_txt, "field 'laterTxt'", TextView.class);
    view2131755619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.earningsMsg = Utils.findRequiredViewAsType(source, R.id.earnings_msg, "field 'earningsMsg'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayEarningsFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy;
    // onDestroyView calls this after its super call.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.tabLayout = null;
    target.tabLayout1 = null;
    target.tabLayout2 = null;
    target.tabCount = null;
    target.tabMsg = null;
    target.tabCount1 = null;
    target.tabMsg1 = null;
    target.tabCount2 = null;
    target.tabMsg2 = null;
    target.beforeTxt = null;
    target.dateTxt = null;
    target.laterTxt = null;
    target.earningsMsg = null;
    target.amount = null;
    target.recyclerView = null;

    // Detaching each listener removes the view's reference back to the fragment.
    view2131755182.setOnClickListener(null);
    view2131755182 = null;
    view2131755608.setOnClickListener(null);
    view2131755608 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755614.setOnClickListener(null);
    view2131755614 = null;
    view2131755617.setOnClickListener(null);
    view2131755617 = null;
    view2131755618.setOnClickListener(null);
    view2131755618 = null;
    view2131755619.setOnClickListener(null);
    view2131755619 = null;
  }
}
