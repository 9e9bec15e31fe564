/*
 * Order line built from a cart line: the only constructor copies a ShoppingBean's product, count,
 * price, discount, business and service values, so an order is formed by mapping each cart entry
 * through it. The copy is made once, so later changes to the cart line's count do not reach it.
 */
package com.bramerix.steward.bean;

/**
 * One product line of an order (amounts in fen, discount in percent). A line carries its service
 * under both srvName/srvId and serviceName/proServiceId, as the order screens read either pair.
 */
public class StringBean extends JsonParcelable {
    /**
     * Static creator built by the inherited creator helper for this class.
     */
    public static final Creator<StringBean> CREATOR = creator(StringBean.class);

    private String id;
    private String name;
    private int cnt;
    private int price;
    private Integer discount;
    /**
     * path has no source in the constructor, so it stays null for lines built from a cart line.
     */
    private String path;
    private String mercBusinessId;
    private String businessId;
    private String businessName;
    private String proTypeId;
    private String srvName;
    private String srvId;
    private String serviceName;
    private String proServiceId;

    public StringBean(ShoppingBean bean) {
        id = bean.getId();
        name = bean.getName();
        // Only the count and type are renamed on the way in: cnt comes from getCount and proTypeId
        // from getTypeId.
        cnt = bean.getCount();
        price = bean.getPrice();
        discount = bean.getDiscount();
        mercBusinessId = bean.getMercBusinessId();
        businessId = bean.getBusinessId();
        businessName = bean.getBusinessName();
        proTypeId = bean.getTypeId();
        // A null service name becomes the empty string in both srvName and serviceName, so readers
        // of either pair never see null there.
        srvName = serviceName = bean.getServiceName() == null ? "" : bean.getServiceName();
        // The service id is copied as is, so unlike the name it can be null in both srvId and
        // proServiceId.
        srvId = proServiceId = bean.getServiceId();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCnt() {
        return cnt;
    }

    public int getPrice() {
        return price;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getPath() {
        return path;
    }

    public String getMercBusinessId() {
        return mercBusinessId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getProTypeId() {
        return proTypeId;
    }

    public String getSrvName() {
        return srvName;
    }

    public String getSrvId() {
        return srvId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getProServiceId() {
        return proServiceId;
    }
}
