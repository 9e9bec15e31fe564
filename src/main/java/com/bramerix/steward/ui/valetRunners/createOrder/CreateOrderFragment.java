/*
 * Drives the screen where a new order is submitted or an existing order is priced or stocked in.
 * One of three factory methods packs the arguments, `onCreate` unpacks them, and
 * `initView`/`fillData` build the item list and total and ask the presenter for the carriage fee.
 * The commit button then branches on its own text and the entry flags: it creates the order, runs
 * a valuation or stock-in, or opens the transport-number dialog. Presenter callbacks and a
 * `PayEvent` after payment update the shared fields (`orderId`, `strcarriage`, `mClototalAmount`,
 * `mOrderInfoBean`) and the visible controls. Commit does nothing but retry the carriage request
 * until `carriageSucceed` has run.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bramerix.steward.R;
import com.bramerix.steward.adapter.ClothingListAdapter;
import com.bramerix.steward.adapter.PayListAdapter;
import com.bramerix.steward.base.MvpFragment;
import com.bramerix.steward.bean.MercCityBean;
import com.bramerix.steward.bean.OrderDetailBean;
import com.bramerix.steward.bean.OrderInfoBean;
import com.bramerix.steward.bean.ReceiptBean;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.bean.TradeOrderBean;
import com.bramerix.steward.dialog.TransNoDialogFragment;
import com.bramerix.steward.eventbus.PayEvent;
import com.bramerix.steward.listener.DialogSubmitListener;
import com.bramerix.steward.pesenter.valetRunners.CreateOrderPesenter;
import com.bramerix.steward.printer.BluetoothPrintHelper;
import com.bramerix.steward.printer.PrintMiuiHelper;
import com.bramerix.steward.ui.main.HomeFragment;
import com.bramerix.steward.ui.main.MainActivity;
import com.bramerix.steward.ui.valetRunners.waitingOrder.OrderdetailFragment;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.DecimalUtil;
import com.bramerix.steward.util.T;
import com.bramerix.steward.view.valetRunners.CreateOrderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateOrderFragment extends MvpFragment<CreateOrderPesenter> implements CreateOrderView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.name_phone)
    TextView namePhone;
    @BindView(R.id.business)
    TextView business;
    Unbinder unbinder;
    @BindView(R.id.clothCnt)
    TextView clothCnt;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.trans_no)
    TextView transNo;
    @BindView(R.id.userRemark)
    EditText userRemark;
    @BindView(R.id.pay_recycler_view)
    RecyclerView payRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.commit_btn)
    Button commitBtn;
    @BindView(R.id.receipt_btn)
    TextView receiptBtn;
    @BindView(R.id.gathering_btn)
    Button gatheringBtn;

    private PayListAdapter mPayListAdapter;
    private ClothingListAdapter mClothingListAdapter;
    @BindView(R.id.pay_state_hite)
    TextView payStateHite;
    @BindView(R.id.checkBox)
    AppCompatCheckBox checkBox;
    @BindView(R.id.carriage_msg)
    TextView carriageMsg;
    @BindView(R.id.carriage)
    TextView carriage;
    @BindView(R.id.PaymentPrice)
    TextView PaymentPrice;
    @BindView(R.id.check_balance_layout)
    LinearLayout checkBalanceLayout;
    @BindView(R.id.business_layout)
    LinearLayout businessLayout;

    private String mParam1;
    private String mParam2;
    private String mTakeAddressId;
    ArrayList<StringBean> mClothlist;
    private String mCreateCnt;
    private String mClototalAmount;
    private OrderDetailBean mOrderDetailBean;
    private String mstrbusiness;
    private String strcarriage = "0.00";
    private String orderId = "";
    private String mPayablePrice;
    private boolean isValuationEnter;
    private String mdocketNumber;
    private String mUserId;
    private JSONArray mPriceDescArray;
    private List<TradeOrderBean.ListBean> mTradeOrderData = new ArrayList<>();
    private int couponAmt = 0;
    private OrderInfoBean mOrderInfoBean;
    private boolean isChageSucceed = false;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.commit_layout)
    LinearLayout commitLayout;
    private boolean isOrderStockInEnter;

    /**
     * The checkbox listener is built here so it exists before `initListener` attaches it; every
     * check change recomputes the payable amount shown, with or without the carriage fee.
     */
    public CreateOrderFragment() {
        mOnCheckedListener = (buttonView, isChecked) -> {
            reckonShouldPice(isChecked);
        };
    }

    /**
     * Entry for submitting a new order with a clothing list; `docketNumber` is stored under the
     * key "service" and later shown in the business field.
     */
    public static CreateOrderFragment newInstance(String takeAddressId, String userId,
                                                  String createCnt, String business,
                                                  ArrayList<StringBean> clothlist, String payablePrice
            , String docketNumber, String phone, String name, boolean isStorageEnter) {
        CreateOrderFragment fragment = new CreateOrderFragment();
        Bundle args = new Bundle();
        args.putString("takeAddressId", takeAddressId);
        args.putString("userId", userId);
        args.putString("createCnt", createCnt);
        args.putString("business", business);
        args.putParcelableArrayList("proPriceDesc", clothlist);
        args.putString("payablePrice", payablePrice);
        args.putString("service", docketNumber);
        args.putString("phone", phone);
        args.putString("name", name);
        args.putBoolean("isStorageEnter", isStorageEnter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry without a clothing list: `mClothlist` stays null, so `fillData` takes the total
     * straight from `payablePrice` and builds no item adapter.
     */
    public static CreateOrderFragment newInstance(String takeAddressId, String userId,
                                                  String createCnt, String payablePrice
            , String phone, String name) {
        CreateOrderFragment fragment = new CreateOrderFragment();
        Bundle args = new Bundle();
        args.putString("takeAddressId", takeAddressId);
        args.putString("userId", userId);
        args.putString("createCnt", createCnt);
        args.putString("payablePrice", payablePrice);
        args.putString("phone", phone);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Entry for an existing order; `isValuationEnter` must be true here for `initView` to read
     * `orderDetail`, and `isOrderStockInEnter` selects stock-in instead of accurate valuation.
     */
    public static CreateOrderFragment newInstance(OrderDetailBean orderDetailBean, String createCnt
            , String payablePrice, ArrayList<StringBean> clothList,
                                                  boolean isValuationEnter,
                                                  boolean isOrderStockInEnter) {
        CreateOrderFragment fragment = new CreateOrderFragment();
        Bundle args = new Bundle();
        args.putParcelable("orderDetail", orderDetailBean);
        args.putString("createCnt", createCnt);
        args.putString("payablePrice", payablePrice);
        args.putParcelableArrayList("proPriceDesc", clothList);
        args.putBoolean("isValuationEnter", isValuationEnter);
        args.putBoolean("isOrderStockInEnter", isOrderStockInEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys a factory did not set come back null, and missing flags default to false, so each
        // entry path leaves the other paths' fields unset.
        if (getArguments() != null) {
            mOrderDetailBean = getArguments().getParcelable("orderDetail");
            mTakeAddressId = getArguments().getString("takeAddressId");
            mUserId = getArguments().getString("userId");
            mCreateCnt = getArguments().getString("createCnt");
            mstrbusiness = getArguments().getString("business");
            mClothlist = getArguments().getParcelableArrayList("proPriceDesc");
            mPayablePrice = getArguments().getString("payablePrice");
            mdocketNumber = getArguments().getString("service");
            mPhone = getArguments().getString("phone");
            mName = getArguments().getString("name");
            isValuationEnter = getArguments().getBoolean("isValuationEnter", false);
            isStorageEnter = getArguments().getBoolean("isStorageEnter", false);
            isOrderStockInEnter = getArguments().getBoolean("isOrderStockInEnter", false);
        }
    }

    @Override
    protected CreateOrderPesenter createPresenter() {
        return new CreateOrderPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_create_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    protected void initView() {
        // The carriage request starts before `fillData` computes `mClototalAmount`, which
        // `carriageSucceed` parses when the fee arrives.
        mvpPresenter.cityCarriage();
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        if (isValuationEnter) {
            // In stock-in mode the carriage choice is frozen from the start.
            if (isOrderStockInEnter) {
                setcheckBoxEnabled();
            }
            userRemark.setEnabled(false);
            title.setText(isOrderStockInEnter ? "入库" : "精准计价");
            commitBtn.setText(isOrderStockInEnter ? "确定" : "确定");
            // Valuation mode relies on `mOrderDetailBean` from the third factory; copying its id
            // into `orderId` lets commit address the existing order.
            orderNo.setText(mOrderDetailBean.getOrderNo());
            OrderDetailBean.UserInfoBean userInfo = mOrderDetailBean.getUserInfo();
            namePhone.setText(userInfo.getPhone() + " " + userInfo.getName());
            transNo.setText(mOrderDetailBean.getTransNo());
            checkBox.setChecked(mOrderDetailBean.getIsFeeCarriage());
            orderId = mOrderDetailBean.getId() + "";
        } else {
            title.setText("提交订单");
        }
        initLinearRecyclerView(payRecyclerView);
        payRecyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        mPayListAdapter = new PayListAdapter(_mActivity, mTradeOrderData);
        payRecyclerView.setAdapter(mPayListAdapter);
        fillData();
    }

    /**
     * Freezes the carriage checkbox and its row so the shown payable amount can no longer change.
     * It is called for stock-in, after an order is created, after order info loads and after
     * valuation.
     */
    private void setcheckBoxEnabled() {
        checkBalanceLayout.setEnabled(false);
        checkBox.setEnabled(false);
        checkBox.setButtonDrawable(R.drawable.pay_check_endle);
    }

    private void fillData() {
        // With no count given, the count shows as "0件".
        clothCnt.setText(CheckUtils.isEmpty(mCreateCnt) ? "0件" : mCreateCnt + "件");
        if (isValuationEnter) {
            businessLayout.setVisibility(View.GONE);
        } else {
            business.setText(CheckUtils.isEmptyString(mdocketNumber));
            namePhone.setText(CheckUtils.isEmptyString(mPhone) + "  " + mName);
        }
        // Without a clothing list the adapter and `mPriceDescArray` are not built, and the total
        // falls back to `payablePrice` or "0.00".
        if (CheckUtils.isNull(mClothlist)) {
            mClototalAmount = CheckUtils.isEmpty(mPayablePrice) ? "0.00" : mPayablePrice;
            orderPrice.setText("￥" + mClototalAmount);
            return;
        }
        initAdapter();
        // Amounts stay strings and are combined through `DecimalUtil`; the total starts at "0.00"
        // and each item's line amount is added to it.
        mClototalAmount = "0.00";
        mPriceDescArray = new JSONArray();
        if (!CheckUtils.isEmpty(mClothlist)) {
            for (StringBean stringBean : mClothlist) {
                createProPriceDescs(stringBean);
                String isDiscount = CheckUtils.isDiscount(stringBean.getDiscount());
                String price = CheckUtils.isEmptyNumber(stringBean.getPrice());
                String clototalAmounts = "0";
                // An empty result from `CheckUtils.isDiscount` means no discount, so the line is
                // cnt × price. Otherwise price × discount is taken first: price 10, discount 0.8,
                // cnt 3 gives 8, then 24.
                if (CheckUtils.isEmpty(isDiscount)) {
                    clototalAmounts = DecimalUtil.multiply(stringBean.getCnt() + "", price);
                } else {
                    String roundClothPrice = DecimalUtil.multiply(price,
                            CheckUtils.isEmptyNumber(stringBean.getDiscount()));
                    clototalAmounts = DecimalUtil.multiply(stringBean.getCnt() + "", roundClothPrice);
                }
                mClototalAmount = DecimalUtil.add(mClototalAmount, clototalAmounts);
            }
            orderPrice.setText("￥" + mClototalAmount);
        }
    }

    /**
     * Appends one JSON entry per item to `mPriceDescArray`, the payload later sent by
     * `createOrderRuquest`, `valuationAccurate` and `orderStockIn`.
     */
    private void createProPriceDescs(StringBean stringBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null discount is sent as an empty string rather than omitted.
            jsonObject.put("discount", CheckUtils.isNull(stringBean.getDiscount()) ? ""
                    : stringBean.getDiscount());
            jsonObject.put("id", stringBean.getId());
            jsonObject.put("name", stringBean.getName());
            jsonObject.put("cnt", stringBean.getCnt());
            jsonObject.put("path", CheckUtils.isEmptyString(stringBean.getPath()));
            jsonObject.put("price", stringBean.getPrice());
            // Storage and stock-in payloads also carry business and product-type ids, and name the
            // service as `proServiceId`/`serviceName`.
            if (isStorageEnter || isOrderStockInEnter) {
                jsonObject.put("mercBusinessId", stringBean.getMercBusinessId());
                jsonObject.put("businessId", stringBean.getBusinessId());
                jsonObject.put("businessName", stringBean.getBusinessName());
                jsonObject.put("proTypeId", stringBean.getProTypeId());
                if (!CheckUtils.isEmpty(stringBean.getSrvName())) {
                    jsonObject.put("proServiceId", stringBean.getSrvId());
                    jsonObject.put("serviceName", stringBean.getSrvName());
                }
            }
            // Accurate valuation uses the different keys `srvName`/`srvId`, and only when the item
            // has a service name.
            if (isValuationEnter && !CheckUtils.isEmpty(stringBean.getSrvName()) && !isOrderStockInEnter) {
                jsonObject.put("srvName", stringBean.getSrvName());
                jsonObject.put("srvId", stringBean.getSrvId());
            }
            // The append is the last step inside the try, so an entry whose fields throw
            // `JSONException` is dropped from the array.
            mPriceDescArray.put(jsonObject);
        } catch (JSONException e) {
        }
    }

    private void initAdapter() {
        initLinearRecyclerView(recyclerView);
        mClothingListAdapter = new ClothingListAdapter(_mActivity, mClothlist);
        recyclerView.setAdapter(mClothingListAdapter);
    }


    @Override
    protected void initListener() {
        super.initListener();
        checkBox.setOnCheckedChangeListener(mOnCheckedListener);
    }

    CompoundButton.OnCheckedChangeListener mOnCheckedListener;

    /**
     * The transport-number dialog returns the entered number as its data object, which is cast to
     * String and handled exactly like a presenter success.
     */
    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int type, Object data) {
            addTransNoSucceed((String) data);
        }
    };

    /**
     * The dialog receives the current `orderId` and remark, so it is only reachable after
     * `createOrderSucceed` has set the id.
     */
    private void showTransNoDialog() {
        TransNoDialogFragment.createBuilder(getChildFragmentManager())
                .orderId(orderId)
                .userRemark(getText(userRemark))
                .mListener(mDialogSubmitListener)
                .show();
    }

    /**
     * 下单成功返回值
     */
    @Override
    public void createOrderSucceed(String submitOrderId) {
        // The returned id replaces the empty default; from now on `closeOtherFragment` pops to
        // home instead of finishing.
        orderId = submitOrderId;
        setcheckBoxEnabled();
        receiptBtn.setVisibility(View.VISIBLE);
        // Without storage the screen stays open, loads payment info and renames the commit button.
        // Its text then no longer matches "提交订单", so the next tap opens the transport-number
        // dialog.
        if (!isStorageEnter) {
            mvpPresenter.payInfo(orderId);
            commitBtn.setText("录运单号");
        }
        // Storage orders skip payment here and jump to the order detail, which is told to pop back
        // to home.
        if (isStorageEnter)
            start(OrderdetailFragment.createBuilder().orderId(orderId)
                    .isValuation(isValuationEnter).isPopToHome(true).build(),
                    2);
    }

    boolean isCarriageSucceed = false;
    private boolean isStorageEnter;
    private String mName;
    private String mPhone;

    @Override
    public void carriageSucceed(MercCityBean bean, String carriageFee) {
        // This flag gates the commit button; until it is set, commit retries the carriage request
        // instead.
        isCarriageSucceed = true;
        String amount = CheckUtils.isEmptyNumber(bean.getFreeCarriageAmt());
        // A free-carriage amount of 0 means there is no threshold: no hint is shown and the fee is
        // always charged.
        if (bean.getFreeCarriageAmt() != 0)
            carriageMsg.setText("取送费（满" + amount + "免取送费）");
        double orderAmount = Double.parseDouble(mClototalAmount);//订单金额
        double freeCarriageAmt = Double.parseDouble(amount);//可免费的金额
        // The fee is waived when the order total reaches the threshold. With a threshold of 100, a
        // total of 120 or 100 gives "0.00", while 80 keeps `carriageFee`.
        if (bean.getFreeCarriageAmt() != 0 && (orderAmount == freeCarriageAmt || orderAmount > freeCarriageAmt)) {
            strcarriage = "0.00";
        } else {
            strcarriage = carriageFee;
        }
        carriage.setText("￥" + strcarriage);
        // The new fee is reflected at once in the payable amount, using the current check state.
        reckonShouldPice(checkBox.isChecked());
    }

    /**
     * 加载支付记录成功返回值
     */
    @Override
    public void loadtradeOrder(List<TradeOrderBean.ListBean> listBeans) {
        payRecyclerView.setVisibility(View.VISIBLE);
        // The whole commit area is hidden only once the commit button itself is already gone, that
        // is after a transport number was entered.
        if (commitBtn.getVisibility() == View.GONE)
            commitLayout.setVisibility(View.GONE);
        // `couponAmt` is set only by a finished payment that used a coupon; it is shown as the
        // first payment row, inserted into the presenter's list itself.
        if (couponAmt != 0) {
            listBeans.add(0, new TradeOrderBean.ListBean("优惠券抵扣", couponAmt));
        }
        mPayListAdapter.setDataList(listBeans);
    }

    /**
     * 运单号录入成功返回值
     */
    @Override
    public void addTransNoSucceed(String tranNo) {
        // A transport number is entered once: the commit button disappears and the remark is
        // locked, matching the value sent with the number.
        commitBtn.setVisibility(View.GONE);
        transNo.setText(tranNo);
        userRemark.setEnabled(false);
    }

    /**
     * 结算 付款预览成功 返回值
     */
    @Override
    public void OrderInfoSucceed(OrderInfoBean orderInfoBean) {
        // The stored info lets the gathering button open payment. The order's total is written
        // into it before `PayOrderFragment` receives it.
        mOrderInfoBean = orderInfoBean;
        gatheringBtn.setVisibility(View.VISIBLE);
        orderNo.setText(orderInfoBean.getOrderNo());
        setcheckBoxEnabled();
        orderInfoBean.setClototalAmount(mClototalAmount);
    }

    /*
    是否加收取送费 算实付款
    */
    private void reckonShouldPice(boolean isChecked) {
        // Carriage is added only when the box is both checked and visible; for example, 50.00 plus
        // 5.00 shows "￥55.00", otherwise "￥50.00".
        if (isChecked && checkBox.getVisibility() == View.VISIBLE) {
            PaymentPrice.setText("￥" + DecimalUtil.add(mClototalAmount, strcarriage));
        } else {
            PaymentPrice.setText("￥" + mClototalAmount);
        }
    }


    @OnClick({R.id.back_btn, R.id.commit_btn, R.id.gathering_btn, R.id.receipt_btn, R.id.check_balance_layout, R.id.checkBox})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                closeOtherFragment();
                break;
            case R.id.commit_btn:
                // Which request commit sends depends on the button text: "提交订单" creates the order,
                // and any other text, such as "确定" in valuation mode or "录运单号" after creation,
                // takes the follow-up branch.
                if (isCarriageSucceed) {
                    String commitWord = getText(commitBtn);
                    if (commitWord.equals("提交订单")) {
                        mvpPresenter.createOrderRuquest(mPriceDescArray, mstrbusiness, mUserId,
                                mTakeAddressId, mCreateCnt, mClototalAmount, checkBox.isChecked(),
                                strcarriage, isStorageEnter);
                    } else {
                        // Valuation mode sends either an accurate valuation with remark and
                        // carriage choice, or a stock-in with the serialized item array.
                        if (isValuationEnter) {
                            if (!isOrderStockInEnter)
                                mvpPresenter.valuationAccurate(orderId, mCreateCnt, mPriceDescArray,
                                        mClototalAmount, getText(userRemark), checkBox.isChecked(),
                                        strcarriage);
                            else
                                mvpPresenter.orderStockIn(orderId, mPriceDescArray.toString());
                        } else {
                            showTransNoDialog();
                        }
                    }
                } else {
                    mvpPresenter.cityCarriage();
                }
                break;
            case R.id.check_balance_layout:
                // Tapping the row toggles the checkbox; the change goes through
                // `mOnCheckedListener` and so updates the payable amount.
                if (checkBox.getVisibility() == View.VISIBLE) {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                }
                break;
            case R.id.gathering_btn:
                // Payment can start only after `OrderInfoSucceed` has supplied the order info.
                if (CheckUtils.isNull(mOrderInfoBean)) return;
                start(PayOrderFragment.newInstance(orderId, mOrderInfoBean));
                break;
            case R.id.receipt_btn:
                mvpPresenter.printReceipt(orderId);
                break;
        }
    }


    @Subscribe
    public void onEvent(PayEvent event) {
        switch (event.getMessage()) {
            // Only a finished payment is handled here. The event's data replaces `mOrderInfoBean`,
            // and the coupon amount is kept only when the card is present, uses a coupon and UPay
            // was used.
            case PAY_FINISG:
                mOrderInfoBean = (OrderInfoBean) event.getData();
                OrderInfoBean.UPayCardBean uPayCard = mOrderInfoBean.getUPayCard();
                if (!CheckUtils.isNull(uPayCard) && uPayCard.getUseCoupon()
                        && mOrderInfoBean.isUseUPay())
                    couponAmt = mOrderInfoBean.getCouponAmt();
                gatheringBtn.setVisibility(View.GONE);
                payState.setBackgroundResource(R.drawable.shape_strok_green);
                payState.setTextColor(getColors(R.color.green));
                payState.setText("已付款");
                // Reloading the trade records ends in `loadtradeOrder`, which adds the coupon row
                // and may hide the commit area.
                mvpPresenter.tradeOrder(orderId);
                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so leaving always goes through
        // `closeOtherFragment`'s rules.
        closeOtherFragment();
        return true;
    }

    private void closeOtherFragment() {
        try {
            // Once the fragment is detached there is nothing to pop or finish.
            if (!isAdded()) return;
            CreateOrderFragment fragment = findFragment(CreateOrderFragment.class);
            if (fragment != null) {
                // Once a new order exists, going back returns to home rather than to the screens
                // that built it. A successful valuation or stock-in reports RESULT_OK so the
                // caller can react.
                if (!isValuationEnter && !CheckUtils.isEmpty(orderId)) {
                    popTo(HomeFragment.class, false);
                } else if (isValuationEnter && isChageSucceed) {
                    setFragmentResult(RESULT_OK, null);
                    finish();
                } else {
                    finish();
                }
            }
        } catch (Exception e) {
            // 关闭页面时的异常直接忽略
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings made in `onCreateView`.
        unbinder.unbind();
    }

    @Override
    public void valuationSucceed(String msg) {
        // On MIUI devices a receipt can be printed after valuation.
        T.show(msg);
        if (CheckUtils.isMIUIDevices())
            receiptBtn.setVisibility(View.VISIBLE);
        setcheckBoxEnabled();
        // This flag makes the later back press report `RESULT_OK` to the caller.
        isChageSucceed = true;
        userRemark.setEnabled(false);
        // Hiding the commit area prevents a second valuation request.
        commitLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadReceipt(ReceiptBean mReceiptBean) {
        // MIUI devices print through the activity's print service; all others print over Bluetooth
        // from this activity.
        if (CheckUtils.isMIUIDevices())
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), mReceiptBean);
        else
            BluetoothPrintHelper.receiptReceipt(_mActivity, mReceiptBean);
    }

    @Override
    public void orderStockInSucceed() {
        // The result is reported and the fragment finished at once; the state updates that follow
        // only affect this fragment's own views and flags.
        setFragmentResult(RESULT_OK, null);
        finish();
        commitLayout.setVisibility(View.GONE);
        if (CheckUtils.isMIUIDevices())
            receiptBtn.setVisibility(View.VISIBLE);
        isChageSucceed = true;
    }
}
