/*
 * Acts as both the answer envelope, with httpCode and data, and the four counts inside data, which
 * is a nested ValetCountBean. A caller reads getData() for the counts. On the envelope itself the
 * counts stay 0, and on the inner object httpCode and data stay 0 and null.
 */
package com.bramerix.steward.bean;

/**
 * The runner's pickup and delivery counts by state; the answer's envelope is the same class.
 */
public class ValetCountBean extends JsonParcelable {
    /**
     * Static creator built by the inherited creator helper for this class.
     */
    public static final Creator<ValetCountBean> CREATOR = creator(ValetCountBean.class);

    private int httpCode;
    private ValetCountBean data;
    private int takeReceiveCnt;
    private int takeReceivedCnt;
    private int sendReceiveCnt;
    private int sendReceivedCnt;

    public int getHttpCode() {
        return httpCode;
    }

    public ValetCountBean getData() {
        return data;
    }

    public int getTakeReceiveCnt() {
        return takeReceiveCnt;
    }

    public int getTakeReceivedCnt() {
        return takeReceivedCnt;
    }

    public int getSendReceiveCnt() {
        return sendReceiveCnt;
    }

    public int getSendReceivedCnt() {
        return sendReceivedCnt;
    }
}
