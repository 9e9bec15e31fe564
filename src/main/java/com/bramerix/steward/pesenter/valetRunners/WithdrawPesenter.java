package com.bramerix.steward.pesenter.valetRunners;

import com.bramerix.steward.base.BasePresenter;
import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.retrofit.ApiCallback;
import com.bramerix.steward.view.valetRunners.WithdrawView;

import java.util.HashMap;

/**
 * Withdrawal requests: the runner's bank cards and the withdrawal application.
 */
public class WithdrawPesenter extends BasePresenter<WithdrawView> {

    public WithdrawPesenter(WithdrawView view) {
        super(view);
    }

    /** Applies to withdraw amount (yuan) to the card walletId; answers the application's id. */
    public void tradeAuditapply(String amount, String walletId) {
        HashMap<String, String> params = params();
        params.put("amount", amount);
        params.put("walletId", walletId);
        addSubscription(apiStores.tradeAuditapply(Constant.createParameter(params)), new ApiCallback<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> model) {
                if (model.getHttpCode() == 200) {
                    mvpView.withdrawSucceed(model.getData(), model.getMsg());
                } else {
                    mvpView.showError(model.getMsg());
                }
            }

            @Override
            public void onFailure(String msg) {
                mvpView.showError(msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void bankCardList() {
        request(apiStores.bankCardList(Constant.createParameter(params())), data -> mvpView.bankCardListSucceed(data.getList()));
    }
}
