/*
 * Shows a shop screen with one tab per business loaded by the presenter, keeps a basket of
 * selected items, and shows its unit count and price total both in the bottom bar and in a basket
 * popup. There are two entry modes. The first newInstance is the normal entry, carrying user,
 * address, contact and storage data. The second is valuation mode, where an existing order's cloth
 * list pre-fills the basket. List pages post ShoppEvent to change the basket, and the popup posts
 * ShoppChildEvent back so those pages stay in step. On submit the presenter replies through
 * createOrderSucceed or valuationSucceed, which close the popup and start CreateOrderFragment.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bramerix.steward.R;
import com.bramerix.steward.adapter.FragmentAdapter;
import com.bramerix.steward.adapter.ShoppCountAdapter;
import com.bramerix.steward.base.MvpFragment;
import com.bramerix.steward.bean.OrderDetailBean;
import com.bramerix.steward.bean.ShoppingBean;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.bean.businessWholeBean;
import com.bramerix.steward.eventbus.ShoppChildEvent;
import com.bramerix.steward.eventbus.ShoppEvent;
import com.bramerix.steward.listener.OnItemChildClickListener;
import com.bramerix.steward.pesenter.valetRunners.shoppingMallPesenter;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.DensityUtils;
import com.bramerix.steward.util.L;
import com.bramerix.steward.util.T;
import com.bramerix.steward.view.valetRunners.shoppingMallView;
import com.bramerix.steward.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商城
 */
public class shoppingMallFragment extends MvpFragment<shoppingMallPesenter> implements shoppingMallView {


    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tab_title)
    TabLayout mTabLayout;
    @BindView(R.id.vp_pager)
    ViewPager mViewPager;
    @BindView(R.id.shoppin_mall_basket)
    ImageView shoppinMallBasket;
    /**
     * Bottom bar view that the basket popup is anchored to when shown.
     */
    @BindView(R.id.include_shopping_mall_bottom)
    RelativeLayout includeShoppingMallBottom;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.shopp_count)
    TextView shoppCount;
    @BindView(R.id.total_pice)
    TextView totalPice;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    private String mParam1;
    private String mParam2;
    private String userId;
    /**
     * Basket of selected items with their counts: pre-filled from the order's cloth list in
     * valuation mode, changed by ShoppEvent from the list pages and by the popup buttons, and
     * handed to the presenter on submit.
     */
    private ArrayList<ShoppingBean> mShoppingDate = new ArrayList<>();
    /**
     * Sum of price times count over the basket as an int; the popup's plus and minus buttons
     * change it by one unit price instead of recalculating it.
     */
    private int totalPices;
    /**
     * Total number of units in the basket; zero hides the count badges and blocks order creation.
     */
    private int totalcount;
    private RecyclerView recyclerview;
    private TextView cleanbtn;
    private TextView closebtn;
    private TextView popShoppCount;
    /**
     * Stays null until the basket popup is first built, so fillPice checks it before writing to
     * the popup views; it is set to the same view as popShoppCount.
     */
    private TextView popshoppCount;
    private TextView poptotalPice;
    private CustomPopWindow mEnterFactoryWindow;
    private ShoppCountAdapter mShoppCountAdapter;
    /**
     * Text shown as the total price for an empty basket, read from resources in initView.
     */
    private String zero;
    private String addressId;
    private int cardDiscount = 0;
    private boolean isValuationEnter;
    private OrderDetailBean mOrderDetailBean;
    private String name;
    private String phone;
    private boolean isStorageEnter;
    Unbinder unbinder;
    private boolean isOrderStockInEnter;
    private String orderId;

    public shoppingMallFragment() {
    }

    /**
     * 会员商城和普通
     */
    public static shoppingMallFragment newInstance(String param1, String param2, String phone, String name,
                                                   int cardDiscount, boolean isStorageEnter) {
        // Normal entry: onCreate stores param1 as the user id and param2 as the address id; the
        // valuation flag is absent, so onCreate reads this bundle in its normal branch.
        shoppingMallFragment fragment = new shoppingMallFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString(ARG_PARAM3, phone);
        args.putString(ARG_PARAM4, name);
        args.putInt(ARG_PARAM5, cardDiscount);
        args.putBoolean(ARG_PARAM8, isStorageEnter);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Valuation entry: carries an existing order detail whose cloth list pre-fills the basket,
     * plus a stock-in flag under which items without a merchant business id are dropped.
     */
    public static shoppingMallFragment newInstance(boolean isValuationEnter, OrderDetailBean orderDetailBean, boolean isOrderStockInEnter) {
        shoppingMallFragment fragment = new shoppingMallFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM6, isValuationEnter);
        args.putParcelable(ARG_PARAM7, orderDetailBean);
        args.putBoolean(ARG_PARAM9, isOrderStockInEnter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only one set of keys is read, chosen by the valuation flag, which defaults to false when
        // absent.
        if (getArguments() != null) {
            isValuationEnter = getArguments().getBoolean(ARG_PARAM6, false);
            if (isValuationEnter) {
                mOrderDetailBean = getArguments().getParcelable(ARG_PARAM7);
                isOrderStockInEnter = getArguments().getBoolean(ARG_PARAM9, false);
                // In valuation mode the order detail must be in the bundle; the order id is its id
                // turned into a string, and the user id is taken from the order.
                orderId = mOrderDetailBean.getId() + "";
                userId = mOrderDetailBean.getUserId();
            } else {
                userId = getArguments().getString(ARG_PARAM1);
                addressId = getArguments().getString(ARG_PARAM2);
                phone = getArguments().getString(ARG_PARAM3);
                name = getArguments().getString(ARG_PARAM4);
                cardDiscount = getArguments().getInt(ARG_PARAM5);
                isStorageEnter = getArguments().getBoolean(ARG_PARAM8, false);
            }
        }
    }

    @Override
    protected shoppingMallPesenter createPresenter() {
        return new shoppingMallPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_mall, container, false);
        // Bound here and unbound in onDestroyView, so the bound view fields are only usable
        // between the two.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The tab list is requested on lazy init; the reply arrives in businessWholeSucceed, which
        // builds the tabs and pages.
        mvpPresenter.businessWholeTab();
    }

    @Override
    protected void initView() {
        // Must be read before chageInit, because fillPice shows this text when the pre-filled
        // basket is empty.
        zero = getResources().getString(R.string.zero);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("商城列表");
        chageInit();
    }


    /**
     * 洗护支持从报价中修改数据进入商城
     * 看看是否从报价中进入
     */
    private void chageInit() {
        // Runs only in valuation mode with a non-empty cloth list; otherwise the basket starts
        // empty.
        if (!isValuationEnter || mOrderDetailBean == null || CheckUtils.isEmpty(mOrderDetailBean.getmClothlist()))
            return;
        for (StringBean stringBean : mOrderDetailBean.getmClothlist()) {
            ShoppingBean mShoppingBean;
            // Items with a merchant business id use the constructor that carries merchant, type
            // and business fields; both constructors get the name twice.
            if (!CheckUtils.isEmpty(stringBean.getMercBusinessId())) {
                mShoppingBean = new ShoppingBean(stringBean.getMercBusinessId(), stringBean.getProTypeId()
                        , stringBean.getBusinessId(), stringBean.getBusinessName(), stringBean.getId(),
                        stringBean.getCnt(), stringBean.getName(), stringBean.getName(),
                        stringBean.getPrice(), stringBean.getDiscount(), stringBean.getServiceName(), stringBean.getProServiceId());
                mShoppingDate.add(mShoppingBean);
            } else {//入库进入时跳过无商户的商品
                // Items without a merchant business id are kept only when not entered from order
                // stock-in.
                if (!isOrderStockInEnter) {
                    mShoppingBean = new ShoppingBean(stringBean.getId(), stringBean.getCnt(),
                            stringBean.getName(), stringBean.getName(),
                            stringBean.getPrice(), stringBean.getDiscount(), stringBean.getSrvName(), stringBean.getSrvId());
                    mShoppingDate.add(mShoppingBean);
                }
            }
        }
        // Totals are computed before fillPice so the bottom bar shows the pre-filled basket at
        // once.
        calculateTotalPice();
        fillPice();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.back_btn, R.id.shoppin_mall_layout, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Back closes the page, the shop bar opens the basket popup, and submit sends the whole
        // basket for order creation.
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.shoppin_mall_layout:
                showPopEnterFactory();
                break;
            case R.id.submit_btn:
                createOrder(mShoppingDate);
                break;
        }

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe
    public void onEvent(ShoppEvent event) {
        // These messages arrive from the list pages over the event bus, which is on because
        // useEventBus returns true.
        switch (event.getMessage()) {
            case CHAGE_ADD_COUNT:
                ShoppingBean chage_data = (ShoppingBean) event.getData();
                // Replaces every basket entry whose id equals the incoming item's id, then adds
                // the item if the basket does not contain it by ShoppingBean's equals. For
                // example, basket [A id 7 count 1] with incoming A' id 7 count 3 becomes [A'],
                // giving a count of 3.
                for (int i = 0; i < mShoppingDate.size(); i++) {
                    if (mShoppingDate.get(i).getId().equals(chage_data.getId())) {
                        mShoppingDate.set(i, chage_data);
                    }
                }
                if (!mShoppingDate.contains(chage_data))
                    mShoppingDate.add(chage_data);
                calculateTotalPice();
                fillPice();
                break;
            case ADD_COUNT:
                ShoppingBean mShoppingBean = (ShoppingBean) event.getData();
                L.i("  mShoppingBean.getTypeId()=" + mShoppingBean.getTypeId());
                // Only appends an item not already held; the totals are then recomputed from
                // whatever counts the basket entries hold.
                if (!mShoppingDate.contains(mShoppingBean))
                    mShoppingDate.add(mShoppingBean);
                calculateTotalPice();
                fillPice();
                break;
            case FINISH:
                // isAdded keeps finish from running on a fragment no longer attached.
                if (isAdded())
                    finish();
                break;
        }
    }

    /**
     * Recomputes both totals from scratch; for example, items priced 12 with count 2 and 5 with
     * count 1 give a count of 3 and a total of 29.
     */
    private void calculateTotalPice() {
        totalcount = 0;
        totalPices = 0;
        for (ShoppingBean shopping : mShoppingDate) {
            totalcount += shopping.getCount();
            totalPices += shopping.getPrice() * shopping.getCount();
        }

    }


    /**
     * 填充价格
     */
    private void fillPice() {
        // A non-zero count shows the badge and the formatted total in the bottom bar and, once the
        // popup exists, in the popup too; zero hides the badges and shows the zero text.
        if (totalcount != 0) {
            shoppCount.setVisibility(View.VISIBLE);
            shoppCount.setText(String.valueOf(totalcount));
            totalPice.setText("￥" + CheckUtils.isEmptyNumber(totalPices));

            if (!CheckUtils.isNull(popshoppCount)) {
                popShoppCount.setVisibility(View.VISIBLE);
                popShoppCount.setText(String.valueOf(totalcount));
                poptotalPice.setText("￥" + CheckUtils.isEmptyNumber(totalPices));
            }
        } else {
            totalPice.setText(zero);
            shoppCount.setVisibility(View.GONE);
            if (!CheckUtils.isNull(popshoppCount)) {
                poptotalPice.setText(zero);
                popShoppCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 进入商城
     */
    public CustomPopWindow showPopEnterFactory() {
        // Each call inflates a new popup view and a new adapter over the basket, replacing the
        // stored popup and view fields, so fillPice writes to the latest popup.
        View contentView = LayoutInflater.from(_mActivity).inflate(R.layout.popwindow_shop_layout, null);

        recyclerview = contentView.findViewById(R.id.recycler_view);
        cleanbtn = contentView.findViewById(R.id.clean_btn);
        closebtn = contentView.findViewById(R.id.close_btn);
        popShoppCount = contentView.findViewById(R.id.shopp_count);
        Button btn = contentView.findViewById(R.id.submit_btn);
        poptotalPice = contentView.findViewById(R.id.total_pice);
        popshoppCount = contentView.findViewById(R.id.shopp_count);
        // Sets the popup's starting badge and total the same way fillPice does.
        if (totalcount != 0) {
            popShoppCount.setVisibility(View.VISIBLE);
            popShoppCount.setText(String.valueOf(totalcount));
            poptotalPice.setText("￥" + CheckUtils.isEmptyNumber(totalPices));
        } else {
            popShoppCount.setVisibility(View.GONE);
            poptotalPice.setText(zero);
        }
        //处理popWindow 显示内容
        btn.setOnClickListener(mOnClickListener);
        closebtn.setOnClickListener(mOnClickListener);
        cleanbtn.setOnClickListener(mOnClickListener);
        initLinearRecyclerView(recyclerview);
        mShoppCountAdapter = new ShoppCountAdapter(_mActivity, mShoppingDate);
        mShoppCountAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        recyclerview.setAdapter(mShoppCountAdapter);
        mEnterFactoryWindow = new
                CustomPopWindow.PopupWindowBuilder(_mActivity)
                .setView(contentView)
                .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                .size(ViewGroup.LayoutParams.MATCH_PARENT, (int) (DensityUtils.getScreenH() * 0.65))
                .create()
                .showAtLocation(includeShoppingMallBottom, Gravity.BOTTOM, 0, 0);
        return mEnterFactoryWindow;
    }

    /**
     * 创建订单 进入订单页面
     */
    private void createOrder(List<ShoppingBean> dataList) {
        // An empty list or a zero unit count only shows a prompt; otherwise the presenter replies
        // through createOrderSucceed or valuationSucceed.
        if (CheckUtils.isEmpty(dataList) || totalcount == 0) {
            T.show("请选择商品");
            return;
        }
        mvpPresenter.createOrder(dataList, isValuationEnter);
    }

    @Override
    public void createOrderSucceed(String business, ArrayList<StringBean> dataList, String businessNames) {
        // Dismisses the popup only if it was built and is showing; the order page then starts in
        // single-task mode with the current totals and the normal-entry contact data.
        if (!CheckUtils.isNull(mEnterFactoryWindow) && mEnterFactoryWindow.getPopupWindow().isShowing())
            mEnterFactoryWindow.dissmiss();
        if (isAdded()) {
            start(CreateOrderFragment.newInstance(addressId, userId, String.valueOf(totalcount),
                    business, dataList, String.valueOf(totalPices)
                    , businessNames, phone, name, isStorageEnter), SINGLETASK);
        }
    }

    @Override
    public void valuationSucceed(ArrayList<StringBean> dataList) {
        if (!CheckUtils.isNull(mEnterFactoryWindow) && mEnterFactoryWindow.getPopupWindow().isShowing())
            mEnterFactoryWindow.dissmiss();
        // Valuation mode starts the order page for a result with request code 111, which
        // onFragmentResult handles.
        if (isAdded())
            startForResult(CreateOrderFragment.newInstance(mOrderDetailBean,
                    String.valueOf(totalcount), String.valueOf(totalPices), dataList
                    , isValuationEnter, isOrderStockInEnter), 111);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // An OK result for request 111 is passed on to this fragment's own caller before the page
        // closes.
        if (resultCode == RESULT_OK && requestCode == 111) {
            setFragmentResult(RESULT_OK, null);
            finish();
        }
    }

    @Override
    public void businessWholeSucceed(List<businessWholeBean> dataList) {
        // An empty or missing tab list leaves the pager without pages.
        if (CheckUtils.isEmpty(dataList)) return;
        initViewPager(dataList);
    }


    private void initViewPager(List<businessWholeBean> businessWholeList) {
        // Stays null in normal mode, so list pages get no existing items; in valuation mode every
        // page is given the same basket list.
        ArrayList<ShoppingBean> shopplists = null;

        List<Fragment> fragments = new ArrayList<>();
        for (businessWholeBean businessWhole : businessWholeList) {
            // One tab and one list page per business, in list order.
            mTabLayout.addTab(mTabLayout.newTab().setText(businessWhole.getName()));
            if (isValuationEnter) {//支持商城直接修改  传递已存在商品
                shopplists = mShoppingDate;
            }
            fragments.add(shoppListFragment.newInstance((ArrayList) businessWhole.getTypeList()
                    , businessWhole.getBusinessId(), businessWhole.getName(), shopplists
                    , isValuationEnter, userId, isStorageEnter, businessWhole.getMercBusinessId(), isOrderStockInEnter, orderId));
        }


        FragmentAdapter mFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, businessWholeList);

        mViewPager.setAdapter(mFragmentAdapter);

        // Keeps all pages except the current one alive offscreen, so list pages keep their state
        // across tab switches; for example, 4 businesses give a limit of 3.
        mViewPager.setOffscreenPageLimit(businessWholeList.size() - 1);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mFragmentAdapter);
    }

    /**
     * Handles the plus and minus buttons on basket popup rows and posts each change as a
     * ShoppChildEvent so the list pages can mirror it.
     */
    private OnItemChildClickListener mOnItemChildClickListener = new OnItemChildClickListener() {

        @Override
        public void onChildItemClick(int viewId, int postion, Object obj) {
            ShoppingBean shoppingBean = mShoppCountAdapter.getItem(postion);
            switch (viewId) {
                case R.id.subtract_btn:
                    // Minus does nothing at count zero. Otherwise it lowers the count and the
                    // total by one unit price, and an item that reaches zero is removed from both
                    // the basket and the adapter's list.
                    if (shoppingBean.getCount() != 0) {
                        shoppingBean.setCount(shoppingBean.getCount() - 1);
                        mShoppCountAdapter.notifyDataSetChanged();
                        totalPices = totalPices - shoppingBean.getPrice();
                        ShoppChildEvent.postHasData(ShoppChildEvent.Message.SUBTRACT_COUNT, shoppingBean);
                        if (shoppingBean.getCount() == 0) {
                            mShoppingDate.remove(shoppingBean);
                            mShoppCountAdapter.getDataList().remove(shoppingBean);
                            mShoppCountAdapter.notifyDataSetChanged();

                        }
                    }
                    break;
                case R.id.add_btn:
                    // Plus raises the count and the total by one unit price; for example, a total
                    // of 29 plus an item priced 5 gives 34.
                    shoppingBean.setCount(shoppingBean.getCount() + 1);
                    mShoppCountAdapter.notifyDataSetChanged();
                    totalPices = totalPices + shoppingBean.getPrice();
                    ShoppChildEvent.postHasData(ShoppChildEvent.Message.ADD_COUNT, shoppingBean);
                    break;
            }
            // The unit count is recomputed from the adapter's list, while the price total keeps
            // the step change made above.
            totalcount = 0;
            for (ShoppingBean shopping : mShoppCountAdapter.getDataList()) {

                totalcount += shopping.getCount();
            }
            fillPice();
        }
    };
    /**
     * Handles the popup's submit, close and clear buttons.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.submit_btn:
                    // Popup submit sends the adapter's list rather than the basket field.
                    createOrder(mShoppCountAdapter.getDataList());
                    break;
                case R.id.close_btn:
                    mEnterFactoryWindow.dissmiss();
                    break;
                case R.id.clean_btn:
                    // Clear zeroes the totals and empties the adapter and the basket, then posts
                    // CLEAR_ALL so the list pages reset too.
                    totalPices = 0;
                    totalcount = 0;
                    mShoppCountAdapter.clear();
                    mShoppCountAdapter.notifyDataSetChanged();
                    mShoppingDate.clear();
                    fillPice();
                    ShoppChildEvent.postNoData(ShoppChildEvent.Message.CLEAR_ALL);
                    break;
            }
        }
    };

    /**
     * Bundle keys shared by both newInstance methods and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM6 = "param6";//是否估价进入

    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM7 = "param7";
    private static final String ARG_PARAM8 = "param8";//仓储进入
    private static final String ARG_PARAM9 = "param9";
    private static final String ARG_PARAM2 = "param2";
}
