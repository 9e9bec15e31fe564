/*
 * Serves as both the answer envelope (httpCode and data, a list of StoreBean) and each store
 * inside it (id and name). In an envelope, id and name are unset; in a store entry, httpCode and
 * data are unset. check is local selection state with a setter. The constructor builds a store
 * entry directly, with check false.
 */
package com.bramerix.steward.bean;

import java.util.List;

/**
 * A store to filter deliveries by; the answer's envelope is the same class, its data the list.
 */
public class StoreBean {
    private int httpCode;
    private List<StoreBean> data;
    private String id;
    private String name;
    private boolean check;

    public StoreBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public List<StoreBean> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
