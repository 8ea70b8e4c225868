/*
 * Collects an amount, bank fields, a name and up to four photos for cancelling a bill, then
 * submits them in one request. Photos fill the slots in order. takePicture picks the slot from
 * mImgCount and opens the camera on a shared temp file. onActivityResult scales that file into the
 * slot file on a worker thread, and mHandler, on the main thread, counts the slot and shows it.
 * mImgCount, mCurrentPath and mCurrentView carry this state between the steps and are saved with
 * the instance state. sendInfo validates the four text fields and attaches one image per filled
 * slot.
 */
package com.solveren.logistic.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.BillBean;
import com.solveren.logistic.data.Result.BaseResult;
import com.solveren.logistic.ui.BaseActivity;
import com.solveren.logistic.utils.IntentParams;
import com.solveren.logistic.utils.Settings;
import com.solveren.logistic.utils.SystemsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;

public class ConfirmCancelActivity extends BaseActivity {

    /**
     * Sent from the worker thread once a photo has been scaled and saved to its slot file, or
     * when it could not be read.
     */
    private static final int MESSAGE_IMAGE_FINISH = 0;
    /**
     * Sent instead when the temp photo could not be decoded; mImgCount is left as it was.
     */
    private static final int MESSAGE_IMAGE_FAIL = 1;

    @Bind(R.id.amount_view)
    EditText amountView;
    @Bind(R.id.bank_name_view)
    EditText bankNameView;
    @Bind(R.id.bank_card_view)
    EditText bankCardView;
    @Bind(R.id.name_view)
    EditText nameView;
    @Bind(R.id.img_1_view)
    ImageView img1View;
    @Bind(R.id.img_2_view)
    ImageView img2View;
    @Bind(R.id.img_3_view)
    ImageView img3View;
    @Bind(R.id.img_4_view)
    ImageView img4View;
    @Bind(R.id.btn_view)
    Button btnView;

    /**
     * mCurrentPath is the slot file the pending photo is saved to; mImgTemp is the camera's output
     * file, reused for every photo.
     */
    String mCurrentPath,mImgTemp;
    String mImg1, mImg2, mImg3, mImg4;
    ImageView mCurrentView;
    /**
     * Number of filled slots, from 0 to 4. Slots fill strictly in order, so slot n holds a photo
     * only when mImgCount is at least n.
     */
    int mImgCount=0;
    BillBean mBillBean;

    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A photo finished after the screen was closed has no views left to show it.
            if (isDestroyed()) {
                return;
            }
            // On failure the count stays the same, so the next tap retries the same slot.
            if (msg.what == MESSAGE_IMAGE_FAIL) {
                hideProgressDialog();
                showToast("图片处理失败");
            }
            if (msg.what == MESSAGE_IMAGE_FINISH) {
                hideProgressDialog();
                // Counting the slot here is what moves the next takePicture call on to the
                // following slot.
                mImgCount++;
                // Caching is off because every visit reuses the same slot paths, so a cached image
                // for a path could be stale.
                Glide.with(ConfirmCancelActivity.this)
                        .load(mCurrentPath)
                        .fitCenter()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mCurrentView);

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_cancel);
        ButterKnife.bind(this);
        initTitle("订单取消");

        // Without a bill passed in the intent there is nothing to submit, so the screen closes.
        mBillBean = (BillBean) getIntent().getSerializableExtra("bill_info");
        if (mBillBean != null) {
            // Because the names are fixed, each visit overwrites the same five files under the
            // temp path.
            mImgTemp = Settings.getTempPath() + "cancel_temp.jpg";
            mImg1 = Settings.getTempPath()+"cancel1.jpg";
            mImg2 = Settings.getTempPath()+"cancel2.jpg";
            mImg3 = Settings.getTempPath()+"cancel3.jpg";
            mImg4 = Settings.getTempPath()+"cancel4.jpg";
            // The camera may outlive this screen; the slot it fills is restored with the count.
            if (savedInstanceState != null) {
                mImgCount = savedInstanceState.getInt("img_count");
                mCurrentPath = savedInstanceState.getString("current_path");
                mCurrentView = (ImageView) findViewById(savedInstanceState.getInt("current_view"));
            }
            img1View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each guard compares the count with the slot's position, not with the view
                    // that was tapped. With mImgCount 1, tapping img4View still fills slot 2 in
                    // img2View, while tapping img1View does nothing.
                    if(mImgCount<1){
                        takePicture();
                    }
                }
            });
            img2View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mImgCount<2){
                        takePicture();
                    }
                }
            });
            img3View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mImgCount<3){
                        takePicture();
                    }
                }
            });
            img4View.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mImgCount<4){
                        takePicture();
                    }
                }
            });
            btnView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendInfo();
                }
            });
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("img_count", mImgCount);
        outState.putString("current_path", mCurrentPath);
        // View.NO_ID is stored when no slot has been chosen yet.
        outState.putInt("current_view", mCurrentView == null ? View.NO_ID : mCurrentView.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only REQUEST_GET_CAMERA_PICTURE with RESULT_OK is handled. Other results leave mImgCount
        // and the slots untouched.
        if (requestCode == IntentParams.REQUEST_GET_CAMERA_PICTURE && resultCode == RESULT_OK) {
            showProgressDialog("正在处理图片");
            // Decoding and saving run off the main thread, and the outcome comes back through
            // mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = getBitmapFromUrl(mImgTemp);
                    if (bitmap != null) {
                        SystemsUtils.saveBitmap(mCurrentPath, bitmap);
                    }
                    // One message is sent per camera result: FINISH when the slot file was
                    // written, FAIL otherwise.
                    mHandler.sendEmptyMessage(bitmap != null ? MESSAGE_IMAGE_FINISH : MESSAGE_IMAGE_FAIL);
                }
            }).start();
        }
    }

    private void takePicture() {
        // Every listener guard keeps mImgCount between 0 and 3 when this runs, so one case always
        // matches.
        switch(mImgCount){
            case 0:
                mCurrentPath=mImg1;
                mCurrentView=img1View;
                break;
            case 1:
                mCurrentPath=mImg2;
                mCurrentView=img2View;
                break;
            case 2:
                mCurrentPath=mImg3;
                mCurrentView=img3View;
                break;
            case 3:
                mCurrentPath=mImg4;
                mCurrentView=img4View;
                break;
        }
        // The camera writes to mImgTemp; only onActivityResult moves a scaled copy into
        // mCurrentPath.
        SystemsUtils.toCameraActivity(ConfirmCancelActivity.this, mImgTemp);
    }

    /**
     * Scales to fit within 1500x1500 with the aspect ratio kept, using the smaller ratio.
     * 3000x2000 gives 0.5 and becomes 1500x1000, while 1000x500 gives 1.5 and is enlarged to
     * 1500x750. Returns null when the file cannot be decoded.
     */
    private Bitmap getBitmapFromUrl(String url) {
        int width=1500;
        int height=1500;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(url, options);
        options.inJustDecodeBounds=false;
        // Decodes at a fraction that still covers the box, so a large photo is never held at full
        // size.
        options.inSampleSize=Math.max(options.outWidth/width, options.outHeight/height);
        Bitmap bitmap= BitmapFactory.decodeFile(url, options);
        if(bitmap==null){
            return null;
        }
        int w=bitmap.getWidth();
        int h=bitmap.getHeight();
        // 计算缩放比例
        Matrix matrix = new Matrix();
        float sw=(float)width/w;
        float sh=(float)height/h;
        float scale=sw>sh?sh:sw;
        matrix.postScale(scale, scale);
        // With filter set to true, the scaled copy is smoothed. For example, a 2000x1500 decode
        // gets scale 0.75 and becomes 1500x1125.
        Bitmap newbmp= Bitmap.createBitmap(bitmap,0,0,w,h,matrix,true);
        // At scale one the copy is the source itself and is kept.
        if(newbmp!=bitmap){
            bitmap.recycle();
        }
        return newbmp;
    }

    private void sendInfo() {
        String uId = LoginManager.getCurrentUser().getU_id();
        String billId = mBillBean.getDo_id();
        String amount = amountView.getText().toString();
        String bankName = bankNameView.getText().toString();
        String bankCard = bankCardView.getText().toString();
        String name = nameView.getText().toString();
        // The text fields are checked in order, and the first empty one stops the submit with its
        // own message.
        if(isNullOrEmpty(amount)){
            showToast("请填金额");
            return;
        }
        if(isNullOrEmpty(bankName)){
            showToast("请填开户行");
            return;
        }
        if(isNullOrEmpty(bankCard)){
            showToast("请填银行卡号");
            return;
        }
        if(isNullOrEmpty(name)){
            showToast("请填开户人姓名");
            return;
        }

        Map<String,RequestBody> params=new HashMap<>();
        // Only filled slots are attached, so with mImgCount 2 the request sends img1 and img2.
        if(mImgCount>0){
            params.put("dfe_img1\"; filename=\"img1.jpg",getImgBody(mImg1));
        }
        if(mImgCount>1){
            params.put("dfe_img2\"; filename=\"img2.jpg",getImgBody(mImg2));
        }
        if(mImgCount>2){
            params.put("dfe_img3\"; filename=\"img3.jpg",getImgBody(mImg3));
        }
        if(mImgCount>3){
            params.put("dfe_img4\"; filename=\"img4.jpg",getImgBody(mImg4));
        }

        showProgressDialog("正在提交");
        RemoteApi.confirmCancel(uId,billId,amount,bankName,bankCard,name,params).subscribe(new Observer<BaseResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors and rejected results both close the progress dialog, but only success
                // closes the screen.
                hideProgressDialog();
                showToast("请检查网络情况");
            }

            @Override
            public void onNext(BaseResult result) {
                hideProgressDialog();
                if(result.isSuccess()){
                    showToast("提交成功");
                    finish();
                }else{
                    showToast(result.getError());
                }
            }
        });
    }

    private static RequestBody getImgBody(String path){
        File file = new File(path);
        // The body refers to the file, and the file's bytes are read when the request is written,
        // not here.
        return RequestBody.create(MediaType.parse("image/jpeg; charset=UTF-8"), file);
    }
}
