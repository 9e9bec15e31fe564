/*
 * Connects BuildVipFragment's fields to the views in its inflated layout and routes clicks on six
 * of those views to onViewClicked. The constructor looks up each view by id, and the lookup fails
 * if a required view is missing or has the wrong type. It keeps the clickable views in fields so
 * that unbind can detach their listeners later. unbind clears the target's view fields and those
 * listeners, and it may run only once.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramerix.steward.R;

public class BuildVipFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target marks the binding as already released.
   */
  private BuildVipFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View view2131755182;

  private View view2131755408;

  private View view2131755402;

  private View view2131755595;

  private View view2131755405;

  private View view2131755596;

  /**
   * Runs on the UI thread with the inflated root view; each description string is used in the
   * error if its view is missing.
   */
  @UiThread
  public BuildVipFragment_ViewBinding(final BuildVipFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131755182 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, then forwards the click to
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are only looked up and cast to their field type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'onViewClicked'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", TextView.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.district, "field 'district' and method 'onViewClicked'");
    target.district = Utils.castView(view, R.id.district, "field 'district'", TextView.class);
    view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftPhone = Utils.findRequiredViewAsType(source, R.id.left_phone, "field 'leftPhone'", TextView.class);
    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    target.leftDistrict = Utils.findRequiredViewAsType(source, R.id.left_district, "field 'leftDistrict'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_level, "field 'cardLevel' and method 'onViewClicked'");
    target.cardLevel = Utils.castView(view, R.id.card_level, "field 'cardLevel'", TextView.class);
    view2131755595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailDistrict = Utils.findRequiredViewAsType(source, R.id.detail_district, "field 'detailDistrict'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailDistrictLeft = Utils.findRequiredViewAsType(source, R.id.detail_district_left, "field 'detailDistrictLeft'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.location_image, "field 'locationImage' and method 'onViewClicked'");
    target.locationImage = Utils.castView(view, R.id.location_image, "field 'locationImage'", ImageView.class);
    view2131755596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leftCardNumber = Utils.findRequiredViewAsType(source, R.id.left_cardNumber, "field 'leftCardNumber'", TextView.class);
    target.boy = Utils.findRequiredViewAsType(source, R.id.boy, "field 'boy'", RadioButton.class);
    target.gail = Utils.findRequiredViewAsType(source, R.id.gail, "field 'gail'", RadioButton.class);
  }

  /**
   * Called through the Unbinder in onDestroyView; target is set to null first, so a second call
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuildVipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the destroyed view hierarchy be released while the fragment
    // instance lives on.
    target.backBtn = null;
    target.title = null;
    target.titleLayout = null;
    target.phone = null;
    target.name = null;
    target.birthday = null;
    target.district = null;
    target.leftPhone = null;
    target.leftName = null;
    target.leftDistrict = null;
    target.cardLevel = null;
    target.detailDistrict = null;
    target.saveBtn = null;
    target.detailDistrictLeft = null;
    target.cardNumber = null;
    target.locationImage = null;
    target.leftCardNumber = null;
    target.boy = null;
    target.gail = null;

    // Removing the listeners drops their references to the fragment.
    view2131755182.setOnClickListener(null);
    view2131755182 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755402.setOnClickListener(null);
    view2131755402 = null;
    view2131755595.setOnClickListener(null);
    view2131755595 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
    view2131755596.setOnClickListener(null);
    view2131755596 = null;
  }
}
