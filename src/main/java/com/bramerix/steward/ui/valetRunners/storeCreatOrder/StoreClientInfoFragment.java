/*
 * Shows a searched customer's profile from a SearchUserBean passed in through the fragment
 * arguments, and lets the user go back or start an order for that customer. newInstance stores the
 * bean and a second string in the argument Bundle, and onCreate reads them back. onCreateView
 * inflates the layout and binds the annotated view fields, then onViewCreated fills them in
 * initView. The view fields are valid only between onCreateView and onDestroyView, where the
 * stored unbinder clears them.
 */
package com.bramerix.steward.ui.valetRunners.storeCreatOrder;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.SearchUserBean;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.ImageUtils;
import com.bramerix.steward.util.MyDateUtils;
import com.bramerix.steward.widget.ShapedImageView;
import com.bramerix.steward.widget.StateButton;

import java.util.Date;
import java.util.List;

public class StoreClientInfoFragment extends BaseFragment {
    @BindView(R.id.create_order_btn)
    Button createOrderBtn;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.headimgPath)
    ShapedImageView headimgPath;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.recharge_btn)
    StateButton rechargeBtn;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.point)
    TextView point;
    @BindView(R.id.couponCnt)
    TextView couponCnt;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.verifyPhone)
    ImageView verifyPhone;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.isBinding)
    ImageView isBinding;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.cardName)
    TextView cardName;
    @BindView(R.id.user_group_name)
    TextView userGroupName;
    @BindView(R.id.user_info_part6_tag1)
    TextView userInfoPart6Tag1;
    @BindView(R.id.user_info_part6_tag2)
    TextView userInfoPart6Tag2;
    @BindView(R.id.user_info_part6_tag3)
    TextView userInfoPart6Tag3;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.cardDiscountName)
    TextView cardDiscountName;

    /**
     * Display pattern for the birthday. The stored value is parsed with yyyy-MM-dd and reformatted
     * with this pattern, so 1990-05-01 is shown as 1990年 05月 01日.
     */
    private String timeType = "yyyy年 MM月 dd日";
    /**
     * Customer shown by this screen, read from the arguments in onCreate. It stays null if no
     * arguments were set, and then initView fills nothing.
     */
    private SearchUserBean mSearchUserBean;
    private String mParam2;
    /**
     * Set in onCreateView and used once in onDestroyView; calling unbind again on the same
     * instance throws.
     */
    Unbinder unbinder;

    public StoreClientInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StoreClientInfoFragment.
     */
    public static StoreClientInfoFragment newInstance(SearchUserBean param1, String param2) {
        StoreClientInfoFragment fragment = new StoreClientInfoFragment();
        Bundle args = new Bundle();
        // The bean must be Parcelable to go into the Bundle. Arguments are kept when the fragment
        // is recreated, which plain fields would not be.
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values stay null when the fragment was created without newInstance.
        if (getArguments() != null) {
            mSearchUserBean = getArguments().getParcelable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_store_client_info, container, false);
        // Binding must happen before onViewCreated calls initView, because initView writes to the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every onSupportVisible call, not just the first, so the colour is set again
        // whenever this screen becomes visible.
        setStatusBarTintColor(R.color.colorPrimary);
    }

    @Override
    protected void initView() {
        if (CheckUtils.isNull(mSearchUserBean)) {
            return;
        }
        // A wxId of exactly 1 adds an icon at the right end of the name text. setCompoundDrawables
        // draws the drawable at its bounds, so the icon is first sized to its minimum width and
        // height or it would not show.
        if (mSearchUserBean.getWxId() == 1) {
            Drawable wechatIcon = getResources().getDrawable(R.drawable.client_info_wechat);
            wechatIcon.setBounds(0, 0, wechatIcon.getMinimumWidth(), wechatIcon.getMinimumHeight());
            name.setCompoundDrawables(null, null, wechatIcon, null);
        }
        sex.setText(mSearchUserBean.getSex());
        cardNo.setText(mSearchUserBean.getRfidNo());
        ImageUtils.loadHeadImage(_mActivity, mSearchUserBean.getHeadimgPath(), headimgPath);
        name.setText(CheckUtils.isEmptyString(mSearchUserBean.getName()));
        cardName.setText(CheckUtils.isEmptyString(mSearchUserBean.getCardName()));
        // Counts get a unit suffix: a point value of 120 shows as 120积分, and 3 coupons as 3张.
        point.setText(mSearchUserBean.getPoint() + "积分");
        couponCnt.setText(mSearchUserBean.getCouponCnt() + "张");
        balance.setText(CheckUtils.isEmptyNumber(mSearchUserBean.getBalance()));
        phone.setText(CheckUtils.isEmptyString(mSearchUserBean.getPhone()));
        name1.setText(CheckUtils.isEmptyString(mSearchUserBean.getName()));

        SearchUserBean.userGroupBean userGroup = mSearchUserBean.getUserGroup();
        // A missing user group or an empty address list leaves an empty string. Otherwise only the
        // first address is shown, with its regional description and detail joined without a
        // separator.
        userGroupName.setText(CheckUtils.isNull(userGroup) ? "" : userGroup.getName());
        List<SearchUserBean.AddressListBean> addressList = mSearchUserBean.getAddressList();
        address.setText(CheckUtils.isEmpty(addressList) ? "" : addressList.get(0).getRegionalDesc() + addressList.get(0).getDesc());
        // Only a verifyPhone value of exactly 1 shows the checked icon; any other value shows the
        // unchecked one.
        verifyPhone.setImageResource(mSearchUserBean.getVerifyPhone() == 1 ? R.drawable.client_info_check : R.drawable.client_info_no_check);
        isBinding.setImageResource(mSearchUserBean.getIsBinding() ? R.drawable.client_info_bing : R.drawable.client_info_no_bing);
        cardDiscountName.setText(mSearchUserBean.getCardDiscountName());
        // A birthday that fails to parse is caught and logged here. Birthday and age keep their
        // earlier text, and the tags below are still filled.
        try {
            if (!CheckUtils.isEmpty(mSearchUserBean.getBirthday())) {
                // Both the displayed date and the age come from this one parsed date; the age gets
                // a years suffix, so 30 shows as 30岁.
                Date date = MyDateUtils.stringDate(mSearchUserBean.getBirthday(), "yyyy-MM-dd");
                birthday.setText(MyDateUtils.getTime(date, timeType));
                age.setText(MyDateUtils.getAge(date) + "岁");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<SearchUserBean.TagListBean> tagList = mSearchUserBean.getTagList();
        // With no tags the method ends here, and the three tag views keep whatever visibility the
        // layout gives them.
        if (CheckUtils.isEmpty(tagList)) {
            return;
        }
        // Only indices 0 to 2 have a view; any further tag falls to the default case. An empty tag
        // name returns from the whole method, so no tag after it is shown.
        for (int i = 0; i < tagList.size(); i++) {
            String tagName = tagList.get(i).getName();
            if (CheckUtils.isEmpty(tagName)) {
                return;
            }
            switch (i) {
                case 0:
                    userInfoPart6Tag1.setText(tagName);
                    userInfoPart6Tag1.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    userInfoPart6Tag2.setText(tagName);
                    userInfoPart6Tag2.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    userInfoPart6Tag3.setText(tagName);
                    userInfoPart6Tag3.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView nulls every bound field and detaches the click
        // listeners. Nothing may touch those fields once the view is gone.
        unbinder.unbind();
    }

    /**
     * Wired to three ids, but only search_tv and create_order_btn have a case. A recharge_btn
     * click reaches default and does nothing.
     */
    @OnClick({R.id.create_order_btn, R.id.recharge_btn, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_tv:
                finish();
                break;
            case R.id.create_order_btn:
                // Passes the same customer bean on to the order form, with an empty string as the
                // second argument.
                start(OrderSubmitFragment.newInstance(mSearchUserBean,""));
                break;
            default:
                break;
        }
    }
}
