/*
 * Shows the items of one order as they are put into storage, with the order's totals, fees and
 * action buttons. Data is loaded through StorageListPesenter by order number and store id. A
 * forced refresh of the list triggers queryOrder, and the presenter answers with
 * queryOrderSuccceed, which fills the adapter and the summary views. Item and button clicks either
 * call presenter actions or open child screens for a result. When those screens return with
 * request code 111, or when a delete succeeds, isloadFinish is cleared and the whole order is
 * reloaded.
 */
package com.bramerix.steward.ui.valetRunners.storage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.bramerix.steward.R;
import com.bramerix.steward.adapter.StorageAdapter;
import com.bramerix.steward.base.MvpFragment;
import com.bramerix.steward.base.PageWrapper;
import com.bramerix.steward.bean.OrderInfoBean;
import com.bramerix.steward.bean.ReceiptBean;
import com.bramerix.steward.bean.StorageListBean;
import com.bramerix.steward.dialog.AmountDetailDialogFragment;
import com.bramerix.steward.dialog.OrderInfoDialogFragment;
import com.bramerix.steward.dialog.SelectNumDialogFragment;
import com.bramerix.steward.dialog.TransNoDialogFragment;
import com.bramerix.steward.pesenter.valetRunners.StorageListPesenter;
import com.bramerix.steward.printer.BluetoothPrintHelper;
import com.bramerix.steward.printer.PrintMiuiHelper;
import com.bramerix.steward.ui.main.HomeFragment;
import com.bramerix.steward.ui.main.MainActivity;
import com.bramerix.steward.ui.valetRunners.createOrder.PayOrderFragment;
import com.bramerix.steward.util.ActivityUtils;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.T;
import com.bramerix.steward.view.valetRunners.StorageListView;
import com.bramerix.steward.widget.MyLRecyclerView;
import com.bramerix.steward.widget.StateButton;

import java.util.ArrayList;
import java.util.List;

public class StorageListFragment extends MvpFragment<StorageListPesenter> implements StorageListView {
    /**
     * ARG_PARAM1 is the key for the item id passed to the camera screen, and also the key under
     * which the photo screen returns the edited item.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    View view;
    /**
     * Set true by a successful query and set false again before reloads that follow an edit or
     * delete. onSupportVisible only forces a refresh while it is false, so returning to a loaded
     * screen does not reload it.
     */
    private boolean isloadFinish = false;

    private Unbinder unbinder;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private StorageAdapter mStorageAdapter;

    private PageWrapper mPageWrapper;

    private View mEmptyView;
    private TextView collecttv;

    @BindView(R.id.lrecycler_view)
    MyLRecyclerView lrecyclerView;
    @BindView(R.id.take_send_Carriage)
    TextView takeSendCarriage;
    @BindView(R.id.take_send_Carriage_layout)
    LinearLayout takeSendCarriageLayout;
    @BindView(R.id.annexTotal)
    TextView annexTotal;
    @BindView(R.id.paymentPrice)
    TextView paymentPrice;
    @BindView(R.id.receipt_btn)
    TextView receiptBtn;
    @BindView(R.id.complete_storage_btn)
    TextView completeStorageBtn;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.chage_pice_btn)
    StateButton chagePiceBtn;
    @BindView(R.id.gathering_btn)
    StateButton gatheringBtn;
    @BindView(R.id.enter_potpocket_btn)
    StateButton enterPotpocketBtn;
    @BindView(R.id.left_bar_btn)
    ImageView leftBarBtn;
    @BindView(R.id.add_layout)
    LinearLayout addLayout;
    @BindView(R.id.add_btn)
    ImageView addBtn;
    /**
     * Both labels are loaded in initView. The footer toggle compares the footer text with
     * addExpand to decide whether to unfold or fold every item.
     */
    private String packUplist;
    private String addExpand;
    /**
     * Holds the adjusted order total shown in the amount detail dialog. It is an empty string when
     * the loaded order is not marked as price-modified, and storageModifyPrice overwrites it after
     * a successful change.
     */
    private String modifyPrice;
    /**
     * Starts from the fragment arguments and is replaced by the server's id on each successful
     * query. Most actions return early while it is empty.
     */
    private String orderId;
    private String orderNo;
    private String storeId;
    /**
     * Holds the last loaded response and stays null until the first success. The item list starts
     * empty, so item clicks that call paymentCompleted can only happen after a load has set this
     * field.
     */
    private StorageListBean mStorageListBean;
    private StorageListBean.OrderInfoBean orderInfo;
    private boolean isPaid;
    private boolean isBackEnterOrderdetail;//是点击进入订单详情进来的

    public StorageListFragment() {
    }

    /**
     * Stores the four values under the same keys that onCreate reads back, so a key changed here
     * must also be changed there.
     */
    public static StorageListFragment newInstance(String orderId, String orderNo, String storeId, boolean isBackEnterOrderdetail) {
        StorageListFragment fragment = new StorageListFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("orderNo", orderNo);
        args.putString("storeId", storeId);
        args.putBoolean("isBackEnterOrderdetail", isBackEnterOrderdetail);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a fresh Builder; its build() call ends up in newInstance.
     */
    public static Builder createBuilder() {
        return new Builder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no arguments were set, orderNo and storeId stay null and the first query is sent
        // with nulls.
        if (getArguments() != null) {
            orderNo = getArguments().getString("orderNo");
            orderId = getArguments().getString("orderId");
            storeId = getArguments().getString("storeId");
            isBackEnterOrderdetail = getArguments().getBoolean("isBackEnterOrderdetail");
        }
    }

    @Override
    protected StorageListPesenter createPresenter() {
        return new StorageListPesenter(this);
    }

    @Override
    protected void initView() {
        // Runs from onViewCreated after ButterKnife binding, and it also relies on the view field
        // assigned in onCreateView. The adapter starts with an empty list wrapped in an
        // LRecyclerViewAdapter. With load-more disabled, only pull-to-refresh or forceToRefresh
        // can reload the list.
        addExpand = getString(R.string.add_expand);
        packUplist = getString(R.string.pack_up_list);
        initLinearRecyclerView(lrecyclerView);
        mEmptyView = view.findViewById(R.id.empty_view);

        List<StorageListBean.ProListBean> proListBeans = new ArrayList<>();
        mStorageAdapter = new StorageAdapter(_mActivity, proListBeans);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mStorageAdapter);
        lrecyclerView.setAdapter(mLRecyclerViewAdapter);
        lrecyclerView.setLoadMoreEnabled(false);

    }

    /**
     * The null check ensures the footer is inflated and added only once, even though every
     * non-empty load calls this method. If the adapter has no items, a tap on the footer does
     * nothing and the label stays as it is.
     */
    private void addFooterView() {
        if (mLRecyclerViewAdapter.getFooterView() == null) {
            View view = LayoutInflater.from(_mActivity).inflate(R.layout.strorage_foot_layout, null);
            collecttv = view.findViewById(R.id.collect_tv);
            collecttv.setOnClickListener(v -> {
                List<StorageListBean.ProListBean> data = mStorageAdapter.getDataList();
                if (CheckUtils.isEmpty(data)) {
                    return;
                }
                for (StorageListBean.ProListBean bean : data) {
                    // Example: the label reads addExpand, so every item gets unfold=true, and the
                    // label below then switches to packUplist. The next tap folds every item
                    // again.
                    if (getText(collecttv).equals(addExpand)) {
                        bean.setUnfold(true);
                    } else {
                        bean.setUnfold(false);
                    }
                    mStorageAdapter.notifyDataSetChanged();
                }
                collecttv.setText(getText(collecttv).equals(addExpand) ? packUplist : addExpand);
            });
            mLRecyclerViewAdapter.addFooterView(view);
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        setStatusBarTintColor(R.color.colorPrimary);
        // A refresh is only forced while no load has succeeded yet, or after a change has cleared
        // the flag.
        if (!isloadFinish) {
            lrecyclerView.forceToRefresh();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // This is the only place queryOrder is called, so every forceToRefresh elsewhere in the
        // class ends up here.
        lrecyclerView.setOnRefreshListener(() -> {
            mvpPresenter.queryOrder(orderNo, storeId);
        });
        mStorageAdapter.setOnItemChildClickListener((viewId, position, item) -> {
            StorageListBean.ProListBean bean = mStorageAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            switch (viewId) {
                case R.id.bing_btn:
                    showTransNoDialogFragment(bean);
                    break;
                // Flips the fold state of just this item and redraws only its row, leaving the
                // footer label unchanged.
                case R.id.subtotal:
                    if (bean.isUnfold()) {
                        bean.setUnfold(false);
                    } else {
                        bean.setUnfold(true);
                    }
                    mStorageAdapter.notifyItemChanged(position);
                    break;
                case R.id.take_picture_layout:
                    // With no photos yet, the camera activity opens with the item id and photo
                    // count, and its OK result under 111 triggers a reload in onActivityResult.
                    // Otherwise PhotoFragment opens under 1110, and onFragmentResult redraws only
                    // that row.
                    if (bean.getPicCnt() == 0) {
                        Intent intent = ActivityUtils.JumpCameraActivity(_mActivity);
                        intent.putExtra(ARG_PARAM1, bean.getId());
                        intent.putExtra("param3", bean.getPicCnt());
                        startActivityForResult(intent, 111);
                    } else {
                        startForResult(PhotoFragment.newInstance(bean), 1110);
                    }
                    break;
                case R.id.cope_btn:
                    if (paymentCompleted()) return;
                    mvpPresenter.copy(bean.getId());
                    break;
                case R.id.delete_btn:
                    if (paymentCompleted()) return;
                    // Counts the clothing items so the last one can't be removed. Example: if one
                    // clothing item and one other item are listed, number is 1, so deleting the
                    // clothing item is refused while deleting the other item is allowed.
                    int number = 0;
                    for (StorageListBean.ProListBean bean1 : mStorageAdapter.getDataList()) {
                        if (bean1.isClothing()) {
                            number++;
                        }
                    }
                    if (number == 1 && bean.isClothing()) {
                        T.show(getString(R.string.eep_least_one_garment));
                        return;
                    }
                    mvpPresenter.delete(bean);
                    break;
                case R.id.layout:
                    if (paymentCompleted()) {
                        return;
                    }

                    // Only clothing items open the edit screen, and only once an order id is
                    // known; a 111 result reloads the list.
                    if (!CheckUtils.isEmpty(orderId) && bean.isClothing()) {
                        startForResult(AddClothingFragment.newInstance(orderId, bean, bean.getNo()), 111);
                    }
                    break;
            }
        });
    }

    /**
     * Shows a toast and returns true once the loaded order is fully paid, which blocks copy,
     * delete and edit.
     */
    private boolean paymentCompleted() {
        if (mStorageListBean.isPaymentCompleted()) {
            T.show(getString(R.string.finish_pay_no_play));
            return true;
        }
        return false;
    }

    /**
     * Opens the tag-binding dialog for one item. On confirmation the returned code is cast to
     * String and stored on the bean, and the list is redrawn without asking the server again.
     */
    private void showTransNoDialogFragment(StorageListBean.ProListBean bean) {
        TransNoDialogFragment.createBuilder(getChildFragmentManager())
                .clothingId(bean.getId())
                .mTitle(getString(R.string.tie_the))
                .isAddTransNo(false)
                .EditTextHide(getString(R.string.please_enter_tag_number))
                .error(getString(R.string.tag_number))
                .mListener((type, code) -> {
                    bean.setBindCode((String) code);
                    mStorageAdapter.notifyDataSetChanged();
                })
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_storage_list, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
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
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /*信息加载成功*/
    @Override
    public void queryOrderSuccceed(StorageListBean mStorageListBean) {
        // The flag is set first so that later visibility changes do not trigger a reload. orderId
        // and orderNo are replaced with the server's values, so the next refresh queries with
        // them.
        isloadFinish = true;
        this.mStorageListBean = mStorageListBean;
        orderInfo = mStorageListBean.getOrderInfo();
        orderId = orderInfo.getId();
        storeName.setText(orderInfo.getStoreName());
        orderNo = orderInfo.getOrderNo();
        receiptBtn.setVisibility(mStorageListBean.isIsEnablePrint() ? View.VISIBLE : View.GONE);

        mStorageAdapter.setDataList(mStorageListBean.getProList());
        // Resets the footer label to addExpand on every load, so the next tap unfolds all items.
        if (collecttv != null) {
            collecttv.setText(addExpand);
        }

        // The empty view and the footer depend on the same list. The footer is only added for a
        // non-empty list, and once added it stays.
        mEmptyView.setVisibility(CheckUtils.isEmpty(mStorageListBean.getProList()) ? View.VISIBLE : View.GONE);

        if (!CheckUtils.isEmpty(mStorageListBean.getProList())) {
            addFooterView();
        }

        paymentPrice.setText("￥" + orderInfo.getPaymentPrice());

        takeSendCarriageLayout.setVisibility(mStorageListBean.isIsEnableFinishStockIn() ? View.VISIBLE : View.GONE);
        annexTotal.setText("衣物" + mStorageListBean.getProTotal() + "件，" + mStorageListBean.getAnnexTotal());

        // Example: a send fee of 5 and a take fee of 3 give 8, so the label reads "加收" followed by
        // isEmptyNumber(8) and then "取送费". A sum of 0 hides the label.
        int carriage = orderInfo.getSendCarriage() + orderInfo.getTakeCarriage();
        takeSendCarriage.setVisibility(carriage == 0 ? View.GONE : View.VISIBLE);
        takeSendCarriage.setText(carriage == 0 ? "" : "加收" + CheckUtils.isEmptyNumber(carriage) + "取送费");

        // INVISIBLE rather than GONE keeps the layout spacing when changing the price or taking
        // payment is disabled, or when the order is already paid.
        chagePiceBtn.setVisibility(mStorageListBean.isIsEnableModifyPrice() && !mStorageListBean.isIsPaid() ? View.VISIBLE : View.INVISIBLE);
        gatheringBtn.setVisibility(mStorageListBean.isIsEnablePay() && !mStorageListBean.isIsPaid() ? View.VISIBLE : View.INVISIBLE);
        modifyPrice = orderInfo.getIsModifyPrice() ? orderInfo.getPaymentPrice() : "";
        isPaid = mStorageListBean.isIsPaid();
    }

    /**
     * Ends the refresh indicator that forceToRefresh started.
     */
    @Override
    public void queryOrderFinish() {
        lrecyclerView.refreshFinish();
    }

    @Override
    public void stockInfinishSucceed() {
        takeSendCarriageLayout.setVisibility(View.GONE);
        receiptBtn.setVisibility(View.VISIBLE);
        if (mStorageListBean != null) {
            mStorageListBean.setIsEnableFinishStockIn(false);
            orderInfo.setStatusText("已入库");
            mStorageListBean.setIsEnablePrint(true);
            // The price-change and payment buttons only reappear for an unpaid order.
            if (!mStorageListBean.isIsPaid()) {
                chagePiceBtn.setVisibility(View.VISIBLE);
                gatheringBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadReceipt(ReceiptBean receiptBean) {
        // MIUI devices print through the service held by MainActivity, and other devices print
        // through Bluetooth.
        if (CheckUtils.isMIUIDevices()) {
            PrintMiuiHelper.receiptReceipt(MainActivity.getPrintService(), receiptBean);
        } else {
            BluetoothPrintHelper.receiptReceipt(_mActivity, receiptBean);
        }
    }

    @Override
    public void codeSucceed() {
        // Reloads without clearing isloadFinish, so the flag stays true.
        lrecyclerView.forceToRefresh();
    }

    @Override
    public void deleteSucceed(StorageListBean.ProListBean bean) {
        isloadFinish = false;
        lrecyclerView.forceToRefresh();
    }

    @Override
    public void payOrderInfoData(OrderInfoBean orderInfoBean) {
        // The flag is set on the bean before PayOrderFragment starts in SINGLETASK launch mode.
        orderInfoBean.setPayFinisEnterOrderDetails(true);
        start(PayOrderFragment.newInstance(orderId, orderInfoBean), SINGLETASK);
    }

    @Override
    public void storageModifyPrice(String price) {
        // Updates only the shown price and modifyPrice; the rest of the order is not reloaded.
        paymentPrice.setText("￥" + price);
        modifyPrice = price;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Always returns true, so the default back handling never runs.
        closeOtherFragment();
        return true;
    }

    /**
     * Leaves this screen only while it is still added and present in the fragment stack. Entered
     * from order details, it finishes; otherwise it pops back to HomeFragment, which is kept.
     * Exceptions thrown here are ignored.
     */
    void closeOtherFragment() {
        try {
            if (isAdded() && findFragment(StorageListFragment.class) != null) {
                if (isBackEnterOrderdetail) {
                    finish();
                } else {
                    popTo(HomeFragment.class, false);
                }

            }
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.paymentPrice, R.id.chage_pice_btn, R.id.gathering_btn, R.id.receipt_btn, R.id.left_bar_btn, R.id.complete_storage_btn, R.id.back_tv, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                if (orderInfo == null) {
                    return;
                }
                // A new item is opened with a null bean, and the current list size is passed where
                // an item edit passes bean.getNo().
                startForResult(AddClothingFragment.newInstance(orderInfo.getId(), null, mStorageListBean.getProList().size()), 111);
                break;
            case R.id.receipt_btn:
                if (CheckUtils.isEmpty(orderId)) {
                    return;
                }
                mvpPresenter.printReceipt(orderId);
                break;
            case R.id.paymentPrice:
                if (orderInfo == null) {
                    return;
                }
                String orderPrice = CheckUtils.isEmptyNumber(orderInfo.getOrderPrice());//订单金额
                String sendCarriage = CheckUtils.isEmptyNumber(orderInfo.getSendCarriage());//送
                String takeCarriage = CheckUtils.isEmptyNumber(orderInfo.getTakeCarriage());//取
                // The arrow on the price label points up while the amount dialog is open and turns
                // back down when the dialog submits.
                setDrawableRight(R.drawable.storage_list_pull_up);
                AmountDetailDialogFragment amountDialog = AmountDetailDialogFragment.newInstance(orderPrice, sendCarriage, takeCarriage, modifyPrice);
                amountDialog.setOnSubmitClickListener((s, o) -> setDrawableRight(R.drawable.storage_list_pull_down));
                amountDialog.show(getChildFragmentManager(), AmountDetailDialogFragment.class.getName());
                break;
            case R.id.chage_pice_btn:
                if (CheckUtils.isEmpty(orderId)) {
                    return;
                }
                // The dialog label shows the currently displayed price. The entered value is sent
                // to the presenter as a String, and storageModifyPrice reports success.
                String odmountLabel = "订单金额:" + getText(paymentPrice);//原金额
                SelectNumDialogFragment.createBuilder(getFragmentManager())
                        .setmDialogTitle("修改订单总额")
                        .setUnitTitle("元")
                        .setUnitPice(odmountLabel)
                        .setModificationVisibility(true)
                        .setListener((s, o) -> {
                            mvpPresenter.storageModifyPrice(orderId, (String) o);
                        })
                        .show();
                break;
            case R.id.back_tv:
                closeOtherFragment();
                break;
            case R.id.complete_storage_btn:
                if (CheckUtils.isEmpty(orderId)) {
                    return;
                }
                // On success the presenter calls back stockInfinishSucceed.
                mvpPresenter.stockInfinish(orderId);
                break;
            case R.id.gathering_btn:
                if (CheckUtils.isEmpty(orderId)) {
                    return;
                }
                mvpPresenter.unlockOrder(orderId);
                break;
            case R.id.left_bar_btn:
                if (orderInfo == null) {
                    return;
                }
                if (mStorageListBean == null) return;
                // Printing from this dialog uses the same printReceipt call as the receipt button.
                OrderInfoDialogFragment orderInfoDialog = OrderInfoDialogFragment.newInstance(orderInfo, isPaid, mStorageListBean.isIsEnablePrint());
                orderInfoDialog.setOnSubmitClickListener((s, o) -> mvpPresenter.printReceipt(orderId));
                orderInfoDialog.show(getChildFragmentManager(), OrderInfoDialogFragment.class.getName());
                break;
        }
    }

    private void setDrawableRight(int res) {
        // setCompoundDrawables draws nothing unless bounds are set, so the bounds are taken from
        // the drawable's minimum size.
        Drawable dra = getResources().getDrawable(res);
        dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
        paymentPrice.setCompoundDrawables(null, null, dra, null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera request 111 with an OK result reloads; a cancelled result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 111) {
                isloadFinish = false;
                lrecyclerView.forceToRefresh();
            }
        }

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                isloadFinish = false;
                lrecyclerView.forceToRefresh();
            } else if (requestCode == 1110) {
                // The edited item comes back under ARG_PARAM1. indexOf matches it by equals, and
                // when it returns -1 no row is redrawn.
                StorageListBean.ProListBean bean = data.getParcelable(ARG_PARAM1);
                if (CheckUtils.isNull(bean)) {
                    return;
                }
                int index = mStorageAdapter.getDataList().indexOf(bean);
                if (index != -1) {
                    mStorageAdapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * Collects the same four values as newInstance and hands them on unchanged. Strings left unset
     * stay null, and the flag defaults to false.
     */
    public static final class Builder {
        private String orderNo;
        private String orderId;
        private String storeId;
        private boolean isBackEnterOrderdetail;

        public Builder isBackEnterOrderdetail(boolean val) {
            isBackEnterOrderdetail = val;
            return this;
        }

        public Builder orderNo(String val) {
            orderNo = val;
            return this;
        }

        public Builder orderId(String val) {
            orderId = val;
            return this;
        }

        public Builder storeId(String val) {
            storeId = val;
            return this;
        }

        public StorageListFragment build() {
            return StorageListFragment.newInstance(orderId, orderNo, storeId, isBackEnterOrderdetail);
        }
    }
}
