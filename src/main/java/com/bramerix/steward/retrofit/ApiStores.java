/*
 * Declares the API server's endpoints for Retrofit, each a POST whose path is resolved against the
 * base URL in AppClient. Callers build a HashMap of form fields, wrap it with
 * Constant.createParameter and get back a cold Observable. The HTTP call happens only when that
 * Observable is subscribed, normally through AppClient.schedule. Gson parses most answers into a
 * BaseBean whose data has the type argument shown; two endpoints answer with a bean of their own
 * instead.
 */
package com.bramerix.steward.retrofit;

import com.bramerix.steward.bean.BalanceListBean;
import com.bramerix.steward.bean.BankCardListBena;
import com.bramerix.steward.bean.BaseBean;
import com.bramerix.steward.bean.BalanceBean;
import com.bramerix.steward.bean.CouponBean;
import com.bramerix.steward.bean.MercCityBean;
import com.bramerix.steward.bean.MyBalanceBean;
import com.bramerix.steward.bean.SearchUserBean;
import com.bramerix.steward.bean.VipCardListBean;
import com.bramerix.steward.bean.TodayEarningBean;
import com.bramerix.steward.bean.OrderDetailBean;
import com.bramerix.steward.bean.OrderInfoBean;
import com.bramerix.steward.bean.PhotoBean;
import com.bramerix.steward.bean.ProductListBean;
import com.bramerix.steward.bean.ReceiptBean;
import com.bramerix.steward.bean.StorageListBean;
import com.bramerix.steward.bean.StoreBean;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.bean.TakeLetterBean;
import com.bramerix.steward.bean.TradeOrderBean;
import com.bramerix.steward.bean.ValetCountBean;
import com.bramerix.steward.bean.businessWholeBean;

import java.util.List;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The API server's endpoints; each takes the JSON body made by Constant.createParameter.
 */
public interface ApiStores {

    /**
     * HomeFragment calls this with only accessToken. The answer supplies both the balance text and
     * the balance and minimum amount passed to the withdrawal screen.
     */
    @POST("myBalance")
    Observable<BaseBean<MyBalanceBean>> myBalance(@Body RequestBody params);

    @POST("searchVipCard")
    Observable<BaseBean<List<VipCardListBean>>> searchVipCard(@Body RequestBody params);

    @POST("addUserInfo")
    Observable<BaseBean<String>> addUserInfo(@Body RequestBody params);

    @POST("myIncome")
    Observable<BaseBean<TodayEarningBean>> myIncome(@Body RequestBody params);

    /**
     * BalanceListFragment sends accessToken, type, dateType, date and state, and hands the list
     * straight to its adapter.
     */
    @POST("balanceList")
    Observable<BaseBean<List<BalanceListBean>>> balanceList(@Body RequestBody params);

    /**
     * The data is a wrapper whose getList holds the cards that BankCardListFragment shows.
     */
    @POST("bankCardList")
    Observable<BaseBean<BankCardListBena>> bankCardList(@Body RequestBody params);

    /**
     * Answers with one card of the same type as the entries of bankCardList.
     */
    @POST("addBankCard")
    Observable<BaseBean<BankCardListBena.ListBean>> addBankCard(@Body RequestBody params);

    @POST("tradeAuditapply")
    Observable<BaseBean<String>> tradeAuditapply(@Body RequestBody params);

    @POST("businessWholeTab")
    Observable<BaseBean<List<businessWholeBean>>> businessWholeTab(@Body RequestBody params);

    @POST("productList")
    Observable<BaseBean<List<StringBean>>> productList(@Body RequestBody params);

    @POST("cityCarriage")
    Observable<BaseBean<MercCityBean>> cityCarriage(@Body RequestBody params);

    @POST("createOrder")
    Observable<BaseBean<String>> createOrder(@Body RequestBody params);

    @POST("payInfo")
    Observable<BaseBean<OrderInfoBean>> payInfo(@Body RequestBody params);

    @POST("addTransNo")
    Observable<BaseBean<String>> addTransNo(@Body RequestBody params);

    @POST("bindCode")
    Observable<BaseBean<String>> bindCode(@Body RequestBody params);

    @POST("valuationAccurate")
    Observable<BaseBean<String>> valuationAccurate(@Body RequestBody params);

    @POST("valuationEasy")
    Observable<BaseBean<String>> valuationEasy(@Body RequestBody params);

    /**
     * Gson parses data typed Object without a fixed shape, as maps, lists or plain values.
     */
    @POST("orderStockIn")
    Observable<BaseBean<Object>> orderStockIn(@Body RequestBody params);

    /**
     * The ReceiptBean answered here is what ReceiptText formats for printing.
     */
    @POST("printReceipt")
    Observable<BaseBean<ReceiptBean>> printReceipt(@Body RequestBody params);

    @POST("tradeOrder")
    Observable<BaseBean<TradeOrderBean>> tradeOrder(@Body RequestBody params);

    @POST("userExtbalance")
    Observable<BaseBean<BalanceBean>> userExtbalance(@Body RequestBody params);

    @POST("unlockOrder")
    Observable<BaseBean<OrderInfoBean>> unlockOrder(@Body RequestBody params);

    @POST("confirmPay")
    Observable<BaseBean<Object>> confirmPay(@Body RequestBody params);

    @POST("couponList")
    Observable<BaseBean<List<CouponBean>>> couponList(@Body RequestBody params);

    @POST("gathering")
    Observable<BaseBean<Object>> gathering(@Body RequestBody params);

    /**
     * saveClothing answers with a single entry of the ProListBean type nested in this result.
     */
    @POST("queryOrder")
    Observable<BaseBean<StorageListBean>> queryOrder(@Body RequestBody params);

    @POST("copy")
    Observable<BaseBean<Object>> copy(@Body RequestBody params);

    @POST("delete")
    Observable<BaseBean<Object>> delete(@Body RequestBody params);

    @POST("storageModifyPrice")
    Observable<BaseBean<String>> storageModifyPrice(@Body RequestBody params);

    @POST("stockInfinish")
    Observable<BaseBean<Object>> stockInfinish(@Body RequestBody params);

    @POST("orderDetail")
    Observable<BaseBean<OrderDetailBean>> orderDetail(@Body RequestBody params);

    @POST("orderProductList")
    Observable<BaseBean<List<ProductListBean>>> orderProductList(@Body RequestBody params);

    @POST("signParcel")
    Observable<BaseBean<String>> signParcel(@Body RequestBody params);

    /**
     * HomeFragment sends the typed phone or card number as keyword. For a store order it treats a
     * non-200 answer as an unknown member.
     */
    @POST("queryKeyword")
    Observable<BaseBean<SearchUserBean>> queryKeyword(@Body RequestBody params);

    @POST("saveClothing")
    Observable<BaseBean<StorageListBean.ProListBean>> saveClothing(@Body RequestBody params);

    /**
     * CameraActivity sends accessToken, proId and the photo as a single-line Base64 JPEG.
     */
    @POST("uploadPhoto")
    Observable<BaseBean<String>> uploadPhoto(@Body RequestBody params);

    @POST("photoList")
    Observable<BaseBean<List<PhotoBean>>> photoList(@Body RequestBody params);

    /**
     * The data here is an Integer rather than a message string.
     */
    @POST("deletePhoto")
    Observable<BaseBean<Integer>> deletePhoto(@Body RequestBody params);

    /**
     * Answers with the same OrderDetailBean type as orderDetail.
     */
    @POST("orderNoDetail")
    Observable<BaseBean<OrderDetailBean>> orderNoDetail(@Body RequestBody params);

    /**
     * Not wrapped in BaseBean, so ApiCallback.of, which reads getHttpCode from a BaseBean, cannot
     * be used with this endpoint or with storelist.
     */
    @POST("takeCount")
    Observable<ValetCountBean> takeCount(@Body RequestBody params);

    @POST("storelist")
    Observable<StoreBean> storelist(@Body RequestBody params);

    /**
     * takeList and sendList answer with the same TakeLetterBean list type.
     */
    @POST("takeList")
    Observable<BaseBean<List<TakeLetterBean>>> takeList(@Body RequestBody params);

    @POST("sendList")
    Observable<BaseBean<List<TakeLetterBean>>> sendList(@Body RequestBody params);
}
