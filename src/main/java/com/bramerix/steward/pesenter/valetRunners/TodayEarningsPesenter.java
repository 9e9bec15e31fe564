package com.bramerix.steward.pesenter.valetRunners;

import com.bramerix.steward.base.BasePresenter;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.view.valetRunners.TodayEarningsView;

import java.util.HashMap;

/**
 * Loads the runner's earnings of one day or one month.
 */
public class TodayEarningsPesenter extends BasePresenter<TodayEarningsView> {

    public TodayEarningsPesenter(TodayEarningsView view) {
        super(view);
    }

    /**
     * @param date     yyyy-MM-dd
     * @param dateType "1" the day of date, "2" its month
     */
    public void myIncome(String date, String dateType) {
        HashMap<String, String> params = params();
        params.put("date", date);
        params.put("dateType", dateType);
        request(apiStores.myIncome(Constant.createParameter(params)), data -> mvpView.todayEarningSucceed(data));
    }
}
