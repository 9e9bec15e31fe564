/*
 * Holds one mall business read-only, with its two ids, its name and the product types it offers.
 * Each TypeListBean carries its own businessId and its own creator, so it can be handed on apart
 * from the business it came from.
 */
package com.bramerix.steward.bean;

import java.util.List;

/**
 * A business of the mall (washing, shoes...) with its product types.
 */
public class businessWholeBean {
    private String businessId;
    private String mercBusinessId;
    private String name;
    private List<TypeListBean> typeList;

    public String getBusinessId() {
        return businessId;
    }

    public String getMercBusinessId() {
        return mercBusinessId;
    }

    public String getName() {
        return name;
    }

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public static class TypeListBean extends JsonParcelable {
        /**
         * Static creator built by the inherited creator helper for the type class.
         */
        public static final Creator<TypeListBean> CREATOR = creator(TypeListBean.class);

        private String id;
        private String businessId;
        private String name;

        public String getId() {
            return id;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getName() {
            return name;
        }
    }
}
