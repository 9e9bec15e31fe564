/*
 * Shows a row of tags built from the tab list in its arguments, and for the selected tag a child
 * list fragment inside fra_content. newInstance packs ten values; onCreate unpacks them, and
 * onViewCreated attaches the tag adapter and the selection listener. The first time the fragment
 * becomes visible with tab data, tab 0 is selected and shown. Each later selection hides the
 * current child by its tag, then shows the existing child for the new tab or adds one. A child is
 * therefore created once per tab and reused afterwards, and each child receives the business name,
 * selected items, flags and ids unchanged.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.bramerix.steward.R;
import com.bramerix.steward.adapter.ClothingTagAdapter;
import com.bramerix.steward.adapter.ShoppListAdapter;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.ShoppingBean;
import com.bramerix.steward.bean.businessWholeBean;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 *  商品列表
 */
public class shoppListFragment extends BaseFragment{
    /**
     * Only the first two keys are constants; keys param3 to param10 are string literals, so
     * newInstance and onCreate must spell them identically.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    List<SupportFragment> mFragmentData = new ArrayList<>();
    @BindView(R.id.id_tagflowlayout)
    TagFlowLayout idTagflowlayout;
    @BindView(R.id.fra_content)
    FrameLayout fraContent;
    Unbinder unbinder;
    private String mParam1;
    private String mParam2;
    private ShoppListAdapter mShoppListAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * tab数据
     */
    private ArrayList<businessWholeBean.TypeListBean> mTabData = new ArrayList<>();
    /**
     * 当前显示的fragment
     */
    private int mCurrentPosition = 0;
    /**
     * 所有tab数据是否加载完成
     */
    private boolean loadFinish = false;
    private ClothingTagAdapter mClothingTagAdapter;
    private FragmentManager fragmentManager;
    /**
     * Shared between controlShowFragment and addFragment. addFragment adds to this transaction, so
     * it only works while controlShowFragment has one open and not yet committed.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * 商家id
     */
    private String businessId;
    /**
     * 商家名称
     */
    private String businessName;
    /**
     * 选择商品数据
     */
    private ArrayList<ShoppingBean> mChageData;
    /**
     * 是否估值商品过来
     */
    private boolean isValuationEnter;
    /**
     * 用户id
     */
    private String useId;
    /**
     * 是否库房过来
     */
    private boolean isStorageEnter;
    private String mercBusinessId;
    private String orderId;
    /**
     * 是否是到店入库过来的
     */

    private boolean isOrderStockInEnter;

    public shoppListFragment() {
    }

    /**
     * Arguments are positional: tab list, business id, business name, selected items, valuation
     * flag, user id, storage flag, merchant business id, stock-in flag, order id. This order must
     * match the reads in onCreate.
     */
    public static shoppListFragment newInstance(ArrayList<businessWholeBean.TypeListBean>  param1, String param2, String param3, ArrayList<ShoppingBean> param4, boolean param5 ,String param6 ,boolean param7,String param8 ,boolean param9,String param10) {
        shoppListFragment fragment = new shoppListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putString("param3", param3);
        args.putParcelableArrayList("param4", param4);
        args.putBoolean("param5", param5);
        args.putString("param6", param6);
        args.putBoolean("param7", param7);
        args.putString("param8", param8);
        args.putBoolean("param9", param9);
        args.putString("param10", param10);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mTabData stays the empty list, the strings stay null and the flags
        // stay false.
        if (getArguments() != null) {
            mTabData = getArguments().getParcelableArrayList(ARG_PARAM1);
            businessId = getArguments().getString(ARG_PARAM2);
            businessName = getArguments().getString("param3");
            mChageData = getArguments().getParcelableArrayList("param4");
            isValuationEnter = getArguments().getBoolean("param5", false);
            useId = getArguments().getString("param6");
            isStorageEnter = getArguments().getBoolean("param7", false);
            mercBusinessId = getArguments().getString("param8");
            isOrderStockInEnter = getArguments().getBoolean("param9", false);
            orderId = getArguments().getString("param10");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopp_list, container, false);
        // The unbinder is kept so onDestroyView can release these bindings.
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
        // The adapter receives the same list instance as mTabData, so both refer to the same tab
        // data.
        mClothingTagAdapter = new ClothingTagAdapter(_mActivity, mTabData);
        idTagflowlayout.setAdapter(mClothingTagAdapter);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // loadFinish limits the default selection to the first visible pass. Later passes keep
        // whatever tab the user chose.
        if (!loadFinish) {
            // Returning here leaves loadFinish false, so the default selection is tried again the
            // next time the fragment becomes visible.
            if (CheckUtils.isNull(mTabData)) {
                return;
            }
            //默认选择第一个
            mClothingTagAdapter.setSelectedList(new int[]{mCurrentPosition});
            controlShowFragment(mCurrentPosition);
            loadFinish = true;
        }
    }

    /**
     * 隐藏/展示fragment
     *
     * @param position 展示的fragment
     */
    private void controlShowFragment(int position) {
        // The child fragment manager makes each list fragment belong to this fragment, not to the
        // activity.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        //取出当前显示的fragment
        Fragment currentFragment = fragmentManager.findFragmentByTag(makeTag(mCurrentPosition));
        if (currentFragment != null) {
            fragmentTransaction.hide(currentFragment);
        }
        //更新当前显示的fragment
        mCurrentPosition = position;
        Fragment showFragment = fragmentManager.findFragmentByTag(makeTag(position));
        if (showFragment != null) {
            fragmentTransaction.show(showFragment);
        } else {
            // The first visit to a tab finds no child, so a new one is added under that tab's tag.
            addFragment(mCurrentPosition);
        }
        // commitAllowingStateLoss lets a selection go through even after the state has been saved.
        // That change can then be missing when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private String makeTag(int position) {
        // Each tag is a fixed prefix plus the position, for example the prefix followed by 3 for
        // position 3. Because the prefix is fixed, every position gets a distinct tag.
        return "2131755563" + position;
    }

    /**
     * 添加fragment
     *
     * @param position 添加的fragment的索引
     */
    private void addFragment(int position) {
        // With no tabs nothing is added, and the transaction commits only the hide.
        if (CheckUtils.isEmpty(mTabData)) {
            return;
        }
        // position must be below the tab count; otherwise get throws IndexOutOfBoundsException.
        businessWholeBean.TypeListBean clothingTabBean = mTabData.get(position);
        // The child uses the tab's own id and businessId, not this fragment's businessId; the
        // remaining values are passed through unchanged.
        fragmentTransaction.add(R.id.fra_content, shoppListFragmentChild.newInstance(clothingTabBean.getId(), clothingTabBean.getBusinessId(),businessName ,mChageData,isValuationEnter,useId,isStorageEnter,mercBusinessId,isOrderStockInEnter,orderId), makeTag(position));
    }

    @Override
    protected void initListener() {
        super.initListener();
        idTagflowlayout.setOnSelectListener(mOnSelectListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView, since the view hierarchy is being torn down.
        unbinder.unbind();
    }

    /**
     * 选中监听
     */
    private TagFlowLayout.OnSelectListener mOnSelectListener = selectPosSet -> {
        // position ends up as the last value iterated from the selection set. An empty set, such
        // as after a deselection, leaves it at 0, so tab 0 is shown.
        int position = 0;
        for (Integer pos : selectPosSet) {
            position = pos;
        }
        controlShowFragment(position);
    };
}
