/*
 * Single callback that hands the finished earnings query to its screen.
 */
package com.bramerix.steward.view.valetRunners;

import com.bramerix.steward.base.BaseView;
import com.bramerix.steward.bean.TodayEarningBean;

/**
 * 日/月收成明细: the period's earnings.
 */
public interface TodayEarningsView extends BaseView {
    void todayEarningSucceed(TodayEarningBean todayEarningBean);
}
