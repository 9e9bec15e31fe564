package com.bramerix.steward.pesenter.valetRunners;

import android.content.Context;

import com.bramerix.steward.base.BasePresenter;
import com.bramerix.steward.bean.addressBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.view.valetRunners.TransactVipView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Registers a member: card levels, the district lists, saving and finding the member.
 */
public class TransactVipPesenter extends BasePresenter<TransactVipView> {

    public TransactVipPesenter(TransactVipView view) {
        super(view);
    }

    public void searchVipCard(boolean isDialog) {
        request(apiStores.searchVipCard(Constant.createParameter(params())), data -> mvpView.vipCardSucceed(data, isDialog));
    }

    /** The provinces, and index-aligned lists of their city names and the cities' district names. */
    public void getAddressProvinceData(Context context) {
        ArrayList<addressBean> provinces = addressBean.fromAssets(context);
        ArrayList<ArrayList<String>> cities = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
        for (addressBean province : provinces) {
            ArrayList<String> cityNames = new ArrayList<>();
            ArrayList<ArrayList<String>> cityDistricts = new ArrayList<>();
            for (addressBean.ChildrenBean city : province.getChildren()) {
                cityNames.add(city.getLabel());
                ArrayList<String> districtNames = new ArrayList<>();
                for (addressBean.ChildrenBean district : city.getChildren()) {
                    districtNames.add(district.getLabel());
                }
                cityDistricts.add(districtNames);
            }
            cities.add(cityNames);
            districts.add(cityDistricts);
        }
        mvpView.cityDataSucceed(provinces, provinces, cities, districts);
    }

    public void addUserInfo(HashMap<String, String> params) {
        request(apiStores.addUserInfo(Constant.createParameter(params)), mvpView::addUserInfoSucceed);
    }

    public void queryKeyword(String keyword) {
        HashMap<String, String> params = params();
        params.put("keyword", keyword);
        request(apiStores.queryKeyword(Constant.createParameter(params)), mvpView::queryKeyword);
    }
}
