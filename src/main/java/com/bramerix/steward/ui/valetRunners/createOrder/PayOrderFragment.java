/*
 * Shows a payment screen for an order passed in as arguments. It lets the operator apply the order
 * user's balance, a UPay card or a coupon, then either confirms payment directly or hands the
 * remaining amount to gatheringFragment. Each time the fragment becomes visible, until the first
 * response arrives, it asks OrderInfoPesenter for the user's balance; useBalanceData stores it and
 * runs OrderInfoSucceed, which fills the views and picks a default payment mode. Taps on the
 * balance or card option, the checkbox and the coupon result recompute the amount through
 * reckonShouldPice or uPayShouldPice. Both write useBalance, useUPay and shouldPrice onto the
 * shared mOrderInfoBean, and unlockOrderData reads those values back when confirming.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bramerix.steward.R;
import com.bramerix.steward.base.MvpFragment;
import com.bramerix.steward.bean.BalanceBean;
import com.bramerix.steward.bean.OrderInfoBean;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.eventbus.PayEvent;
import com.bramerix.steward.pesenter.valetRunners.OrderInfoPesenter;
import com.bramerix.steward.ui.valetRunners.gathering.gatheringFragment;
import com.bramerix.steward.ui.valetRunners.storage.StorageListFragment;
import com.bramerix.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.L;
import com.bramerix.steward.util.SpanUtils;
import com.bramerix.steward.view.valetRunners.OrderInfoView;
import com.bramerix.steward.widget.ZProgressHUD;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 支付页面
 */
public class PayOrderFragment extends MvpFragment<OrderInfoPesenter> implements
        OrderInfoView, DialogInterface.OnDismissListener {

    @BindView(R.id.look_detail)
    TextView lookDetail;

    @BindView(R.id.line)
    View line;

    /**
     * These keys are used twice: for the order id and bean given to newInstance, and for the
     * coupon amount and id read back from the coupon picker's result in onFragmentResult.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.payablePrice)
    TextView payablePrice;
    @BindView(R.id.carriage)
    TextView carriage;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.pay_image)
    ImageView payImage;

    @BindView(R.id.pay_image_two)
    ImageView payImageTwo;
    @BindView(R.id.check_balance_layout)
    LinearLayout checkBalanceLayout;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.storge_go_btn)
    Button gatheringBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.balance_pay)
    TextView balancePay;

    @BindView(R.id.balance_two)
    TextView balanceTwo;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.should_price)
    TextView shouldPrice;

    @BindView(R.id.couponAmt)
    TextView couponAmt;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.coupons_layout)
    LinearLayout couponsLayout;

    @BindView(R.id.pay_state)
    TextView payState;

    @BindView(R.id.balance_usable_tv)
    TextView balanceUsableTv;
    @BindView(R.id.upay_tv_balance)
    TextView upayTvBalance;
    @BindView(R.id.upay_card_tv)
    TextView upayCardTv;

    @BindView(R.id.balance_usable_layout)
    FrameLayout balanceUsableLayout;
    @BindView(R.id.upay_layout)
    FrameLayout upayLayout;

    /**
     * Stays null until confirmPaySucceed shows the success dialog; onEvent treats null as a sign
     * that this fragment did not show its own dialog.
     */
    private ZProgressHUD progressDialog;
    private String mParam1;
    private String mParam2;
    /**
     * Order id from the arguments; initView copies it onto mOrderInfoBean, and it is also passed
     * to the detail and coupon screens.
     */
    private String orderId;
    /**
     * Shared, mutable order state: the calculation methods write useBalance, useUPay,
     * enableBalance and shouldPrice onto it, and unlockOrderData reads them back.
     */
    private OrderInfoBean mOrderInfoBean;

    private OrderInfoBean.UPayCardBean uPayCard;    // 优付卡
    private String couponId;     // 用户优惠券id

    /**
     * Set by useBalanceData so that onSupportVisible stops requesting the balance once a response
     * has arrived.
     */
    private boolean loadFinish = false;

    /**
     * Stores the order id and parcelable bean as arguments so they are kept with the fragment's
     * state; onCreate reads them back.
     */
    public static PayOrderFragment newInstance(String param1, OrderInfoBean bean) {
        PayOrderFragment fragment = new PayOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, bean);
        fragment.setArguments(args);
        return fragment;
    }

    public PayOrderFragment() {
        // Required empty public constructor
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences mOrderInfoBean, so the fragment needs the arguments set by
        // newInstance.
        if (getArguments() != null) {
            orderId = getArguments().getString(ARG_PARAM1);
            mOrderInfoBean = getArguments().getParcelable(ARG_PARAM2);
        }
    }

    Unbinder unbinder;

    @Override
    protected OrderInfoPesenter createPresenter() {
        return new OrderInfoPesenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gathering, container, false);
        // Butter Knife binds every @BindView field here, including those declared further down the
        // class; the Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after binding, because initView and initListener both touch bound views.
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        // The id is copied onto the bean because unlockOrder, confirmPay and confirmPaySucceed
        // read it from the bean rather than from orderId.
        mOrderInfoBean.setOrderId(orderId);
        gatheringBtn.setText("收款");
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));

        title.setText("收款");

        payState.setText(new SpanUtils()
                .append("订单状态  ")
                .append("未付款")
                .setForegroundColor(getColors(R.color.red))
                .create());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //获取用户余额
        if (!loadFinish)
            mvpPresenter.userExtbalance(mOrderInfoBean.getUserId());
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The listener fires on programmatic setChecked calls too, such as those from
        // OrderInfoSucceed and from a click on the balance row.
        checkBox.setOnCheckedChangeListener(mOnCheckedListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the fragment instance and its bean outlive the view.
        unbinder.unbind();
    }

    /**
     * Request code that lets onFragmentResult recognise the result coming back from
     * CouponFragment.
     */
    private static final int REQUEST_PAY_COUPON = 1520;  // 优惠券

    @OnClick({R.id.back_btn, R.id.check_balance_layout, R.id.look_detail,
            R.id.coupons_layout, R.id.balance_usable_layout,
            R.id.upay_layout, R.id.storge_go_btn
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.look_detail:
                start(OrderdetailFragment.createBuilder().orderId(orderId).build());
                break;

            case R.id.check_balance_layout:
                // The branch below toggles the checkbox; the check-change callback it triggers,
                // not this click, recalculates the amount.
                if (CheckUtils.isNull(mOrderInfoBean))
                    return;

                if (!checkBox.isChecked()) {
                    checkBox.setChecked(true);
                } else {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    }
                }
                break;

            case R.id.coupons_layout:
                // Passes the current coupon id along; the chosen amount and id come back through
                // onFragmentResult under REQUEST_PAY_COUPON.
                startForResult(CouponFragment.newInstance(orderId, couponId), REQUEST_PAY_COUPON);
                break;
            case R.id.balance_usable_layout:
                setLeftBackStyle();
                break;
            case R.id.upay_layout:
                setRightBackStyle();
                break;
            case R.id.storge_go_btn:
                if (CheckUtils.isNull(mOrderInfoBean))
                    return;

                // A shouldPrice of 0 means balance, card and coupon together cover the payable
                // amount, so the order is unlocked and then confirmed in unlockOrderData;
                // otherwise gatheringFragment gets the bean carrying the chosen split.
                if (mOrderInfoBean.getShouldPrice() == 0)
                    mvpPresenter.unlockOrder(mOrderInfoBean.getOrderId());
                else
                    start(gatheringFragment.newInstance(mOrderInfoBean, ""));
                break;
        }
    }

    /**
     * 右边点击事件
     */
    void setRightBackStyle() {
        // 判断右边是否已经选中，如果选中则取消
        if (payImageTwo.getVisibility() == View.VISIBLE) {
            // Deselecting the card falls back to reckonShouldPice, which recalculates without the
            // card.
            payImageTwo.setVisibility(View.GONE);
            upayLayout.setBackgroundColor(getColors(R.color.white));
            reckonShouldPice();

        } else {
            if (payImage.getVisibility() == View.VISIBLE) {  // 左边如果选中，则取消
                payImage.setVisibility(View.GONE);
                balanceUsableLayout.setBackgroundColor(getColors(R.color.white));
            }
            // Selecting the card makes the two options mutually exclusive: the balance marker is
            // cleared first, so only the card calculation applies.
            upayLayout.setBackgroundResource(R.drawable.shape_payorder_blue);
            payImageTwo.setVisibility(View.VISIBLE);
            uPayShouldPice();   // 计算应付
        }
    }

    /**
     * 左边点击事件
     */
    void setLeftBackStyle() {
        // Tapping the balance option while it is already selected deselects it and recomputes
        // without the balance.
        if (payImage.getVisibility() == View.VISIBLE) {
            payImage.setVisibility(View.GONE);
            balanceUsableLayout.setBackgroundColor(getColors(R.color.white));
            reckonShouldPice();

        } else {
            balanceUsableLayout.setBackgroundResource(R.drawable.shape_payorder_blue);
            // payImage must become visible before reckonShouldPice runs, because that visibility
            // is what makes it deduct the balance.
            payImage.setVisibility(View.VISIBLE);
            reckonShouldPice();

            // 判断对面是否为选中，如果选中，就取消
            if (payImageTwo.getVisibility() == View.VISIBLE) {
                // Clearing the card marker afterwards is enough, since reckonShouldPice has
                // already set useUPay to false when a card exists.
                payImageTwo.setVisibility(View.GONE);
                upayLayout.setBackgroundColor(getColors(R.color.white));
            }
        }
    }

    // 确认支付成功
    @Override
    public void confirmPaySucceed() {
        // With the details-after-payment flag set, the stack is popped to an existing
        // OrderdetailFragment, or to StorageListFragment if there is none, and a new detail screen
        // is started; isPopToHome is true only when no detail screen was on the stack.
        if (mOrderInfoBean != null && mOrderInfoBean.isPayFinisEnterOrderDetails()) {
            OrderdetailFragment orderdetailFragment = findFragment(OrderdetailFragment.class);

            // 判断是否跳转from  是否需要创建另一个重新到订单详情
            if (orderdetailFragment == null)
                popTo(StorageListFragment.class, true, () -> start(OrderdetailFragment.createBuilder()
                        .orderId(mOrderInfoBean.getOrderId())
                        .isPopToHome(true)
                        .build()));
            else
                popTo(OrderdetailFragment.class, true, () -> start(OrderdetailFragment.createBuilder()
                        .orderId(mOrderInfoBean.getOrderId())
                        .isPopToHome(false)
                        .build()));
        } else {
            // Setting progressDialog here is what stops onEvent from finishing this fragment a
            // second time when the dialog's own dismissal posts PAY_FINISG.
            progressDialog = ZProgressHUD.getInstance(_mActivity);
            progressDialog.setOnDismissListener(this);
            progressDialog.showWithSuccess("支付成功");
            // Dismisses after 1000 ms and finishes only if the fragment is still added; onDestroy
            // removes this callback if the fragment goes away first.
            mHandler.postDelayed(() -> {
                progressDialog.dismiss();
                if (isAdded())
                    finish();
            }, 1000);
            payState.setText("已付款");
        }
    }

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private Handler mHandler = new Handler();  // 获取一个Handler对象
    private boolean isExistsCpnRel = false;   // 没有优惠券id时为true

    // 获取订单信息
    @Override
    public void OrderInfoSucceed(OrderInfoBean bean) {
        // Runs on the argument bean after the balance arrives; totalBalance must already be set,
        // because the balance row and the default mode depend on it.
        this.mOrderInfoBean = bean;

        namePhone.setText(CheckUtils.isEmptyString(bean.getName()) + "  " + CheckUtils.isEmptyString(bean.getPhone()));
        orderNo.setText(CheckUtils.isEmptyString(bean.getOrderNo()));
        orderPrice.setText("￥" + bean.getOrderPrice());
        carriage.setText("￥" + CheckUtils.isEmptyNumber(bean.getCarriage()));
        payablePrice.setText("￥" + CheckUtils.isEmptyNumber(bean.getPayablePrice()));

        // 优惠券id为空时为true
        isExistsCpnRel = CheckUtils.isEmpty(bean.getCpnRelId());
        // couponId starts as the order's own coupon relation id and is replaced by the coupon
        // picker's result.
        couponId = bean.getCpnRelId();

        // 优付卡
        uPayCard = bean.getUPayCard();
        balanceUsableTv.setText("余额￥" + CheckUtils.isEmptyNumber(totalBalance));

        // 没有余额的判断
        if (totalBalance == 0) {
            // A zero balance disables all three balance controls, and a disabled checkbox makes
            // the check listener skip recalculation.
            balanceUsableLayout.setEnabled(false);
            checkBalanceLayout.setEnabled(false);
            checkBox.setEnabled(false);
            checkBox.setButtonDrawable(R.drawable.pay_check_endle);
        }
        // The card row is enabled only for a non-zero card balance, a non-zero pay ratio and the
        // card's enable flag; without a card it is disabled, which then steers the default choice
        // below.
        if (!CheckUtils.isNull(uPayCard)) {
            payRatio.setText("(支付比例 " + uPayCard.getPayRatio() + "%)");
            upayTvBalance.setText("余额￥" + CheckUtils.isEmptyNumber(uPayCard.getBalance()));
            upayLayout.setEnabled(uPayCard.getBalance() != 0 && uPayCard.getPayRatio() != 0 && uPayCard.getIsEnable());
        } else {
            upayLayout.setEnabled(false);
        }

        if (!CheckUtils.isNull(uPayCard)) {  // 不能同时使用
            // With a card, the balance checkbox row is hidden and the left/right pair becomes the
            // way to choose a payment source.
            line.setVisibility(View.GONE);
            selectPayMode.setVisibility(View.VISIBLE);
            payTypeLayout.setVisibility(View.VISIBLE);
            checkBalanceLayout.setVisibility(View.GONE);
        } else {
            selectPayMode.setVisibility(View.GONE);
            payTypeLayout.setVisibility(View.GONE);
        }

        // 有余额时默认使用余额，没有余额且优付卡可用时默认选中优付卡
        if (totalBalance != 0 && !CheckUtils.isNull(uPayCard))
            setLeftBackStyle();
        else if (totalBalance != 0 && CheckUtils.isNull(uPayCard))
            checkBox.setChecked(true);
        else if (totalBalance == 0 && upayLayout.isEnabled())
            setRightBackStyle();
        else if (totalBalance == 0 && !upayLayout.isEnabled())
            reckonShouldPice();

        Gson gson = new Gson();
        if (!CheckUtils.isEmpty(bean.getBusiness())) {

            // business holds a JSON array parsed into StringBean items whose names are joined with
            // slashes; for example, names A, B and C give A/B/C.
            List<StringBean> typeName = gson.fromJson(bean.getBusiness(), new TypeToken<List<StringBean>>() {
            }.getType());

            StringBuffer typeNameStr = new StringBuffer();
            for (int i = 0; i < typeName.size(); i++) {
                if (i != typeName.size() - 1)
                    typeNameStr.append(typeName.get(i).getName() + "/");
                else
                    typeNameStr.append(typeName.get(i).getName());

            }

            business.setText(typeNameStr.toString());

        }
    }

    /**
     * 使用优付卡计算
     */
    private void uPayShouldPice() {
        // Expects uPayCard to be non-null, because its ratio and balance are read without a check;
        // selecting the card also zeroes balance use on the bean.
        int couponsPice = mOrderInfoBean.getCouponAmt();
        mOrderInfoBean.setUseUPay(true);
        mOrderInfoBean.setUseBalance(0);
        mOrderInfoBean.setEnableBalance(false);

        // 优付卡不使用优惠券
        if (!CheckUtils.isNull(uPayCard) && !uPayCard.getUseCoupon())
            couponsPice = 0;

        // 设置优惠价
        setCouponAmt(couponsPice);


        // 支付金额
        int price = mOrderInfoBean.getPayablePrice() - couponsPice;
        int amountPay = 0;

        // Example: payable 1000, no coupon, ratio 30 and card balance 200 give a deduction of
        // 30*1000/100 = 300, which exceeds 200, so the card pays 200 and 800 remains; with a card
        // balance of 500, the card pays 300 and 700 remains. Integer division rounds the deduction
        // down.
        if (price > 0) {
            // 按支付比例计算优付卡抵扣金额
            int shouldPayPice = uPayCard.getPayRatio() * price / 100;

            // 抵扣金额是否大于优付卡余额
            if (shouldPayPice - uPayCard.getBalance() > 0) {
                // When the deduction is capped, the card pays its whole balance and the rest of
                // price becomes the amount still to pay.
                amountPay = price - uPayCard.getBalance();
                mOrderInfoBean.setShouldPrice(amountPay);
                shouldPayPice = uPayCard.getBalance();
            } else {
                int rest = price - shouldPayPice;
                if (rest > 0)
                    amountPay = rest;
            }
            balanceTwo.setText("抵扣" + CheckUtils.isEmptyNumber(shouldPayPice));
        }
        // A coupon that covers the whole payable price leaves amountPay at 0.
        mOrderInfoBean.setShouldPrice(amountPay);

        // Clears the balance deduction label, since the balance and the card are not combined.
        balancePay.setText("");
        shouldPrice.setText("￥" + CheckUtils.isEmptyNumber(amountPay));
    }

    /**
     * 设置优惠卷显示的状态
     */
    private void setCouponAmt(int cpnAmt) {
        // Re-enabled on every call, so a disable from an earlier card calculation is undone after
        // switching back to the balance.
        couponsLayout.setEnabled(true);

        // A non-zero amount is shown in pink at size 15; the zero case picks one of three grey
        // texts at size 14.
        if (cpnAmt != 0) {
            couponAmt.setText("-" + CheckUtils.isEmptyNumber(cpnAmt));
            couponAmt.setTextColor(getColors(R.color.pink_pice));
            couponAmt.setTextSize(15);
        } else {
            couponAmt.setTextColor(getColors(R.color.glay));
            // 优付卡存在并且不能使用优惠券，并且现在选中的是优付卡，选择抵用
            if (!CheckUtils.isNull(uPayCard) && !uPayCard.getUseCoupon() && mOrderInfoBean.isUseUPay()) {
                couponsLayout.setEnabled(false);
                couponAmt.setText("不能与优付卡同时使用");
                couponAmt.setTextSize(14);
            } else {
                // isExistsCpnRel is true when the order has no coupon relation id, which selects
                // the no-coupon text instead of a blank.
                if (isExistsCpnRel) {
                    couponAmt.setTextSize(14);
                    couponAmt.setText("无可用");
                } else {
                    couponAmt.setTextSize(14);
                    couponAmt.setText("");
                }
            }
        }
    }

    /**
     * 当使用余额时,计算实际已经抵扣了多少
     */
    private void reckonShouldPice() {

        // Clears the card flag, so confirmPay is not told to use the card once this calculation
        // applies.
        if (!CheckUtils.isNull(uPayCard))
            mOrderInfoBean.setUseUPay(false);

        // 优惠卷默认显示
        setCouponAmt(mOrderInfoBean.getCouponAmt());

        // The balance applies if either marker is on: the checkbox when there is no card, or
        // payImage when the left/right pair is shown.
        if (checkBox.isChecked() || payImage.getVisibility() == View.VISIBLE) {
            // 应付金额 - 优惠金额
            int useAmout = Math.max(0, mOrderInfoBean.getPayablePrice() - mOrderInfoBean.getCouponAmt());
            // 余额不足时使用订单中的余额
            if (totalBalance - useAmout < 0)
                useAmout = mOrderInfoBean.getBalance();

            // Example: payable 1000, coupon 100 and total balance 2000 give useAmout 900 and
            // shouldPrice 0; with a total balance of 500, the bean's own balance field replaces
            // 900, and shouldPrice becomes 900 minus that value, floored at 0.
            mOrderInfoBean.setUseBalance(useAmout);
            mOrderInfoBean.setEnableBalance(true);
            int shouldPrice = mOrderInfoBean.getPayablePrice() - useAmout - mOrderInfoBean.getCouponAmt();
            mOrderInfoBean.setShouldPrice(Math.max(0, shouldPrice));

            this.shouldPrice.setText("￥" + CheckUtils.isEmptyNumber(mOrderInfoBean.getShouldPrice()));
            balancePay.setText(useAmout > 0 ? "抵扣" + CheckUtils.isEmptyNumber(useAmout) : "");
            balanceTwo.setText("");

            // The balance row shows the deduction in pink here, and in the other branch the full
            // balance in grey.
            balance.setText(useAmout > 0 ? "-" + CheckUtils.isEmptyNumber(useAmout) : "");
            balance.setTextColor(getColors(R.color.pink_pice));

        } else {
            balancePay.setText("");
            balanceTwo.setText("");
            // With no source selected the bean records no balance use, so confirmPay receives 0.
            mOrderInfoBean.setUseBalance(0);
            mOrderInfoBean.setEnableBalance(false);
            // A coupon larger than the payable price leaves 0 to pay, on the bean and on screen.
            int shouldPrice = mOrderInfoBean.getPayablePrice() - mOrderInfoBean.getCouponAmt();
            mOrderInfoBean.setShouldPrice(Math.max(0, shouldPrice));
            if (shouldPrice >= 0)
                this.shouldPrice.setText("￥" + CheckUtils.isEmptyNumber(shouldPrice));
            else
                this.shouldPrice.setText("￥0.00");

            balance.setText("余额￥" + CheckUtils.isEmptyNumber(totalBalance));
            balance.setTextColor(getColors(R.color.glay));
        }
    }

    //显示余额
    @Override
    public void useBalanceData(BalanceBean data) {
        // loadFinish is set before OrderInfoSucceed so that later onSupportVisible calls skip the
        // request; the bean passed on is the one from the arguments.
        loadFinish = true;
        totalBalance = data.getBalance();
        OrderInfoSucceed(mOrderInfoBean);
    }

    // 订单解锁后确认支付
    @Override
    public void unlockOrderData() {
        // Sends the split from the most recent reckonShouldPice or uPayShouldPice call, read back
        // from the shared bean.
        mvpPresenter.confirmPay(mOrderInfoBean.getOrderId(), mOrderInfoBean.getUseBalance(), mOrderInfoBean.isUseUPay(), mOrderInfoBean.getCpnRelId());
    }

    // 用户余额
    private int totalBalance;

    /**
     * 监听支付成功
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Fires when the success dialog from confirmPaySucceed is dismissed, broadcasting
        // PAY_FINISG with the paid bean.
        PayEvent.postHasData(PayEvent.Message.PAY_FINISG, mOrderInfoBean);
    }

    //监听状态
    @Subscribe
    public void onEvent(PayEvent event) {
        // PAY_FINISG finishes this fragment only while progressDialog is null, that is, when this
        // fragment never showed its own success dialog; after its own dialog, the delayed runnable
        // finishes it instead.
        switch (event.getMessage()) {

            case PAY_FINISG:
                if (progressDialog == null) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bound in onCreateView with the other views even though it is declared here; OrderInfoSucceed
     * fills it with the card's pay ratio.
     */
    @BindView(R.id.payRatio)
    TextView payRatio;

    @BindView(R.id.enabled_checkBox)
    AppCompatCheckBox enabledCheckBox;

    @BindView(R.id.select_pay_mode)
    TextView selectPayMode;

    @BindView(R.id.pay_type_layout)
    LinearLayout payTypeLayout;

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave the coupon and the amounts unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_PAY_COUPON:
                    if (mOrderInfoBean == null)
                        return;
                    // The picker returns the amount as an int under ARG_PARAM1 and the id as a
                    // string under ARG_PARAM2, the same keys used for the fragment arguments.
                    mOrderInfoBean.setCouponAmt(data.getInt(ARG_PARAM1));
                    couponId = data.getString(ARG_PARAM2);
                    mOrderInfoBean.setCpnRelId(couponId);

                    L.i("couponId=" + couponId);

                    // 判断使用优付卡还是余额
                    if (payImageTwo.getVisibility() == View.VISIBLE) {
                        // payImageTwo being visible means the card is selected, so the card path
                        // recomputes; otherwise the balance path does.
                        uPayShouldPice();
                    } else
                        reckonShouldPice();
                    break;
            }
        }
    }

    CompoundButton.OnCheckedChangeListener mOnCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // 数据为空直接返回
            if (CheckUtils.isNull(mOrderInfoBean))
                return;

            // Reacts only to checkBox and only while it is enabled, so a zero balance never
            // triggers a balance calculation from here.
            if (checkBox == buttonView)
                if (checkBox.isEnabled())
                    reckonShouldPice();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending success-dialog callback so it cannot dismiss the dialog or finish the
        // fragment after destruction.
        mHandler.removeCallbacksAndMessages(null);//从消息队列中移除所有的消息以及回调
    }

}
