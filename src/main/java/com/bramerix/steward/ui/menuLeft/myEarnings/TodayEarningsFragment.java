/*
 * Shows one day's or one month's earnings, picked by a mode string "1" (daily) or "2" (monthly),
 * split into three tabs whose totals and item lists come from TodayEarningsPesenter.
 * formatDateCustom is the one path that turns the shared `now` calendar into the request date and
 * the shown date text and then asks the presenter for data. The first visible moment, the back and
 * forward buttons and the date picker all move `now` and then go through it. todayEarningSucceed
 * stores the result, fills the totals and calls setSateData, which hands the adapter the list for
 * the tab held in `state`. Tab clicks only recolor and swap lists from the stored result, and
 * isloadFinish keeps later visibility from refetching until an error clears it.
 */
package com.bramerix.steward.ui.menuLeft.myEarnings;

import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.bigkoo.pickerview.TimePickerView;
import com.bramerix.steward.R;
import com.bramerix.steward.adapter.ToDayListAdapter;
import com.bramerix.steward.base.MvpFragment;
import com.bramerix.steward.bean.TodayEarningBean;
import com.bramerix.steward.dialog.PickerViewDialog;
import com.bramerix.steward.listener.OnItemClickListener;
import com.bramerix.steward.pesenter.valetRunners.TodayEarningsPesenter;
import com.bramerix.steward.util.CheckUtils;
import com.bramerix.steward.util.DensityUtils;
import com.bramerix.steward.util.MyDateUtils;
import com.bramerix.steward.view.valetRunners.TodayEarningsView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日收成明细（月收成明细Fragment 通用）
 */
public class TodayEarningsFragment extends MvpFragment<TodayEarningsPesenter> implements TodayEarningsView {

    /**
     * Argument keys: param1 carries the mode string that initView, onViewClicked and
     * formatDateCustom switch on, and param2 an int that onCreate reads into amountParam.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.tab_layout1)
    LinearLayout tabLayout1;
    @BindView(R.id.tab_layout2)
    LinearLayout tabLayout2;
    @BindView(R.id.tab_count)
    TextView tabCount;
    @BindView(R.id.tab_msg)
    TextView tabMsg;
    @BindView(R.id.tab_count1)
    TextView tabCount1;
    @BindView(R.id.tab_msg1)
    TextView tabMsg1;
    @BindView(R.id.tab_count2)
    TextView tabCount2;
    @BindView(R.id.tab_msg2)
    TextView tabMsg2;
    @BindView(R.id.before_txt)
    TextView beforeTxt;
    @BindView(R.id.date_txt)
    TextView dateTxt;
    @BindView(R.id.later_txt)
    TextView laterTxt;
    @BindView(R.id.earnings_msg)
    TextView earningsMsg;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the binding made in onCreateView and is released in onDestroyView, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;

    private String dateType;//日明细/月明细
    /**
     * The day or month on screen; it starts at the current time in initView, is moved one step by
     * the arrow buttons, or is replaced by a picked date.
     */
    private Calendar now;
    private LinearLayout[] mLinearLayout;

    private TextView[] mTextView;//已提成
    private TextView[] mTextView1;//待提成
    private TextView[] mTextView2;//其它

    /**
     * Request date in yyyy-MM-dd, rebuilt from `now` on every formatDateCustom call; it is also
     * compared with today to allow moving forward, and is passed on to BalanceListFragment.
     */
    private String date;
    private TodayEarningBean mTodayEarningBean;
    private ToDayListAdapter mToDayListAdapter;
    private int amountParam;
    private int state = 0;//当前点击的布局下标（0：已提成 1：待提成 2：其它）
    private List<TodayEarningBean.IncomeListBean> mIncomeListBean = new ArrayList<>();
    /**
     * Set true in todayEarningSucceed and false in showError.
     */
    boolean isloadFinish = false;//数据是否已加载

    /**
     * Packs the mode string and the int into the arguments Bundle, which onCreate reads back, so
     * the values survive the system re-creating the fragment.
     */
    public static TodayEarningsFragment newInstance(String param1, int param2) {
        TodayEarningsFragment fragment = new TodayEarningsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dateType = getArguments().getString(ARG_PARAM1);
            amountParam = getArguments().getInt(ARG_PARAM2,0);
        }
    }

    @Override
    protected TodayEarningsPesenter createPresenter() {
        return new TodayEarningsPesenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_earnings, container, false);
        // Binding happens here so the views exist when onViewCreated calls initView right after.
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
        // Only sets up the views and the start date; the first request waits for onSupportVisible.
        now = Calendar.getInstance();
        switch (dateType) {
            case "1":
                title.setText("日收成明细");
                break;
            case "2":
                earningsMsg.setText("月总收成 (元)");
                title.setText("月收成明细");

                beforeTxt.setText("上个月");
                laterTxt.setText("下个月");
                break;
        }
        titleLayout.setBackgroundColor(getColors(R.color.colorPrimary));
        mTextView = new TextView[]{
                tabCount, tabMsg
        };
        mTextView1 = new TextView[]{
                tabCount1, tabMsg1
        };
        mTextView2 = new TextView[]{
                tabCount2, tabMsg2
        };
        mLinearLayout = new LinearLayout[]{
                tabLayout, tabLayout1, tabLayout2
        };
        for (int i = 0; i < mLinearLayout.length; i++) {
            ViewGroup.LayoutParams layoutParams = mLinearLayout[i].getLayoutParams();
            int screenW = DensityUtils.getScreenW();
            //按屏宽平分各个标签
            layoutParams.width = screenW / mLinearLayout.length;
            mLinearLayout[i].setLayoutParams(layoutParams);
        }
        initLinearRecyclerView(recyclerView);
        // The adapter starts on an empty list; setSateData later gives it the lists from the
        // stored result.
        mToDayListAdapter = new ToDayListAdapter(_mActivity, mIncomeListBean);
        mToDayListAdapter.setOnItemClickListener(mOnItemClickListener);
        recyclerView.setAdapter(mToDayListAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The first time the fragment is shown, this loads the current day or month. Once a load
        // has succeeded it is skipped, and after showError it runs again on the next visibility.
        if (isloadFinish){
            return;
        }else{
            formatDateCustom();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            TodayEarningBean.IncomeListBean incomeListBean = mToDayListAdapter.getItem(position);
            // Example title: on tab 0 in daily mode, shown date "2018年06月05日" and item name X give
            // "2018年06月05日X提成"; on tabs 1 and 2 the title ends in "明细" instead.
            String msg = state==0? "提成": "明细";
            String title1 = getText(dateTxt) + incomeListBean.getName()+msg;
            // The detail page gets the item's type, the mode, the request date, this title and the
            // selected tab.
            start(BalanceListFragment.newInstance(incomeListBean.getType(),dateType,date,title1,state));
        }
    };

    @OnClick({R.id.back_btn, R.id.tab_layout, R.id.tab_layout1, R.id.tab_layout2, R.id.before_txt, R.id.date_txt, R.id.later_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tab_layout://已提成
                // state is set before switchState because setSateData, called at its end, reads it
                // to choose the list.
                state = 0;
                switchState(0);
                break;
            case R.id.tab_layout1://待提成
                state = 1;
                switchState(1);
                break;
            case R.id.tab_layout2://其它
                state = 2;
                switchState(2);
                break;
            case R.id.before_txt://前一天/上个月
                switch (dateType) {
                    case "1"://当天之前
                        // There is no lower limit: each click moves `now` back one day or month
                        // and sends a new request.
                        now = MyDateUtils.getBeforeDay(now);
                        formatDateCustom();
                        break;
                    case "2"://当前月之前
                        now = MyDateUtils.getBeforeMouth(now);
                        formatDateCustom();
                        break;
                }
                break;
            case R.id.date_txt://选日期
                String shownDate = getText(dateTxt);//如"2018年06月05日"或"2018年06月"
                switch (dateType) {
                    case "1":
                        // The boolean differs by mode: true for daily, false for monthly. shownDate
                        // is the shown text in the TimeType pattern.
                        PickerViewDialog.getInstance().showAnalyzeDatePicker(shownDate, TimeType, true,_mActivity, mOnTimeSelectListener);
                        break;
                    case "2":
                        PickerViewDialog.getInstance().showAnalyzeDatePicker(shownDate, TimeType, false,_mActivity, mOnTimeSelectListener);
                        break;
                }
                break;
            case R.id.later_txt://后一天/下个月
                switch (dateType) {
                    case "1"://当天之后
                        String today = MyDateUtils.getDateTime("yyyy-MM-dd");
                        // Both strings are zero-padded yyyy-MM-dd, so text order matches date
                        // order. Today "2018-06-05" against date "2018-06-04" is greater, so the
                        // view moves forward; an equal date does not move, so the shown day never
                        // passes today.
                        if (today.compareTo(date) > 0) {
                            now = MyDateUtils.getAfterDay(now);
                            formatDateCustom();
                        }
                        break;
                    case "2"://当前月之后
                        String thisMonth = MyDateUtils.getDateTime("yyyy-MM");
                        // date is yyyy-MM-dd while thisMonth is yyyy-MM. "2018-06" sorts before
                        // "2018-06-05" because it is a shorter prefix, but after "2018-05-20". So
                        // only earlier months can advance.
                        if (thisMonth.compareTo(date) > 0) {
                            now = MyDateUtils.getAfterMonth(now);
                            formatDateCustom();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Display pattern for dateTxt and the picker; formatDateCustom sets it on each call, so it
     * holds a value once the first load has started.
     */
    private String TimeType;

    /**
     * date 请求时期(yyyy-MM-dd)
     * TimeType 要显示的时期(dateTxt ,TimeType)
     * 格式化日期
     */
    private void formatDateCustom() {
        switch (dateType) {
            case "1":
                TimeType = "yyyy年MM月dd日";
                break;
            case "2":
                TimeType = "yyyy年MM月";
                break;
        }
        // today is formatted with the same pattern as the shown text, so the two match on the same
        // day in daily mode and on any day of the same month in monthly mode.
        String today = MyDateUtils.getDateTime(TimeType);
        date = MyDateUtils.formatDateCustom(now.getTime(), "yyyy-MM-dd");
        // The forward button is hidden when the shown day (or month) is today's.
        laterTxt.setVisibility(today.compareTo(MyDateUtils.formatDateCustom(now.getTime(), TimeType)) == 0 ? View.GONE : View.VISIBLE);
        dateTxt.setText(MyDateUtils.formatDateCustom(now.getTime(), TimeType));
        // Each call sends a new request even when isloadFinish is true, so a date change always
        // reloads; createPresenter built the presenter with this fragment as its view.
        mvpPresenter.myIncome(date, dateType);
    }


    /**
     * 反选
     *
     * @param index 选中的标签下标
     */
    private void switchState(int index) {
        // Only the tab at index gets the highlight background; the other two turn white.
        for (int i = 0; i < mLinearLayout.length; i++) {
            if (index == i)
                mLinearLayout[i].setBackgroundColor(getColors(R.color.earnings_color));
            else
                mLinearLayout[i].setBackgroundColor(getColors(R.color.white));
        }
        // The selected tab's count and label turn blue and the other two pairs turn black; cases 0
        // to 2 match the three arrays built in initView.
        switch (index) {
            case 0:
                for (TextView textView : mTextView) {
                    textView.setTextColor(getColors(R.color.normal_blue));
                }
                for (TextView textView : mTextView1) {
                    textView.setTextColor(getColors(R.color.black));
                }
                for (TextView textView : mTextView2) {
                    textView.setTextColor(getColors(R.color.black));
                }
                break;
            case 1:
                for (TextView textView : mTextView) {
                    textView.setTextColor(getColors(R.color.black));
                }
                for (TextView textView : mTextView1) {
                    textView.setTextColor(getColors(R.color.normal_blue));
                }
                for (TextView textView : mTextView2) {
                    textView.setTextColor(getColors(R.color.black));
                }
                break;
            case 2:
                for (TextView textView : mTextView) {
                    textView.setTextColor(getColors(R.color.black));
                }
                for (TextView textView : mTextView1) {
                    textView.setTextColor(getColors(R.color.black));
                }
                for (TextView textView : mTextView2) {
                    textView.setTextColor(getColors(R.color.normal_blue));
                }
                break;
        }
        // Switching tabs reuses the stored result and sends no request.
        setSateData();
    }

    @Override
    public void todayEarningSucceed(TodayEarningBean todayEarningBean) {
        // Set before the views are filled, so a later onSupportVisible will not refetch this date.
        isloadFinish =true;
        mTodayEarningBean = todayEarningBean;
        // Each total goes through CheckUtils.isEmptyNumber before it is shown; the three tab
        // counts and the overall amount all come from this one result.
        tabCount.setText(CheckUtils.isEmptyNumber(todayEarningBean.getIncome()));
        tabCount1.setText(CheckUtils.isEmptyNumber(todayEarningBean.getPending()));
        amount.setText(CheckUtils.isEmptyNumber(todayEarningBean.getTotal()));//总收成
        tabCount2.setText(CheckUtils.isEmptyNumber(todayEarningBean.getOther()));
        // Refills the list for whichever tab is selected, so the tab choice is kept across date
        // changes.
        setSateData();
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        //要重新加载数据
        isloadFinish =false;
    }

    /**
     * 显示状态列表
     */
    private void setSateData() {
        // Before the first successful load there is no result, so a tab click only recolors.
        if (mTodayEarningBean == null)
            return;
        // onViewClicked only sets state to 0, 1 or 2, matching the income, pending and other lists
        // of the result.
        switch (state) {
            case 0:
                mToDayListAdapter.setDataList(mTodayEarningBean.getIncomeList());
                break;
            case 1:
                mToDayListAdapter.setDataList(mTodayEarningBean.getPendingList());
                break;
            case 2:
                mToDayListAdapter.setDataList(mTodayEarningBean.getOtherList());
                break;

        }
    }

    private TimePickerView.OnTimeSelectListener mOnTimeSelectListener = new TimePickerView.OnTimeSelectListener() {
        @Override
        public void onTimeSelect(Date date, View v) {//选中事件回调
            // The parameter date shadows the field. formatDateCustom rebuilds the field from `now`
            // and sends the request for the picked day or month.
            now.setTime(date);
            formatDateCustom();
        }
    };
}
