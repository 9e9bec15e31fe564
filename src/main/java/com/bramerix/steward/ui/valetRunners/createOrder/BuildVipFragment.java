/*
 * Collects a new member's details on a form, submits them through the presenter, then moves on to
 * a client screen for the saved member. When the view is created it asks the presenter for the
 * card-level list and for the province, city and district tree. It also starts a location fix that
 * fills in the region, region id, coordinates and detail address, and it puts the launch keyword
 * into the phone field when the keyword looks like a mobile number. The presenter answers through
 * the view callbacks, which store picker data in fields that the picker dialogs and the save
 * handler read later. A successful save triggers a member lookup, and the lookup callback pops
 * this fragment and starts either the store or the guest client screen.
 */
package com.bramerix.steward.ui.valetRunners.createOrder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bramerix.steward.R;
import com.bramerix.steward.base.MvpFragment;
import com.bramerix.steward.bean.ClubCardBean;
import com.bramerix.steward.bean.SearchUserBean;
import com.bramerix.steward.bean.VipCardListBean;
import com.bramerix.steward.bean.addressBean;
import com.bramerix.steward.consts.SaveParamets;
import com.bramerix.steward.dialog.PickerViewDialog;
import com.bramerix.steward.eventbus.ReadCardEvent;
import com.bramerix.steward.listener.MyTextWatcher;
import com.bramerix.steward.listener.OnLocationListener;
import com.bramerix.steward.pesenter.valetRunners.TransactVipPesenter;
import com.bramerix.steward.ui.valetRunners.storeCreatOrder.StoreClientInfoFragment;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.KeyBoardUtil;
import com.bramerix.steward.util.L;
import com.bramerix.steward.util.LocationUtils;
import com.bramerix.steward.util.MyDateUtils;
import com.bramerix.steward.util.RegularUtils;
import com.bramerix.steward.util.T;
import com.bramerix.steward.view.valetRunners.TransactVipView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BuildVipFragment extends MvpFragment<TransactVipPesenter> implements TransactVipView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.birthday)
    TextView birthday;
    @BindView(R.id.district)
    TextView district;

    Unbinder unbinder;
    /**
     * Sex name and id pairs built in initView from two string arrays that are matched by index.
     */
    private List<ClubCardBean> mSexData = new ArrayList<>();
    @BindView(R.id.left_phone)
    TextView leftPhone;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.left_district)
    TextView leftDistrict;
    @BindView(R.id.card_level)
    TextView cardLevel;
    @BindView(R.id.detail_district)
    EditText detailDistrict;
    @BindView(R.id.save_btn)
    Button saveBtn;
    private boolean isStop;
    @BindView(R.id.detail_district_left)
    TextView detailDistrictLeft;
    @BindView(R.id.cardNumber)
    EditText cardNumber;
    /**
     * Launch argument; it is put into the phone field only when it passes the simple mobile check.
     */
    private String keyword;
    @BindView(R.id.location_image)
    ImageView locationImage;
    @BindView(R.id.left_cardNumber)
    TextView leftCardNumber;
    /**
     * Each picker dialog is built the first time it is needed and reused after that;
     * mProvinceDialog goes back to null if building it throws, so the next click tries again.
     */
    private OptionsPickerView mProvinceDialog;
    private OptionsPickerView mSexDialog;
    private OptionsPickerView mCardDialog;
    /**
     * Parallel picker columns filled by cityDataSucceed: options2Items.get(i) holds the cities of
     * province i, options3Items.get(i).get(j) holds the districts of that city, and
     * provinceCityLists holds the same tree with the region ids.
     */
    private ArrayList<addressBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;

    /**
     * Coordinates as strings from the last location fix; they stay empty until a fix arrives, and
     * empty values are left out of the save request.
     */
    public String latitude = "", longitude = "";

    /**
     * Starting selection indexes handed to the city picker when it is first built.
     */
    public int option1;
    public int option2;
    public int option3;
    private LocationUtils mLocationUtils;
    public String sexId = "0";
    /**
     * Set either from the location fix's area code or from the district the user chose; whichever
     * happened last is the one sent.
     */
    public String regionalId = "";
    /**
     * Birthday in the MyDateUtils.formatDate form that goes into the request, while the birthday
     * view shows the display pattern.
     */
    public String strBirthday = "";
    /**
     * Launch flag that decides which client screen opens after a successful save.
     */
    private boolean isStoreCreatOrderEnter;
    @BindView(R.id.boy)
    RadioButton boy;
    @BindView(R.id.gail)
    RadioButton gail;
    private List<addressBean> provinceCityLists;
    /**
     * Null until vipCardSucceed runs; a click on the card level loads the list first if it is
     * still missing.
     */
    private List<VipCardListBean> mVipCardData;
    /**
     * Id of the chosen card level, sent only when it is not empty.
     */
    public String cardId = "";
    /**
     * Captured when save is pressed so that addUserInfoSucceed can look up the new member with the
     * same value.
     */
    private String strPhone;
    private String strCardNumber;


    /**
     * Packs the search keyword and the store-entry flag into the arguments that onCreate reads
     * back.
     */
    public static BuildVipFragment newInstance(String param1, boolean param2) {
        BuildVipFragment fragment = new BuildVipFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putBoolean(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            keyword = getArguments().getString(ARG_PARAM1);
            isStoreCreatOrderEnter = getArguments().getBoolean(ARG_PARAM2,false);
        }
    }

    @Override
    protected TransactVipPesenter createPresenter() {
        return new TransactVipPesenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transact_vip, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initListener, so writing the keyword into the phone field does not
        // trigger isSaveGo.
        initView();
        initListener();
    }


    @Override
    protected void initView() {
        mLocationUtils = new LocationUtils(_mActivity, mOnLocationListener);
        // false means the card list is only cached, and no dialog opens when it arrives.
        mvpPresenter.searchVipCard(false);
        if (RegularUtils.isMobileSimple(keyword)) {
            phone.setText(keyword);
        }
        KeyBoardUtil.showKeyboard(name);
        leftPhone.setText(mustSpanText("手机号"));
        leftName.setText(mustSpanText("姓名"));
        leftCardNumber.setText(mustSpanText("卡号"));
        mvpPresenter.getAddressProvinceData(_mActivity);
        // The result is delivered to mOnLocationListener, which may overwrite the district, the
        // region id and the detail address.
        mLocationUtils.startLocation();

        setStatusBarTintColor(R.color.normal_blue);
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        title.setText("办理会员");

        String[] sexNames = getResources().getStringArray(R.array.sex_array);
        String[] sexIds = getResources().getStringArray(R.array.sex_id);
        // The two arrays are paired by index, so sexIds must be at least as long as sexNames.
        for (int i = 0; i < sexNames.length; i++) {
            mSexData.add(new ClubCardBean(sexNames[i], sexIds[i]));
        }

    }


    /**
     * Takes the card id from the event's map under the param2 key; an empty id shows the
     * read-failure message.
     */
    @Subscribe
    public void onEvent(ReadCardEvent event) {
        switch (event.getMessage()) {
            case READCARD:
                HashMap cardData = (HashMap) event.getData();
                String cardId = (String) cardData.get(ARG_PARAM2);
                if (CheckUtils.isEmpty(cardId)) {
                    T.show(getString(R.string.read_card_failure));
                } else {
                    // The card id arrives as hex and is shown in decimal
                    Long value = Long.parseLong(cardId, 16);
                    // Example: a card id of "1A2B" is written into the field as 6699.
                    cardNumber.setText(value + "");
                }
                break;
            // The device cannot read cards, so the user is only shown a toast.
            case NOSUPPORT:
                T.show("此手机不支持读卡");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // All three fields feed isSaveGo because the save rule depends on each of them.
        phone.addTextChangedListener(mTextWatcher);
        name.addTextChangedListener(mTextWatcher);
        cardNumber.addTextChangedListener(mTextWatcher);
    }

    /**
     * One watcher is shared by the three fields, and every edit re-checks the save button.
     */
    private TextWatcher mTextWatcher = new MyTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            super.afterTextChanged(editable);
            isSaveGo();
        }
    };

    /**
     * Enables save only while the name and the phone or the card number are non-empty; the
     * isEnabled checks skip repeating the alpha and enable calls.
     */
    private void isSaveGo() {
        String phone = getText(this.phone);
        String name = getText(this.name);
        String cardNumber = getText(this.cardNumber);
        // Example: name "Li", empty phone and card "123" enable the button; clearing the name
        // disables it again.
        if ((!phone.isEmpty() || !cardNumber.isEmpty())&&!name.isEmpty()) {
            if (!saveBtn.isEnabled()) {
                saveBtn.setAlpha(1.0f);
                saveBtn.setEnabled(true);
            }
        }else{
            if (saveBtn.isEnabled()) {
                saveBtn.setAlpha(0.5f);
                saveBtn.setEnabled(false);
            }
        }

    }

    /**
     * One click handler wired to six views through the binding class; it switches on the id of the
     * clicked view.
     */
    @OnClick({R.id.back_btn, R.id.birthday, R.id.district, R.id.save_btn, R.id.card_level, R.id.location_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.district:
                KeyBoardUtil.hideKeyboard(_mActivity);
                ShowCityPickerView();
                break;
            case R.id.save_btn:
                strPhone = getText(phone);
                String strName = getText(name);
                strCardNumber = getText(cardNumber);
                String strDistrict = getText(district);
                String strDetail_District = getText(detailDistrict);
                // Repeats the isSaveGo rule as a guard, with a toast, before the request is built.
                if (strPhone.isEmpty() && strCardNumber.isEmpty()) {
                    T.show("手机号或卡号任填一项");
                    return;
                }

                if (strName.isEmpty()) {
                    T.show("姓名");
                    return;
                }

                // The token, name, sex, regionalDesc and detail are always sent; phone, cardNo,
                // cardId, regionalId, birthday and the coordinates are sent only when they are not
                // empty.
                HashMap<String, String> mHashMap = new HashMap<>();
                mHashMap.put("accessToken", SaveParamets.getToken());

                if (!CheckUtils.isEmpty(strPhone)){
                    mHashMap.put("phone", strPhone);
                }
                if (!CheckUtils.isEmpty(strCardNumber)) {
                    mHashMap.put("cardNo", strCardNumber);
                }

                mHashMap.put("name", strName);
                // Sex is "1" when boy is checked and "2" otherwise, which includes the case where
                // neither button is checked.
                mHashMap.put("sex", boy.isChecked() ? "1" : "2");
                if (!CheckUtils.isEmpty(cardId)) {
                    mHashMap.put("cardId", cardId);
                }
                if (!CheckUtils.isEmpty(regionalId)) {
                    mHashMap.put("regionalId", regionalId);
                }
                mHashMap.put("regionalDesc", strDistrict);
                mHashMap.put("detail", strDetail_District);

                if (!CheckUtils.isEmpty(strBirthday)) {
                    mHashMap.put("birthday", strBirthday);
                }
                if (!CheckUtils.isEmpty(latitude)) {
                    mHashMap.put("latitude", latitude);
                }
                if (!CheckUtils.isEmpty(longitude)) {
                    mHashMap.put("longitude", longitude);
                }
                // Logs a copy of the map without the access token, so the token never reaches the
                // log.
                HashMap<String, String> logMap = new HashMap<>(mHashMap);
                logMap.remove("accessToken");
                L.i("mHashMap=" + logMap.toString());
                mvpPresenter.addUserInfo(mHashMap);

                break;

            case R.id.birthday:
                String now = birthday.getText().toString();
                // The current birthday text is passed as the picker's starting value, in the same
                // pattern the view displays.
                PickerViewDialog.getInstance().showDatePicker(now, "yyyy年 MM月 dd日", _mActivity, mOnTimeSelectListener);
                break;
            case R.id.card_level:
                KeyBoardUtil.hideKeyboard(_mActivity);
                // If the list has not arrived yet, it is fetched with true, so that vipCardSucceed
                // opens the dialog when the data comes in.
                if (CheckUtils.isNull(mVipCardData)) {
                    mvpPresenter.searchVipCard(true);
                    return;
                }
                showCardLevelDialog();
                break;

            case R.id.location_image:
                mLocationUtils.startLocation();
                isStop = true;
                break;
        }
    }


    /**
     * Results are ignored once the fragment is no longer added, because its views may be gone by
     * then.
     */
    private OnLocationListener mOnLocationListener = new OnLocationListener() {
        @Override
        public void OnLocationSucceed(AMapLocation amapLocation) {
            L.i("amapLocation");
            if (!isAdded()) {
                return;
            }
            longitude = amapLocation.getLongitude() + "";
            latitude = amapLocation.getLatitude() + "";
            // That suffix character is removed from the province and city names, which are then
            // joined with the district by single spaces.
            String province = amapLocation.getProvince().replace("省", "");
            String city = amapLocation.getCity().replace("市", "");
            String district = amapLocation.getDistrict();
            regionalId = amapLocation.getAdCode();
            BuildVipFragment.this.district.setText(province + " " + city + " " + district);
            String address = amapLocation.getAddress();
            try {
                if (!district.isEmpty()) {
                    // Detail address is whatever follows the district's last character
                    int indexOf = address.indexOf(district.substring(district.length() - 1, district.length()));
                    // indexOf finds the first match; for example, district "ABC" in the address
                    // "XABC 12 Lane" gives 3 and the detail " 12 Lane", and no match leaves the
                    // field unchanged.
                    if (indexOf != -1) {
                        String detailDistrict = address.substring(indexOf + 1, address.length());
                        BuildVipFragment.this.detailDistrict.setText(detailDistrict);
                    }
                }

            } catch (Exception e) {
            }
        }

        @Override
        public void OnLocationFailure(String message) {

        }
    };

    /**
     * Builds the city picker on first use from the three option columns and anchors it to the
     * district view; it relies on cityDataSucceed having filled those columns.
     */
    private void ShowCityPickerView() {
        try {
            if (mProvinceDialog == null) {
                mProvinceDialog =
                        PickerViewDialog.getInstance().
                                ShowCityPickerViewDe(_mActivity, getString(R.string.city_selection),
                                        mOnOptionsSelectListener, option1, option2, option3);
                mProvinceDialog.setPicker(options1Items, options2Items, options3Items);
                mProvinceDialog.show(district);
            } else {
                mProvinceDialog.show(district);
            }
        } catch (Exception e) {
            mProvinceDialog = null;
        }
    }

    /**
     * Builds the card picker once from mVipCardData and reuses it on later calls; callers make
     * sure the list is already loaded.
     */
    private void showCardLevelDialog() {
        if (CheckUtils.isNull(mCardDialog)) {
            mCardDialog =
                    PickerViewDialog.getInstance().
                            ShowCityPickerView(_mActivity, getString(R.string.vip_card),
                                    mOnOptionsSelectListener);
            mCardDialog.setPicker(mVipCardData);
            mCardDialog.show(cardLevel);
        } else {
            mCardDialog.show(cardLevel);
        }
    }

    /**
     * Shared by both pickers: the anchor view given to show() comes back as v, and its id tells
     * which picker fired.
     */
    private OptionsPickerView.OnOptionsSelectListener mOnOptionsSelectListener = new OptionsPickerView.OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            switch (v.getId()) {
                case R.id.district:
                    // The label joins the chosen province, city and district names, and regionalId
                    // is read from the same indexes in the parallel tree.
                    String tx = options1Items.get(options1).getPickerViewText()
                            + " " + options2Items.get(options1).get(options2)
                            + " " + options3Items.get(options1).get(options2).get(options3);
                    regionalId = provinceCityLists.get(options1).getChildren().get(options2).getChildren()
                            .get(options3).getValue() + "";
                    district.setText(tx);
                    isSaveGo();
                    break;
                case R.id.sex:
                    break;
                case R.id.card_level:
                    // The card picker has one column, so only the first index is used.
                    VipCardListBean mVipCardListBean = mVipCardData.get(options1);
                    cardId = String.valueOf(mVipCardListBean.getId());
                    cardLevel.setText(mVipCardListBean.getPickerViewText());
                    break;
                default:
                    break;
            }

        }
    };

    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {
            strBirthday = MyDateUtils.formatDate(date);
            birthday.setText(MyDateUtils.getTime(date, "yyyy年 MM月 dd日"));
        }
    };

    /**
     * Stores the picker columns and the id tree; the district click needs them in place before the
     * picker can open.
     */
    @Override
    public void cityDataSucceed(ArrayList<addressBean> provinceCityLists,
                                ArrayList<addressBean> options1Items,
                                ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.provinceCityLists = provinceCityLists;
    }

    /**
     * Hides the save button so the member cannot be submitted twice, then looks the member up by
     * phone, or by card number when the phone was empty.
     */
    @Override
    public void addUserInfoSucceed(String s) {
        T.show("保存成功");
        saveBtn.setVisibility(View.GONE);
        mvpPresenter.queryKeyword(strPhone.isEmpty()?strCardNumber:strPhone);
    }

    /**
     * isDialog mirrors the flag given to searchVipCard: false from initView and true from the
     * card-level click.
     */
    @Override
    public void vipCardSucceed(List<VipCardListBean> data, boolean isDialog) {
        mVipCardData = data;
        if (isDialog) {
            showCardLevelDialog();
        }
    }

    @Override
    public void queryKeyword(final SearchUserBean mSearchUserBean) {
        popTo(BuildVipFragment.class, true, new Runnable() {
            @Override
            public void run() {
                if (isStoreCreatOrderEnter) {
                    start(StoreClientInfoFragment.newInstance(mSearchUserBean, ""), SINGLETASK);
                }else{
                    start(GuestFragment.newInstance(mSearchUserBean, ""), SINGLETASK);

                }
            }
        });

    }


    /**
     * Releases the view bindings first, then calls destroyLocation on the location helper.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        isStop = true;

        if (mLocationUtils != null) {
            mLocationUtils.destroyLocation();
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
