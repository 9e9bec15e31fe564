package com.bramerix.steward.retrofit;

import com.bramerix.steward.bean.BalanceListBean;
import com.bramerix.steward.bean.BankCardListBena;
import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.bean.MyBalanceBean;
import com.bramerix.steward.bean.SearchUserBean;
import com.bramerix.steward.bean.VipCardListBean;
import com.bramerix.steward.bean.TodayEarningBean;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API server's endpoints; each takes the JSON body made by Constant.createParameter.
 */
public interface ApiStores {

    @POST("myBalance")
    Observable<BaseBean<MyBalanceBean>> myBalance(@Body RequestBody params);

    @POST("searchVipCard")
    Observable<BaseBean<List<VipCardListBean>>> searchVipCard(@Body RequestBody params);

    @POST("addUserInfo")
    Observable<BaseBean<String>> addUserInfo(@Body RequestBody params);

    @POST("queryKeyword")
    Observable<BaseBean<SearchUserBean>> queryKeyword(@Body RequestBody params);

    @POST("myIncome")
    Observable<BaseBean<TodayEarningBean>> myIncome(@Body RequestBody params);

    @POST("balanceList")
    Observable<BaseBean<List<BalanceListBean>>> balanceList(@Body RequestBody params);

    @POST("bankCardList")
    Observable<BaseBean<BankCardListBena>> bankCardList(@Body RequestBody params);

    @POST("addBankCard")
    Observable<BaseBean<BankCardListBena.ListBean>> addBankCard(@Body RequestBody params);

    @POST("tradeAuditapply")
    Observable<BaseBean<String>> tradeAuditapply(@Body RequestBody params);
}
