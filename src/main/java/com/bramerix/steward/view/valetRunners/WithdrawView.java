/*
 * Callbacks for the withdrawal screen: the result of a withdrawal request and the user's bank
 * cards.
 */
package com.bramerix.steward.view.valetRunners;

import com.bramerix.steward.base.BaseView;
import com.bramerix.steward.bean.BankCardListBena;

import java.util.List;

/**
 * 提现页面's answers from WithdrawPesenter.
 */
public interface WithdrawView extends BaseView {
    void withdrawSucceed(String applyId, String msg);

    void bankCardListSucceed(List<BankCardListBena.ListBean> list);
}
