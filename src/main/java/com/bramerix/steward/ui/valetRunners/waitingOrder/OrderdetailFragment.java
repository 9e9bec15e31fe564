/*
 * Shows one order's details to a runner and lets them act on it: collect payment, run precise
 * pricing, sign for the parcel, print a receipt, edit the tracking number, bind tag codes and open
 * stock-in. Arguments set through the Builder are read in onCreate, and initView asks the
 * presenter for the order detail. The presenter answers through the OrderdetailView callbacks:
 * loadOrderDetail hands the bean to fillData, which fills the views and sends further requests for
 * the product list and, for paid orders, the payment records. The click handler and later
 * callbacks share the bean kept in mOrderDetailBean and the total kept in clototalAmount. A
 * PayEvent, or an OK result from a pricing screen, requests the detail again, so fillData runs
 * again over the same views.
 */
package com.bramerix.steward.ui.valetRunners.waitingOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bramerix.steward.adapter.ClothingListAdapter;
import com.bramerix.steward.adapter.PayListAdapter;
import com.bramerix.steward.adapter.StorageClothingListAdapter;
import com.bramerix.steward.base.MvpFragment;
import com.bramerix.steward.bean.OrderDetailBean;
import com.bramerix.steward.bean.OrderInfoBean;
import com.bramerix.steward.bean.ProductListBean;
import com.bramerix.steward.bean.ReceiptBean;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.bean.TradeOrderBean;
import com.bramerix.steward.dialog.TransNoDialogFragment;
import com.bramerix.steward.eventbus.PayEvent;
import com.bramerix.steward.listener.DialogSubmitListener;
import com.bramerix.steward.pesenter.valetRunners.OrderdetailPesenter;
import com.bramerix.steward.printer.BluetoothPrintHelper;
import com.bramerix.steward.printer.PrintMiuiHelper;
import com.bramerix.steward.ui.main.HomeFragment;
import com.bramerix.steward.ui.main.MainActivity;
import com.bramerix.steward.ui.valetRunners.createOrder.EasyOrederFragment;
import com.bramerix.steward.ui.valetRunners.createOrder.PayOrderFragment;
import com.bramerix.steward.ui.valetRunners.createOrder.shoppingMallFragment;
import com.bramerix.steward.ui.valetRunners.storage.StorageListFragment;
import com.bramerix.steward.util.ActivityUtils;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.DecimalUtil;
import com.bramerix.steward.util.T;
import com.bramerix.steward.view.valetRunners.OrderdetailView;
import com.bramerix.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class OrderdetailFragment extends MvpFragment<OrderdetailPesenter> implements OrderdetailView {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pay_recycler_view)
    RecyclerView payRecyclerView;

    @BindView(R.id.storge_recycler_view)
    RecyclerView storgeRecyclerView;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.couponAmt)
    TextView couponAmt;
    @BindView(R.id.create_order_txt)
    TextView createOrderTxt;
    @BindView(R.id.orderNo)
    TextView orderNo;
    @BindView(R.id.takeSend_price)
    TextView takeSendPrice;
    @BindView(R.id.PaymentPrice)
    TextView PaymentPrice;
    @BindView(R.id.business)
    TextView business;
    @BindView(R.id.transNo)
    TextView transNo;
    @BindView(R.id.userRemark)
    TextView userRemark;
    @BindView(R.id.takeName)
    TextView takeNametxt;
    @BindView(R.id.takeAddress)
    TextView takeAddress;
    @BindView(R.id.call_phone_image)
    ImageView callPhoneImage;
    @BindView(R.id.pay_state)
    TextView payState;
    @BindView(R.id.pay_state_hite)
    TextView payStateHite;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.gather_btn)
    StateButton gatherBtn;
    @BindView(R.id.precise_compute_btn)
    StateButton preciseComputeBtn;
    @BindView(R.id.gather_btn_layout)
    LinearLayout gatherBtnLayout;
    @BindView(R.id.signin_btn)
    StateButton signinBtn;
    @BindView(R.id.compute_layout)
    LinearLayout computeLayout;
    @BindView(R.id.compute_top)
    View computeTop;
    @BindView(R.id.compute_bottom)
    View computeBottom;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.transNo_btn)
    StateButton transNoBtn;
    @BindView(R.id.isEnableStockIn_btn)
    StateButton isEnableStockInBtn;
    @BindView(R.id.compute_pice)
    TextView computePice;
    @BindView(R.id.compute_count)
    TextView computeCount;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.un_total_layout)
    LinearLayout unTotalLayout;
    @BindView(R.id.receipt_btn)
    TextView receiptBtn;
    @BindView(R.id.enter_strong_txt)
    TextView enterStrongTxt;
    @BindView(R.id.should_price)
    TextView shouldPrice;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView8)
    TextView textView8;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private String orderId;
    /**
     * When true, leaving this page pops back to HomeFragment instead of finishing only this
     * fragment.
     */
    private boolean isPopToHome;
    private ClothingListAdapter mClothingListAdapter;//衣物委托列表
    private StorageClothingListAdapter mStorageClothingAdapter;//入库衣物适配器
    private PayListAdapter mPayListAdapter;//支付明细适配器
    private boolean isValuation;//是否可以精准计价
    private List<TradeOrderBean.ListBean> mTradeOrderData = new ArrayList<>();
    private List<StringBean> mData = new ArrayList<>();
    private List<ProductListBean> mstorgeData = new ArrayList<>();
    private OrderDetailBean mOrderDetailBean;
    /**
     * The storage item the user last tapped; the bind-code dialog's result is written onto it.
     */
    private ProductListBean mItem;
    /**
     * With takephone, overrides the user name and phone on the order's user info when the order
     * uses valuation type 2 and the value is non-empty.
     */
    private String takeName;
    private String takephone;
    /**
     * The total shown in totalAmount. It is recomputed on every fillData and handed to the payment
     * screen by OrderInfoSucceed; it stays null until the first fillData.
     */
    private String clototalAmount;
    private ArrayList<StringBean> mClothlist;
    private boolean isCreateOrderEnter;
    /**
     * Decides whether the sign-in button may appear once the order is paid.
     */
    private boolean isEndledSign;
    /**
     * Shared by both dialogs this page opens; the tag says which dialog answered, and data is cast
     * to String, so both must submit a String.
     */
    private DialogSubmitListener mDialogSubmitListener = new DialogSubmitListener() {
        @Override
        public void onSubmitClick(int tag, Object data) {
            String code = (String) data;
            switch (tag) {
                case TransNoDialogFragment.TYPE_TRANS_NO:
                    transNo.setText(code);
                    break;
                case TransNoDialogFragment.TYPE_BIND_CODE:
                    // Without a tapped item the code is dropped, and the list is only redrawn.
                    if (mItem != null) {
                        mItem.setBindCode(code);
                    }
                    mStorageClothingAdapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Returns a fresh Builder; build() puts its values into the argument bundle that onCreate
     * reads.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, orderId, takeName and takephone stay null and every flag stays false.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            takeName = getArguments().getString("takeName");
            takephone = getArguments().getString("takephone");
            isPopToHome = getArguments().getBoolean("isPopToHome", false);
            isValuation = getArguments().getBoolean("isValuation", false);
            isCreateOrderEnter = getArguments().getBoolean("isCreateOrderEnter", false);
            isEndledSign = getArguments().getBoolean("isEndledSign", false);

        }
    }


    @Override
    protected OrderdetailPesenter createPresenter() {
        return new OrderdetailPesenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orderdetail, container, false);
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
        setStatusBarTintColor(R.color.normal_blue);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("订单详情");

        // Each adapter wraps one of the field lists, and all are set up before the detail request,
        // so the presenter callbacks find them in place.
        initLinearRecyclerView(recyclerView);
        mClothingListAdapter = new ClothingListAdapter(_mActivity, mData);
        recyclerView.setAdapter(mClothingListAdapter);

        initLinearRecyclerView(storgeRecyclerView);
        mStorageClothingAdapter = new StorageClothingListAdapter(_mActivity, mstorgeData);
        storgeRecyclerView.setAdapter(mStorageClothingAdapter);

        initLinearRecyclerView(payRecyclerView);
        mPayListAdapter = new PayListAdapter(_mActivity, mTradeOrderData);
        payRecyclerView.setAdapter(mPayListAdapter);
        mvpPresenter.orderDetail(orderId);
        // Nested scrolling is turned off on all three lists, so they move with the enclosing
        // NestedScrollView instead of scrolling on their own.
        payRecyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        storgeRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Remembers the clicked item so the dialog result under TYPE_BIND_CODE can be written back
        // onto it.
        mStorageClothingAdapter.setOnItemChildClickListener((viewId, position, item) -> {
            mItem = (ProductListBean) item;
            TransNoDialogFragment.createBuilder(getChildFragmentManager()).clothingId(mItem.getId())
                    .mTitle(getString(R.string.tie_the))
                    .isAddTransNo(false)
                    .EditTextHide(getString(R.string.please_enter_tag_number))
                    .error(getString(R.string.tag_number))
                    .mListener(mDialogSubmitListener)
                    .show();
        });
    }

    /**
     * Fills every section of the page from one detail bean. It decides which buttons show from the
     * bean's flags and pay status, works out the displayed total, and sends the follow-up requests
     * whose answers arrive in loadProductList and loadtradeOrder.
     */
    private void fillData(OrderDetailBean bean) {
        // The product list request does not depend on anything below, so it is sent first; its
        // answer fills the storage list.
        mvpPresenter.orderProductList(orderId);
        scrollView.setVisibility(View.VISIBLE);
        // Stored before tradeOrder is requested further down, so loadtradeOrder can read the
        // coupon amount from it.
        mOrderDetailBean = bean;
        orderNo.setText(CheckUtils.isEmptyString(bean.getOrderNo()));
        String mBusiness = bean.getBusiness();
        Gson gson = new Gson();

        // The business field holds a JSON array; the item names are joined with "/", so names A, B
        // and C give "A/B/C". It stays empty when the field is empty.
        String business = "";
        if (!CheckUtils.isEmpty(mBusiness)) {
            List<StringBean> list = gson.fromJson(mBusiness, new TypeToken<List<StringBean>>() {

            }.getType());
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                if (i != list.size() - 1) {
                    buffer.append(list.get(i).getName() + "/");
                } else {
                    buffer.append(list.get(i).getName());
                }

            }
            business = buffer.toString();
        }

        // The price description is a JSON list of clothing lines. It fills the clothing list and
        // is also stored back on the bean, and the total calculation below uses it.
        if (!CheckUtils.isEmpty(bean.getProPriceDesc())) {
            createOrderTxt.setVisibility(View.VISIBLE);
            mClothlist = gson.fromJson(bean.getProPriceDesc(), new TypeToken<List<StringBean>>() {

            }.getType());
            mClothingListAdapter.setDataList(mClothlist);
            bean.setmClothlist(mClothlist);
        }

        if (bean.isIsEnablePrint()) {
            receiptBtn.setVisibility(View.VISIBLE);
        }

        String takePhone = bean.getTakePhone();
        // With a phone, the line reads as the phone, two spaces, then the name; without one, only
        // the name shows, and the call icon is hidden.
        String takeTxt = (takePhone == null || takePhone.isEmpty()) ? bean.getTakeName() : takePhone + "  " + bean.getTakeName();
        callPhoneImage.setVisibility(CheckUtils.isEmpty(takePhone) ? View.GONE : View.VISIBLE);
        takeNametxt.setText(takeTxt);
        takeAddress.setText(CheckUtils.isEmptyString(bean.getTakeAddress()));
        transNoBtn.setVisibility(bean.isEnableUpdateTransNo() ? View.VISIBLE : View.GONE);
        isEnableStockInBtn.setVisibility(bean.isEnableStockIn() ? View.VISIBLE : View.GONE);
        transNo.setText(CheckUtils.isEmptyString(bean.getTransNo()));
        this.business.setText(business);
        payState.setText(CheckUtils.isEmptyString(bean.getPayStatusText()));
        // Pickup and delivery fees are added as ints, so 5 and 8 show as the sum of 13.
        int carriage = bean.getSendCarriage() + bean.getTakeCarriage();
        takeSendPrice.setText("￥" + CheckUtils.isEmptyNumber(carriage));
        PaymentPrice.setText("￥" + CheckUtils.isEmptyNumber(bean.getPaymentPrice()));
        userRemark.setText(CheckUtils.isEmptyString(bean.getUserRemark()));
        // Pay status 1 takes the paid branch: it shows the paid price in green, hides the pricing
        // controls and requests the payment records.
        if (bean.getPayStatus() == 1) {
            mvpPresenter.tradeOrder(orderId);
            payState.setBackgroundResource(R.drawable.shape_strok_green);
            payState.setTextColor(getColors(R.color.green));
            payStateHite.setText("已付款");
            PaymentPrice.setTextColor(getColors(R.color.green));
            PaymentPrice.setText("￥" + CheckUtils.isEmptyNumber(bean.getPaidPrice()));
            computeLayout.setVisibility(View.GONE);
            computeTop.setVisibility(View.GONE);
            computeBottom.setVisibility(View.GONE);
            // The sign button is offered on a paid order only when the caller passed isEndledSign.
            signinBtn.setVisibility(isEndledSign ? View.VISIBLE : View.GONE);

        } else {
            // For an unpaid order, the amount due and the collect button follow the bean's
            // isIsEnablePay flag.
            shouldPrice.setText("￥" + CheckUtils.isEmptyNumber(bean.getPaymentPrice()));
            gatherBtnLayout.setVisibility(bean.isIsEnablePay() ? View.VISIBLE : View.GONE);
            gatherBtn.setVisibility(bean.isIsEnablePay() ? View.VISIBLE : View.GONE);

            // Precise pricing is offered only when the caller allowed it. Valuation type 1 shows
            // the compute row; type 2 shows no extra row.
            if (isValuation) {
                preciseComputeBtn.setVisibility(View.VISIBLE);
                switch (bean.getValuationType()) {
                    case 1:
                        computeLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // The bean is the same object as mOrderDetailBean, so these overrides
                        // travel with it to shoppingMallFragment when precise pricing is tapped.
                        if (!CheckUtils.isEmpty(takeName)) {
                            bean.getUserInfo().setName(takeName);
                        }
                        if (!CheckUtils.isEmpty(takephone)) {
                            bean.getUserInfo().setPhone(takephone);
                        }
                        break;
                }
                computePice.setText("￥" + CheckUtils.isEmptyNumber(bean.getPaymentPrice()));
                computeCount.setText(bean.getCreateCnt() + "");
                computeTop.setVisibility(View.VISIBLE);

            } else {
                computeTop.setVisibility(View.GONE);
            }
        }

        // Reset on every fill, so a reload does not add onto the previous total.
        clototalAmount = "0";
        // The total is chosen in one of three ways. With no valuation or modify price and no order
        // price, it is summed from the clothing lines. When a valuation price exists, that price
        // is used. Otherwise the order price is used, falling back to the modify price.
        if(CheckUtils.isNull(bean.getValuationPrice()) &&
                !CheckUtils.isEmptyInterExist(bean.getOrderPrice()) &&
                CheckUtils.isNull(bean.getModifyPrice())) {
            if (!CheckUtils.isEmpty(mClothlist)) {
                for (StringBean item : mClothlist) {
                    String discount = CheckUtils.isDiscount(item.getDiscount());
                    String price = CheckUtils.isEmptyNumber(item.getPrice());
                    String rawAmount;
                    // Without a discount, an item with count 2 and price 15 adds
                    // DecimalUtil.multiply("2", "15"). With a discount, the price is first
                    // multiplied by the discount value, and that is multiplied by the count.
                    if (CheckUtils.isEmpty(discount)) {
                        rawAmount = DecimalUtil.multiply(item.getCnt() + "", price);
                    } else {
                        String amountPirce = DecimalUtil.multiply(price, CheckUtils.isEmptyNumber(item.getDiscount()));
                        rawAmount = DecimalUtil.multiply(item.getCnt() + "", amountPirce);
                    }
                    clototalAmount = DecimalUtil.add(clototalAmount, rawAmount);
                }
            }
        } else if(!CheckUtils.isNull(bean.getValuationPrice())){
            clototalAmount = CheckUtils.isEmptyNumber(bean.getValuationPrice());
        }else{
            // Missing values count as 0 here. With an order price of 300 and a modify price of 500
            // the total uses 300; with an order price of 0 it uses 500.
            int modifyPrice = CheckUtils.isNull(bean.getModifyPrice())?0:bean.getModifyPrice();
            int orderPrice = CheckUtils.isNull(bean.getOrderPrice())?0:bean.getOrderPrice();
            modifyPrice =  orderPrice !=0 ? bean.getOrderPrice() : modifyPrice;
            clototalAmount = CheckUtils.isEmptyNumber(modifyPrice);

        }
        totalAmount.setText("￥" + clototalAmount);
    }

    /**
     * Once payment finishes, the collect and pricing controls are hidden at once and the detail is
     * requested again, so the page shows the paid state.
     */
    @Subscribe
    public void onEvent(PayEvent event) {
        switch (event.getMessage()) {
            case PAY_FINISG:
                gatherBtn.setVisibility(View.GONE);
                gatherBtnLayout.setVisibility(View.GONE);
                computeLayout.setVisibility(View.GONE);
                preciseComputeBtn.setVisibility(View.GONE);
                mvpPresenter.orderDetail(orderId);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void loadOrderDetail(OrderDetailBean bean) {
        fillData(bean);
    }

    @Override
    public void loadtradeOrder(List<TradeOrderBean.ListBean> mList) {

        payLayout.setVisibility(View.VISIBLE);
        // A nonzero coupon adds a coupon row at the top of the payment records. The passed list
        // itself is changed before it goes to the adapter.
        if(!CheckUtils.isNull(mOrderDetailBean)&& mOrderDetailBean.getCouponAmt() != 0){
            TradeOrderBean.ListBean listBean = new TradeOrderBean.ListBean("优惠券抵扣", mOrderDetailBean.getCouponAmt());
            mList.add(0,listBean);
        }
        mPayListAdapter.setDataList(mList);
    }

    @Override
    public void loadProductList(List<ProductListBean> mList) {
        // An empty or missing list leaves the stock-in heading hidden and the adapter as it was.
        if (!CheckUtils.isEmpty(mList)) {
            enterStrongTxt.setVisibility(View.VISIBLE);
            mStorageClothingAdapter.setDataList(mList);
        }

    }

    @Override
    public void OrderInfoSucceed(OrderInfoBean bean) {
        // Attaches the total from the latest fillData to the order info before opening the payment
        // screen.
        bean.setClototalAmount(clototalAmount);
        start(PayOrderFragment.newInstance(orderId, bean), SINGLETASK);
    }

    @Override
    public void receivingSucceed(String msg) {
        T.show(msg);
        signinBtn.setVisibility(View.GONE);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns true so the back press is handled here and goes no further.
        closeOtherFragment();
        return true;
    }

    /**
     * Handles the buttons listed in the annotation, choosing the action by the clicked view's id.
     */
    @OnClick({R.id.back_btn, 2131755539, 2131755529, 2131755530, 2131755535, 2131755664, 2131755536, 2131755538,
            2131755537, 2131755514})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                closeOtherFragment();
                break;
            case R.id.gather_btn:
                // Collecting payment starts with the presenter's unlockOrder call for this order.
                mvpPresenter.unlockOrder(orderId);
                break;
            case R.id.call_phone_layout:
                // This branch reads mOrderDetailBean directly and dials the pickup phone only when
                // it is non-empty.
                if (!CheckUtils.isEmpty(mOrderDetailBean.getTakePhone())) {
                    ActivityUtils.callActivity(_mActivity, mOrderDetailBean.getTakePhone());
                }
                break;
            case R.id.precise_compute_btn:

                // Needs both the valuation flag and a loaded detail. The request codes 11111 and
                // 111 are the ones onFragmentResult matches to reload the detail.
                if (isValuation && !CheckUtils.isNull(mOrderDetailBean)) {
                    switch (mOrderDetailBean.getValuationType()) {
                        case 1:
                            startForResult(EasyOrederFragment.newInstance(orderId, true), 11111);
                            break;
                        case 2:
                            startForResult(shoppingMallFragment.newInstance(true, mOrderDetailBean, false), 111);
                            break;
                    }
                }

                break;
            case R.id.signin_btn:
                // On success, receivingSucceed shows the message and hides the sign button.
                mvpPresenter.signParcel(orderId);
                break;
            case R.id.receipt_btn:
                mvpPresenter.printReceipt(orderId);
                break;
            case R.id.transNo_btn:
                // The dialog answers with TYPE_TRANS_NO through mDialogSubmitListener, which
                // writes the new number into transNo.
                TransNoDialogFragment.createBuilder(getChildFragmentManager()).orderId(orderId).mListener(mDialogSubmitListener).show();
                break;
            case R.id.isEnableStockIn_btn://入库
                // Stock-in needs the order number from the loaded detail, so the tap is ignored
                // until the detail has arrived.
                if(mOrderDetailBean == null){
                    return;
                }
                start(StorageListFragment.createBuilder().orderId(orderId)
                        .orderNo(mOrderDetailBean.getOrderNo())
                        .isBackEnterOrderdetail(true).build());
                break;

        }
    }

    /**
     * Shared by the back button and the system back press. It acts only while the fragment is
     * attached and an OrderdetailFragment is found, then either pops to HomeFragment, passing
     * false, or finishes this page.
     */
    private void closeOtherFragment() {
        if (isAdded()) {
            OrderdetailFragment orderdetailFragment = findFragment(OrderdetailFragment.class);
            if (orderdetailFragment != null) {
                if (isPopToHome) {
                    popTo(HomeFragment.class, false);
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void loadReceipt(ReceiptBean receiptBean) {
        // MIUI devices print through the print service held by MainActivity; all other devices
        // print over Bluetooth with this activity.
        if(CheckUtils.isMIUIDevices()){
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), receiptBean);
        }else{
            BluetoothPrintHelper.receiptReceipt(_mActivity, receiptBean);
        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Both pricing screens return RESULT_OK after a change, and either one triggers a fresh
        // detail request so fillData shows the new prices.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                case 11111:
                    mvpPresenter.orderDetail(orderId);
                    break;
            }
        }
    }

    /**
     * Collects the page's arguments; any value left unset reaches onCreate as null or false.
     */
    public static class Builder {
        private String orderId;
        private String takeName;
        private String takephone;
        private boolean isPopToHome;
        private boolean isValuation;
        private boolean isCreateOrderEnter;
        private boolean isEndledSign;

        public Builder() {
        }

        public Builder isPopToHome(boolean isPopToHome) {
            this.isPopToHome = isPopToHome;
            return this;
        }

        public Builder isValuation(boolean isValuation) {
            this.isValuation = isValuation;
            return this;
        }

        public Builder takeName(String takeName) {
            this.takeName = takeName;
            return this;
        }

        public Builder takephone(String takephone) {
            this.takephone = takephone;
            return this;
        }

        public Builder isEndledSign(boolean isEndledSign) {
            this.isEndledSign = isEndledSign;
            return this;
        }

        public Builder isCreateOrderEnter(boolean isCreateOrderEnter) {
            this.isCreateOrderEnter = isCreateOrderEnter;
            return this;
        }

        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public OrderdetailFragment build() {
            OrderdetailFragment fragment = new OrderdetailFragment();
            Bundle bundle = new Bundle();
            // These keys must match the ones read in onCreate, or the value arrives as its
            // default.
            bundle.putString("orderId", orderId);
            bundle.putBoolean("isValuation", isValuation);
            bundle.putString("takeName", takeName);
            bundle.putString("takephone", takephone);
            bundle.putBoolean("isCreateOrderEnter", isCreateOrderEnter);
            bundle.putBoolean("isEndledSign", isEndledSign);
            bundle.putBoolean("isPopToHome", isPopToHome);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
