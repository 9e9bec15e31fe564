/*
 * Carries one cart line: the product with its service, count and price, plus optionally the
 * merchant business and type it came from. The longer constructor delegates to the shorter one for
 * the product part and then adds the business fields. After construction only the count can
 * change, through setCount. StringBean copies these values when a cart line becomes an order line.
 */
package com.bramerix.steward.bean;

/**
 * A product in the mall's cart with its count (price in fen, discount in percent).
 */
public class ShoppingBean extends JsonParcelable {
    /**
     * Static creator built by the inherited creator helper for this class.
     */
    public static final Creator<ShoppingBean> CREATOR = creator(ShoppingBean.class);

    private String mercBusinessId;
    private String typeId;
    private String businessId;
    private String businessName;
    private String id;
    private int count;
    private String name;
    private String title;
    private int price;
    /**
     * Boxed Integer so it can be null, which is distinct from a discount of 0; readers must check
     * for null before unboxing.
     */
    private Integer discount;
    private String serviceName;
    private String serviceId;

    /**
     * Fills the product part through the shorter constructor first, then the four business fields
     * that the shorter one leaves null.
     */
    public ShoppingBean(String mercBusinessId, String typeId, String businessId, String businessName, String id,
                        int count, String name, String title, int price, Integer discount,
                        String serviceName, String serviceId) {
        this(id, count, name, title, price, discount, serviceName, serviceId);
        this.mercBusinessId = mercBusinessId;
        this.typeId = typeId;
        this.businessId = businessId;
        this.businessName = businessName;
    }

    /**
     * Product-only constructor: mercBusinessId, typeId, businessId and businessName stay null when
     * only this one runs.
     */
    public ShoppingBean(String id, int count, String name, String title, int price, Integer discount,
                        String serviceName, String serviceId) {
        this.id = id;
        this.count = count;
        this.name = name;
        this.title = title;
        this.price = price;
        this.discount = discount;
        this.serviceName = serviceName;
        this.serviceId = serviceId;
    }

    public String getMercBusinessId() {
        return mercBusinessId;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    /**
     * The one mutable field, so a cart line's count is changed in place; any int is taken
     * unchecked, including zero or a negative.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public Integer getDiscount() {
        return discount;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceId() {
        return serviceId;
    }
}
