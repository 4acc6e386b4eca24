package com.tortevio.merchant.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import app.databinding.MerchantRefuseRefundApplyBinding;
import app.merchant.ui.RefundViewModel;
import app.session.ForceLogoutCallback;

import com.tortevio.R;
import com.tortevio.business.reuse.BaseActivity;
import com.tortevio.buyer.activity.ImgChooseActivity;
import com.tortevio.eden.common.dto.ActionDTO;

import java.io.File;

/**
 * 拒绝退款申请：商家填写拒绝理由（可附最多 3 张图片）后提交。成功后以 256 返回，
 * MerchantRefundDetailActivity 据此（请求码 64）刷新退款详情。
 */
public class MerchantRefuseRefundApplyActivity extends BaseActivity {

    private static final int RESULT_SUCCESS_SUBMIT = 256;
    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int REQUEST_CODE_TAKE_PHOTO = 2;
    private static final int REQUEST_CODE_PICK_IMAGE = 3;
    private static final int REQUEST_CODE_CROP = 4;
    private static final String PHOTO_FILE_NAME = "temp.jpg";

    private MerchantRefuseRefundApplyBinding binding;
    private RefundViewModel viewModel;
    private long refundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (MerchantRefuseRefundApplyBinding) setDataBindingContentView(R.layout.activity_merchant_refuse_refund_apply);
        viewModel = new RefundViewModel(this);
        binding.setViewModel(viewModel);
        setTitle("拒绝退款");
        refundId = getIntent().getLongExtra("refund_id", -1);
    }

    /**
     * 添加图片：先选择相册或拍照
     */
    public void onClickAddPicture(View view) {
        startActivityForResult(new Intent(this, ImgChooseActivity.class), REQUEST_CODE_CHOOSE);
    }

    public void onClickSubmitRefuse(View view) {
        if (refundId <= 0) {
            showMessage("退款编号错误");
            return;
        }
        showProgressDialog("正在提交，请稍后...");
        viewModel.submitMerchantRefund(refundId, new ForceLogoutCallback<ActionDTO>(this) {
            @Override
            protected void onSuccess(ActionDTO data) {
                setResult(RESULT_SUCCESS_SUBMIT);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File photo = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // 17 相册，18 拍照（ImgChooseActivity 的结果码）
                if (resultCode == 17) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
                } else if (resultCode == 18) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
                    startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
                }
                break;
            case REQUEST_CODE_TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    startPhotoZoom(Uri.fromFile(photo));
                }
                break;
            case REQUEST_CODE_PICK_IMAGE:
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case REQUEST_CODE_CROP:
                if (data != null && data.getExtras() != null) {
                    Bitmap bitmap = data.getExtras().getParcelable("data");
                    viewModel.addPicture(this, binding.photoSelectArea, bitmap);
                }
                break;
            default:
                break;
        }
    }

    private void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }
}
