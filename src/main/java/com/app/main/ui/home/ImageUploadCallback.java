package com.app.main.ui.home;

import android.view.View;
import android.widget.Toast;

import app.home.AskRoadViewModel;
import app.ui.util.DialogManager;

import com.melravan.hyb.R;
import com.melravan.hyb.data.vo.BackendResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the upload of the road question's photo: on success the returned URL is kept as the
 * question's picUrl; on failure the photo is removed so the question is not sent with a photo that
 * never arrived.
 */
public class ImageUploadCallback implements Callback<BackendResponse<String>> {
    public final AskRoadViewModel presenter;

    public ImageUploadCallback(AskRoadViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<BackendResponse<String>> call, Response<BackendResponse<String>> response) {
        // Dismissed on both success and failure so the loading dialog never stays up.
        DialogManager.getInstance().dismissLoading();
        BackendResponse<String> body = response.body();
        // Retrofit gives a null body for an unsuccessful HTTP status; that, and any backend code
        // other than 200, counts as failure.
        if (body != null && body.code == 200) {
            presenter.picUrl = body.data;
        } else {
            dropPhoto();
        }
    }

    @Override
    public void onFailure(Call<BackendResponse<String>> call, Throwable t) {
        DialogManager.getInstance().dismissLoading();
        dropPhoto();
    }

    /**
     * Resets the photo slot so a photo can be picked again.
     */
    private void dropPhoto() {
        presenter.picUrl = "";
        presenter.activity.binding.photoImage.setImageResource(R.mipmap.ic_add_image);
        presenter.activity.binding.deleteImage.setVisibility(View.GONE);
        Toast.makeText(presenter.activity, "上传失败，请重新上传", Toast.LENGTH_SHORT).show();
    }
}
