/*
 * Hosts a three-page pager of pickup or delivery list pages, picked by the int argument, under a
 * tab strip whose first two labels show pending counts. Counts start from the optional
 * ValetCountBean argument and are then refreshed by the takeCount request each time the fragment
 * becomes visible and on every Msgcount BatchEvent; child pages can also set single labels through
 * the updata methods. The store selector loads the store list once, puts an all-stores entry
 * first, and on a pick marks that entry checked, hands its id to the current page and posts a
 * STORE ShoppEvent. onCreate reads the arguments, onCreateView binds the views and
 * onActivityCreated builds the tabs, so initView runs only once enterType is set and the views are
 * bound.
 */
package com.bramerix.steward.ui.valetRunners.takeLetter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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

import com.bramerix.steward.R;
import com.bramerix.steward.adapter.FactortTabFragmentAdapter;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.StoreBean;
import com.bramerix.steward.bean.ValetCountBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.dialog.PopWindowHelp;
import com.bramerix.steward.eventbus.BatchEvent;
import com.bramerix.steward.eventbus.ShoppEvent;
import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.ui.valetRunners.sendLetter.DontTakeFragment;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.widget.CustomPopWindow;
import com.bramerix.steward.widget.QMUITabSegment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 取件标签页
 */
public class TakeLetterTabFragment extends BaseFragment {

    /**
     * Argument keys: the first holds enterType, the second the optional count bean.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.all_store_tv)
    TextView allStoreTv;
    @BindView(R.id.all_store_layout)
    LinearLayout allStoreLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    private Unbinder unbinder;
    /**
     * 0x01 builds the 取件 pages and 0x02 the 送件 pages; any other value, including the default 0
     * when no arguments were set, leaves the pager with no pages and no tabs.
     */
    private int enterType;
    private Parcelable mParam2;

    private FactortTabFragmentAdapter mFactortTabAdapter;
    private ArrayList<SupportFragment> mFragmentData;

    private ValetCountBean mValetCountBean;
    /**
     * Stays null or empty until storelist succeeds; after that, index 0 is always the all-stores
     * entry, and the check flag marks the store currently chosen.
     */
    public List<StoreBean> mStoreData;
    /**
     * Kept in a field so that the item callback can dismiss the popup it belongs to.
     */
    private CustomPopWindow mStorePop;

    /**
     * Packs the mode and the count bean into the arguments so that onCreate can read them again
     * after the fragment is recreated.
     */
    public static TakeLetterTabFragment newInstance(int param1, Parcelable param2) {
        TakeLetterTabFragment fragment = new TakeLetterTabFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putParcelable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public TakeLetterTabFragment() {
        // Required empty public constructor
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, enterType stays 0 and no starting counts are used.
        if (getArguments() != null) {
            enterType = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getParcelable(ARG_PARAM2);
            // The Parcelable is cast straight to ValetCountBean, so callers must pass that type or
            // null.
            if (!CheckUtils.isNull(mParam2)) {
                mValetCountBean = (ValetCountBean) mParam2;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_take_letter_tab, container, false);
        // Kept so that onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads the counts every time the fragment is shown again, so the labels follow changes
        // made on other screens.
        takeCount();
        setStatusBarTintColor(R.color.colorPrimary);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tabs and pager are built here, after onCreateView has bound the views that initView
        // uses.
        initView();
    }

    @Override
    protected void initView() {
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        mFragmentData = new ArrayList<>();
        mTabSegment.setDefaultSelectedColor(resources.getColor(R.color.blue));
        mTabSegment.setDefaultNormalColor(getColors(R.color.black));
        switch (enterType) {
            case 0x01: // 取件
                mFragmentData.add(TakeLetterFragment.newInstance(0x01));
                mFragmentData.add(TakeLetterFragment.newInstance(0x02));
                mFragmentData.add(TakeLetterFragment.newInstance(0x03));
                title.setText("取件");
                // Starting counts come from the argument when present; otherwise the plain labels
                // show until takeCount answers.
                if (!CheckUtils.isNull(mValetCountBean)) {
                    mTabSegment.addTab(new QMUITabSegment.Tab(getTextmMsgCount("未取", mValetCountBean.getTakeReceiveCnt())));
                    mTabSegment.addTab(new QMUITabSegment.Tab(getTextmMsgCount("未交", mValetCountBean.getTakeReceivedCnt())));
                } else {
                    mTabSegment.addTab(new QMUITabSegment.Tab("未取"));
                    mTabSegment.addTab(new QMUITabSegment.Tab("未交"));
                }
                // The third tab never carries a count; updateTabCount and the updata methods only
                // rewrite indices 0 and 1.
                mTabSegment.addTab(new QMUITabSegment.Tab("已交"));
                break;
            case 0x02: // 送件
                allStoreTv.setVisibility(View.VISIBLE);
                title.setText("送件");
                mFragmentData.add(DontTakeFragment.newInstance(0x01));
                mFragmentData.add(DontTakeFragment.newInstance(0x02));
                mFragmentData.add(DontTakeFragment.newInstance(0x03));
                if (!CheckUtils.isNull(mValetCountBean)) {
                    mTabSegment.addTab(new QMUITabSegment.Tab(getTextmMsgCount("未取", mValetCountBean.getSendReceiveCnt())));
                    mTabSegment.addTab(new QMUITabSegment.Tab(getTextmMsgCount("未送", mValetCountBean.getSendReceivedCnt())));
                } else {
                    mTabSegment.addTab(new QMUITabSegment.Tab("未取"));
                    mTabSegment.addTab(new QMUITabSegment.Tab("未送"));
                }
                mTabSegment.addTab(new QMUITabSegment.Tab("已完成"));
                break;
        }
        // Page order follows mFragmentData, which matches the order in which the tabs were added
        // above.
        mFactortTabAdapter = new FactortTabFragmentAdapter(getChildFragmentManager(), mFragmentData);
        viewPager.setAdapter(mFactortTabAdapter);
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs does not
        // rebuild any page.
        viewPager.setOffscreenPageLimit(2);
        mTabSegment.setupWithViewPager(viewPager, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after super so that the view fields are cleared once the view is gone.
        unbinder.unbind();
    }

    @OnClick({R.id.back, R.id.back_btn, R.id.all_store_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.all_store_layout: // 全部门店
                // The first tap fetches the stores, and the popup opens when the fetch succeeds;
                // later taps reuse the cached list.
                if (CheckUtils.isEmpty(mStoreData)) {
                    storelist();
                } else {
                    showPopStoreList();
                }
                break;
        }
    }

    @Subscribe
    public void onEvent(BatchEvent event) {
        // Only Msgcount triggers a count refresh; every other message is ignored here.
        switch (event.getMessage()) {
            case Msgcount: //更新未读
                takeCount();
                break;
        }
    }


    /**
     * 获取各状态数量
     */
    public void takeCount() {
        HashMap<String, String> params = new HashMap<>();
        // The request carries only the stored access token, wrapped by Constant.createParameter.
        params.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().takeCount(Constant.createParameter(params)), new ApiCallback<ValetCountBean>() {
            @Override
            public void onSuccess(ValetCountBean valetCountBean) {
                // Only httpCode 200 updates the labels; any other code leaves them unchanged, and
                // onFinish does nothing.
                if (valetCountBean.getHttpCode() == 200) {
                    // 获取各状态数量成功
                    updateTabCount(valetCountBean.getData());
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void storelist() {
        // The progress dialog is closed in this callback's onFinish.
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        addSubscription(apiStores().storelist(Constant.createParameter(params)), new ApiCallback<StoreBean>() {
            @Override
            public void onSuccess(StoreBean storeBean) {
                if (storeBean.getHttpCode() == 200) {
                    // 获取门店列表成功
                    mStoreData = storeBean.getData();
                    // A null list is replaced with an empty one, so the all-stores entry can still
                    // be inserted and the popup still shows that one entry.
                    if (mStoreData == null) {
                        mStoreData = new ArrayList<>();
                    }
                    // The all-stores entry goes first, so a server list of 3 stores becomes 4 rows
                    // with all stores at position 0.
                    mStoreData.add(0, new StoreBean("全部门店", ""));
                    showPopStoreList();
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    void showPopStoreList() {
        // The callback receives the tapped position within mStoreData.
        mStorePop = PopWindowHelp.showPopStoreList(allStoreLayout, _mActivity, mStoreData, position -> {
            StoreBean mStoreBean = mStoreData.get(position);
            if (null != mStoreBean) {
                // Tapping the store that is already checked does nothing and leaves the popup
                // open.
                if (mStoreBean.isCheck()) return;
                mStorePop.dissmiss();
                mStoreBean.setCheck(true);
                // Unchecks every other row; for example, picking position 2 of 4 leaves 2 checked
                // and 0, 1 and 3 unchecked.
                for (int i = 0; i < mStoreData.size(); i++) {
                    StoreBean dStoreBean = mStoreData.get(i);
                    if (mStoreData.indexOf(mStoreBean) != i) {
                        dStoreBean.setCheck(false);
                    }
                }
                allStoreTv.setText(CheckUtils.isEmptyString(mStoreBean.getName()));
                int itemIndex = viewPager.getCurrentItem(); // 未取/未送
                // The page currently shown gets the id, and a STORE ShoppEvent then posts the same
                // id to other subscribers.
                DontTakeFragment mFragment = (DontTakeFragment) mFactortTabAdapter.getItem(itemIndex);
                if (mFragment != null) {
                    mFragment.setStoreId(mStoreBean.getId());  // 设置门店Id
                    /**
                     * 门店事件变化
                     */
                    ShoppEvent.postHasData(ShoppEvent.Message.STORE, mStoreBean.getId());
                }
            }
        });
    }

    /**
     * Rewrites labels 0 and 1 from the matching pair of counters for the current mode, then
     * redraws the strip.
     */
    public void updateTabCount(ValetCountBean mTakeCountBean) {
        switch (enterType) {
            case 0x01: // 取件未取，未交
                mTabSegment.updateTabText(0, getTextmMsgCount("未取", mTakeCountBean.getTakeReceiveCnt()));
                mTabSegment.updateTabText(1, getTextmMsgCount("未交", mTakeCountBean.getTakeReceivedCnt()));
                break;
            case 0x02: // 送件未取，未送
                mTabSegment.updateTabText(0, getTextmMsgCount("未取", mTakeCountBean.getSendReceiveCnt()));
                mTabSegment.updateTabText(1, getTextmMsgCount("未送", mTakeCountBean.getSendReceivedCnt()));
                break;
        }
        // Without this call the changed tab text is not redrawn.
        mTabSegment.notifyDataChanged();
    }

    /**
     * The updata methods let child pages set one label directly; index 0 is 未取 and index 1 is 未交
     * or 未送.
     */
    public void updataSendNotTake(int count) {
        mTabSegment.updateTabText(0, getTextmMsgCount("未取", count));
        mTabSegment.notifyDataChanged();
    }

    public void updataSendNotSend(int count) {
        mTabSegment.updateTabText(1, getTextmMsgCount("未送", count));
        mTabSegment.notifyDataChanged();
    }

    public void updataTakeNotTake(int count) {
        mTabSegment.updateTabText(0, getTextmMsgCount("未取", count));
        mTabSegment.notifyDataChanged();
    }

    public void updataTakeNotDeal(int count) {
        mTabSegment.updateTabText(1, getTextmMsgCount("未交", count));
        mTabSegment.notifyDataChanged();
    }


    @NonNull
    private String getTextmMsgCount(String tagName, int count) {
        // A count of zero shows the bare label; for example, ("未取", 0) gives "未取" and ("未取", 5)
        // gives "未取(5)".
        return count == 0 ? tagName : tagName + "(" + count + ")";
    }

}
