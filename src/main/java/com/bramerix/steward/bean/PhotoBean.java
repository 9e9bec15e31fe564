/*
 * Read-only holder for one garment photo; nothing here sets its two fields after creation.
 */
package com.bramerix.steward.bean;

/**
 * A photo of a garment: its id and the JPEG, Base64-encoded.
 */
public class PhotoBean {
    private String id;
    private String photo;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }
}
