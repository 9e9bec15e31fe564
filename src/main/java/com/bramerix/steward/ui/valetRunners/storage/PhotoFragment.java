/*
 * Fetches one garment's photos by its id and lists each one as an image followed by a 删除 label.
 * Each photo arrives as a Base64 string, which is decoded to bytes and then to a bitmap. Deleting
 * a photo sends its id, stores the returned picture count in the garment bean, sets that bean as
 * the result and refetches the whole list.
 */
package com.bramerix.steward.ui.valetRunners.storage;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerix.steward.R;
import com.bramerix.steward.base.BaseFragment;
import com.bramerix.steward.bean.PhotoBean;
import com.bramerix.steward.bean.StorageListBean;
import com.bramerix.steward.consts.Constant;
import com.bramerix.steward.consts.SaveParamets;

import java.util.HashMap;
import java.util.List;

/**
 * 衣物照片: a garment's photos from the server, each of which may be deleted; the changed
 * garment goes back under "param1".
 */
public class PhotoFragment extends BaseFragment {
    private StorageListBean.ProListBean mBean;
    private LinearLayout photoList;

    public static PhotoFragment newInstance(StorageListBean.ProListBean bean) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);
        mBean = getArguments().getParcelable("param1");
        photoList = view.findViewById(R.id.photo_list);
        view.findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        loadPhotos();
        return view;
    }

    /**
     * Builds a new map on each call, so deletePhoto can add photoId without affecting the list
     * request.
     */
    private HashMap<String, String> params() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accessToken", SaveParamets.getToken());
        params.put("proId", mBean.getId());
        return params;
    }

    private void loadPhotos() {
        request(apiStores().photoList(Constant.createParameter(params())), data -> {
            // Cleared before adding, so a refetch after a delete neither keeps the removed photo
            // nor duplicates the rest.
            photoList.removeAllViews();
            for (PhotoBean photo : data) {
                // Base64.decode throws IllegalArgumentException on malformed input, and
                // decodeByteArray returns null for bytes it cannot decode, which leaves the image
                // empty.
                byte[] jpeg = Base64.decode(photo.getPhoto(), Base64.DEFAULT);
                ImageView image = new ImageView(_mActivity);
                image.setAdjustViewBounds(true);
                image.setImageBitmap(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
                photoList.addView(image);
                TextView delete = new TextView(_mActivity);
                delete.setText("删除");
                // Padding is in pixels: 12 above and 24 below separate the label from the next
                // photo.
                delete.setPadding(0, 12, 0, 24);
                // The lambda captures this photo's bean, so each label deletes its own photo.
                delete.setOnClickListener(v -> deletePhoto(photo));
                photoList.addView(delete);
            }
        });
    }

    private void deletePhoto(PhotoBean photo) {
        HashMap<String, String> params = params();
        params.put("photoId", photo.getId());
        request(apiStores().deletePhoto(Constant.createParameter(params)), picCnt -> {
            // The delete reply is the new photo count, stored in the bean before the bean is sent
            // back.
            mBean.setPicCnt(picCnt);
            Bundle data = new Bundle();
            data.putParcelable("param1", mBean);
            // Set after each delete without closing the screen, so the runner can go on deleting.
            setFragmentResult(RESULT_OK, data);
            loadPhotos();
        });
    }
}
