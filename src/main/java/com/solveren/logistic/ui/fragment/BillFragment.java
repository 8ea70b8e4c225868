/*
 * Hosts a BillListView and answers each per-bill action from its listener with a login-state
 * check, then a dialog, another activity or a RemoteApi call whose answer hides the progress
 * dialog, shows a toast and on success refreshes the list. A click stores what later steps need in
 * shared fields (mBillBean, imgView, imgDialog, bankInfoView), which dialog buttons, a background
 * thread and request answers read afterwards. The photo upload runs in order: the upload click
 * builds the dialog, the permission grant (on M and later) shows it, the camera result is decoded
 * and saved off the main thread, mHandler reports back, and the upload button sends the saved
 * path. Every request is held in mSubscriptions so that onDestroyView can cancel it before the
 * views are unbound.
 */
package com.solveren.logistic.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.base.AlertDialog;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.BillBean;
import com.solveren.logistic.data.Result.BaseResult;
import com.solveren.logistic.ui.BaseFragment;
import com.solveren.logistic.ui.BaseFragmentActivity;
import com.solveren.logistic.ui.activity.BillHistoryActivity;
import com.solveren.logistic.ui.activity.ConfirmCancelActivity;
import com.solveren.logistic.ui.adapter.BillAdapter;
import com.solveren.logistic.ui.view.ApplyFinanceView;
import com.solveren.logistic.ui.view.BankInfoView;
import com.solveren.logistic.ui.view.BillListView;
import com.solveren.logistic.ui.view.BillStartImgView;
import com.solveren.logistic.utils.IntentParams;
import com.solveren.logistic.utils.Settings;
import com.solveren.logistic.utils.SystemsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

public class BillFragment extends BaseFragment {

    @Bind(R.id.bill_list_view)
    BillListView billListView;
    /**
     * Opens the bill history screen when clicked; it is set by the ViewBinder and is null after
     * unbind.
     */
    @Bind(R.id.tittle_right)
    TextView tittleRight;
    /**
     * Built anew on each upload click and shown either right away or after the permissions are
     * granted; it stays open until cancelled or until an upload succeeds.
     */
    AlertDialog imgDialog;
    /**
     * The dialog's content view; it supplies the target path for the photo, and the decode thread
     * sets its load flag and writes the scaled picture to that path.
     */
    BillStartImgView imgView;
    String mTempPath;
    /**
     * Set in onCreateView; all toasts, progress dialogs, activity starts and the permission
     * request go through it.
     */
    BaseFragmentActivity mActivity;
    /**
     * Set by the upload and start clicks; uploadImag and sendOrderStart read its do_curid when
     * they run, so they use the bill stored last.
     */
    BillBean mBillBean;
    /**
     * Replaced on every back click; the answer of sendOrderBack calls saveInfo on whichever view
     * the field holds when the answer arrives.
     */
    BankInfoView bankInfoView;
    /**
     * What the decode thread started in onActivityResult sends to mHandler, so that the progress
     * dialog and views are handled on the handler's thread.
     */
    private static final int MESSAGE_IMAGE_FINISH = 0;
    private static final int MESSAGE_IMAGE_FAIL = 1;
    /**
     * The requests in flight; their answers touch the views, so they end with the view.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Created with no looper argument, so it runs on the looper of the thread that constructs the
     * fragment; the decode thread posts here instead of touching views itself.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_IMAGE_FINISH) {
                //图片处理完成
                mActivity.hideProgressDialog();
                // The picture has already been saved to imgView's current path by the decode
                // thread, so the view can now show it.
                imgView.onActivityResult();
            }
            if (msg.what == MESSAGE_IMAGE_FAIL) {
                mActivity.hideProgressDialog();
                mActivity.showToast("图片处理失败");
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires a BaseFragmentActivity host; any other activity throws
        // ClassCastException here.
        mActivity = (BaseFragmentActivity)getActivity();
        View view = inflater.inflate(R.layout.fragment_bill,container,false);
        // Binding must come before the two fields are used just below, since both are null until
        // the binder fills them.
        ButterKnife.bind(this, view);
        // Each callback first checks the current user's state and acts only when it equals "1";
        // comparing with the literal as the receiver also turns a null state into the refusal
        // toast.
        billListView.setBillListener(new BillAdapter.BillListener() {
            @Override
            public void onUploadImg(BillBean billBean) {
                if (!"1".equals(LoginManager.getCurrentUser().getU_state())) {
                    mActivity.showToast("用户未审核通过或被禁用,请联系管理人员");
                } else {
                    mBillBean = billBean;
                    // A new view and dialog are made on every click, so an older dialog's buttons
                    // still point at the shared fields, which now hold the newest ones.
                    imgView = new BillStartImgView(mActivity);
                    // Auto-dismiss is off, so pressing upload without a photo leaves the dialog
                    // open with a toast, and the dialog closes only through cancel or a successful
                    // upload.
                    imgDialog = new AlertDialog.Builder(mActivity)
                            .setContentView(imgView)
                            .setAutoDismiss(false)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("上传", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String path = imgView.getCurrentPath();
                                    // The path stays null until a photo has been taken for this
                                    // view.
                                    if (path != null) {
                                        uploadImag(path);
                                    } else {
                                        mActivity.showToast("请先拍照");
                                    }
                                }
                            }).create();
                    // From Android M on, camera and storage access are asked for at run time, and
                    // the dialog is shown later from onRequestPermissionsResult once both are
                    // granted; older versions show it at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mActivity.requestPermissions(
                                new String[] {Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                0);
                    } else {
                        imgDialog.show();
                    }
                }
            }

            @Override
            public void onBillStart(BillBean billBean) {
                if (!"1".equals(LoginManager.getCurrentUser().getU_state())) {
                    mActivity.showToast("用户未审核通过或被禁用,请联系管理人员");
                } else {
                    mBillBean = billBean;
                    // sendOrderStart takes the bill from mBillBean, which is why the field is set
                    // first.
                    sendOrderStart();
                }
            }

            @Override
            public void onBillBack(final BillBean billBean) {
                if (!"1".equals(LoginManager.getCurrentUser().getU_state())) {
                    mActivity.showToast("用户未审核通过或被禁用,请联系管理人员");
                } else {
                    bankInfoView = new BankInfoView(mActivity);
                    new AlertDialog.Builder(mActivity)
                            .setContentView(bankInfoView)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("落箱", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String bankName = bankInfoView.getBankName();
                                    String bankCard = bankInfoView.getBankCard();
                                    String userName = bankInfoView.getUserName();
                                    // The ids come from the billBean passed to this callback,
                                    // which the final parameter keeps for the button; mBillBean is
                                    // not used here.
                                    sendOrderBack(billBean.getDo_curid(), billBean.getDo_uid(), bankName, bankCard, userName);
                                }
                            }).create().show();
                }
            }

            @Override
            public void onBillFinish(BillBean billBean) {
                if (!"1".equals(LoginManager.getCurrentUser().getU_state())) {
                    mActivity.showToast("用户未审核通过或被禁用,请联系管理人员");
                } else {
                    mActivity.showProgressDialog("正在结束订单");
                    // The user id, the bill's do_id and the fixed values "5" and "" are sent as
                    // given.
                    mSubscriptions.add(RemoteApi.finishOrder(LoginManager.getCurrentUser().getU_id(),
                            billBean.getDo_id(), "5", "")
                            .subscribe(new Observer<BaseResult>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    mActivity.hideProgressDialog();
                                    mActivity.showToast("操作失败");
                                }

                                @Override
                                public void onNext(BaseResult baseResult) {
                                    mActivity.hideProgressDialog();
                                    if (baseResult.isSuccess()) {
                                        mActivity.showToast("操作成功");
                                        // On success the list reloads from the server so that the
                                        // bill shows its new state.
                                        billListView.refresh();
                                    } else {
                                        mActivity.showToast("操作失败");
                                    }
                                }
                            }));
                }
            }

            @Override
            public void onConfirmChange(BillBean billBean, int ck) {
                if (!"1".equals(LoginManager.getCurrentUser().getU_state())) {
                    mActivity.showToast("用户未审核通过或被禁用,请联系管理人员");
                } else {
                    mActivity.showProgressDialog("正在确认订单修改");
                    // ck is passed to the server unchanged from the adapter.
                    mSubscriptions.add(RemoteApi.comfirmBillChange(LoginManager.getCurrentUser().getU_id(),
                            billBean.getDo_id(), ck)
                            .subscribe(new Observer<BaseResult>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    mActivity.hideProgressDialog();
                                    mActivity.showToast("操作失败");
                                }

                                @Override
                                public void onNext(BaseResult baseResult) {
                                    mActivity.hideProgressDialog();
                                    if (baseResult.isSuccess()) {
                                        mActivity.showToast("操作成功");
                                        billListView.refresh();
                                    } else {
                                        mActivity.showToast("操作失败");
                                    }
                                }
                            }));
                }
            }

            @Override
            public void onConfirmCancel(BillBean billBean) {
                if (!"1".equals(LoginManager.getCurrentUser().getU_state())) {
                    mActivity.showToast("用户未审核通过或被禁用,请联系管理人员");
                } else {
                    // A start flag of "2" opens ConfirmCancelActivity with the whole bill under
                    // the extra key "bill_info"; any other flag, null included, submits the cancel
                    // directly from here.
                    if ("2".equals(billBean.getDo_start_flag())) {
                        Intent intent = new Intent(mActivity, ConfirmCancelActivity.class);
                        intent.putExtra("bill_info", billBean);
                        mActivity.startActivity(intent);
                    } else {
                        mActivity.showProgressDialog("正在提交");
                        String uId = LoginManager.getCurrentUser().getU_id();
                        // The direct path sends no files, so the part map is empty and the four
                        // fixed values are all "0".
                        Map<String, RequestBody> map = new HashMap<String, RequestBody>();
                        mSubscriptions.add(RemoteApi.confirmCancel(uId, billBean.getDo_id(),
                                "0", "0", "0",
                                "0", map)
                                .subscribe(new Observer<BaseResult>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        mActivity.hideProgressDialog();
                                        mActivity.showToast("请检查网络情况");
                                    }

                                    @Override
                                    public void onNext(BaseResult baseResult) {
                                        mActivity.hideProgressDialog();
                                        if (baseResult.isSuccess()) {
                                            mActivity.showToast("提交成功");
                                            billListView.refresh();
                                        } else {
                                            // Unlike the finish and change answers, a refusal here
                                            // shows the server's error text.
                                            mActivity.showToast(baseResult.getError());
                                        }
                                    }
                                }));
                    }
                }
            }

            @Override
            public void onApplyExtra(final BillBean billBean) {
                if (!"1".equals(LoginManager.getCurrentUser().getU_state())) {
                    mActivity.showToast("用户未审核通过或被禁用,请联系管理人员");
                } else {
                    // Auto-dismiss is off, so the dialog only closes through cancel or a valid
                    // submit.
                    final ApplyFinanceView applyFinanceView = new ApplyFinanceView(getContext());
                    new AlertDialog.Builder(mActivity)
                            .setContentView(applyFinanceView)
                            .setAutoDismiss(false)
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String oid = billBean.getDo_id();
                                    String uid = LoginManager.getCurrentUser().getU_id();
                                    int type = applyFinanceView.getType();
                                    String amount = applyFinanceView.getAmount();
                                    String syno = applyFinanceView.getSyno();
                                    // An empty or null amount keeps the dialog open with a toast;
                                    // any other text is sent as typed, with no numeric check here.
                                    if (amount == null || amount.isEmpty()) {
                                        mActivity.showToast("请输入金额");
                                    } else {
                                        applyFinance(oid, uid, type, amount, syno);
                                        dialog.dismiss();
                                    }
                                }
                            }).create().show();
                }
            }
        });
        // Selects which bills the list shows; the value is passed through to BillListView.
        billListView.setType(1);
        tittleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BillHistoryActivity.class);
                mActivity.startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads every time the fragment resumes, so a change made in
        // ConfirmCancelActivity or another screen appears on return.
        billListView.refresh();
    }

    @Override
    public void onDestroyView() {
        // clear() unsubscribes every pending request but, unlike unsubscribe(), leaves the
        // composite usable, so a view created again for this fragment can still add requests.
        super.onDestroyView();
        // Unbinding sets billListView and tittleRight back to null, so no answer may arrive after.
        mSubscriptions.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only REQUEST_GET_CAMERA_PICTURE with RESULT_OK is handled. Cancelled or other results
        // change nothing.
        if (requestCode == IntentParams.REQUEST_GET_CAMERA_PICTURE && resultCode == Activity.RESULT_OK) {
            // The progress dialog stays up until mHandler gets either message from the thread
            // below.
            mActivity.showProgressDialog("正在处理图片");
            // Decoding and scaling a full camera photo is slow, so it runs off the main thread,
            // and results come back through mHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The camera result is read from the fixed name temp.jpeg under
                    // Settings.getTempPath(), not from the returned Intent.
                    String temp = Settings.getTempPath() + "temp.jpeg";
                    Bitmap bitmap = getBitmapFromUrl(temp);
                    // A file that is missing or cannot be decoded ends the thread with the failure
                    // message, and nothing is written.
                    if (bitmap == null) {
                        mHandler.sendEmptyMessage(MESSAGE_IMAGE_FAIL);
                        return;
                    }
                    // The flag is set and the scaled picture saved before the finish message is
                    // sent, so when imgView is told, its path already holds the new image.
                    imgView.setLoad(true);
                    String path = imgView.getCurrentPath();
                    SystemsUtils.saveBitmap(path, bitmap);
                    mHandler.sendEmptyMessage(MESSAGE_IMAGE_FINISH);
                }
            }).start();
        }
    }

    private void applyFinance(String oid,
                              String uid,
                              int type,
                              String amount,
                              String syno) {
        // No progress dialog is shown here, and the answer refreshes the list and toasts on
        // success or shows the server's error text otherwise.
        mSubscriptions.add(RemoteApi.applyExtraFinance(oid, uid, type, amount, syno)
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.hideProgressDialog();
                        mActivity.showToast("申请费用失败,请检查网络");
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        mActivity.hideProgressDialog();
                        if (baseResult.isSuccess()) {
                            billListView.refresh();
                            mActivity.showToast("操作成功");
                        } else {
                            mActivity.showToast(baseResult.getError());
                        }
                    }
                }));
    }

    private void uploadImag(String path) {
        mActivity.showProgressDialog("正在上传照片");
        // Sends mBillBean's do_curid with the saved photo path; the dialog stays open on any
        // failure so the user can try again.
        mSubscriptions.add(RemoteApi.uploadStartBillImg(mBillBean.getDo_curid(), path) .subscribe(new Observer<BaseResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mActivity.hideProgressDialog();
                mActivity.showToast("上传照片失败,请检查网络");
            }

            @Override
            public void onNext(BaseResult baseResult) {
                mActivity.hideProgressDialog();
                if (baseResult.isSuccess()) {
                    billListView.refresh();
                    mActivity.showToast("操作成功");
                    // Only a successful upload closes the dialog; it was built with auto-dismiss
                    // off.
                    imgDialog.dismiss();
                } else {
                    mActivity.showToast(baseResult.getError());
                }
            }
        }));
    }

    private void sendOrderStart() {
        mActivity.showProgressDialog("正在背箱");
        // Uses the do_curid of the bill stored by onBillStart.
        mSubscriptions.add(RemoteApi.sendStartBill(mBillBean.getDo_curid())
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.hideProgressDialog();
                        mActivity.showToast("背箱失败,请检查网络");
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        mActivity.hideProgressDialog();
                        if (baseResult.isSuccess()) {
                            billListView.refresh();
                            mActivity.showToast("操作成功");
                        } else {
                            mActivity.showToast(baseResult.getError());
                        }
                    }
                }));
    }

    private void sendOrderBack(String orderId, String userId, String bankName, String bankCard, String userName) {
        mActivity.showProgressDialog("正在落箱");
        mSubscriptions.add(RemoteApi.sendOrderBack(orderId, userId, bankName, bankCard, userName)
                .subscribe(new Observer<BaseResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.hideProgressDialog();
                        mActivity.showToast("落箱失败,请检查网络");
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        mActivity.hideProgressDialog();
                        if (baseResult.isSuccess()) {
                            // The bank details are kept only after the server accepts them, and
                            // this success path shows no toast.
                            bankInfoView.saveInfo();
                            billListView.refresh();
                        } else {
                            mActivity.showToast(baseResult.getError());
                        }
                    }
                }));
    }

    /**
     * Scales the image so it fits inside 1500 x 1500 and keeps its aspect ratio. Smaller images
     * are scaled up. Returns null when the file cannot be decoded.
     */
    private Bitmap getBitmapFromUrl(String url) {
        // Example: a 4000 x 3000 photo gives a sample size of max(4000/1500, 3000/1500) = 2 and
        // decodes at 2000 x 1500, then scales by min(0.75, 1.0) = 0.75 to 1500 x 1125.
        int targetWidth = 1500;
        int targetHeight = 1500;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight and returns no pixels, so the sample
        // size can be chosen before any memory is spent.
        options.inJustDecodeBounds=true;
        BitmapFactory.decodeFile(url, options);
        options.inJustDecodeBounds = false;
        // Decodes at a fraction that still covers the target, so a large photo is never held at
        // full size.
        options.inSampleSize = Math.max(options.outWidth / targetWidth, options.outHeight / targetHeight);
        // A photo smaller than 1500 on both sides gives a sample size of 0, which BitmapFactory
        // treats as 1, so it decodes at full size.
        Bitmap bitmap = BitmapFactory.decodeFile(url, options);
        if (bitmap == null) {
            return null;
        }
        //获取宽和高的实际缩放比例
        int originWidth = bitmap.getWidth();
        int originHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = (float)targetWidth / (float)originWidth;
        float scaleHeight = (float)targetHeight / (float)originHeight;
        // The smaller ratio is used on both axes so that neither side goes past 1500: for 1000 x
        // 800 the ratios are 1.5 and 1.875, and 1.5 gives 1500 x 1200.
        float scale = (scaleWidth > scaleHeight ? scaleHeight : scaleWidth);
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight,
                matrix, true);
        // The full-size source is recycled to free its pixels. Only the scaled copy is returned;
        // at scale one the copy is the source itself and is kept.
        if (newBitmap != bitmap) {
            bitmap.recycle();
        }
        return newBitmap;
    }

    /**
     * Wraps the file at path in an OkHttp request body with the image/png media type given here;
     * the file is read when the body is written.
     */
    private static RequestBody getImgBody(String path) {
        File file = new File(path);
        return RequestBody.create(MediaType.parse(
                "image/png; charset=UTF-8"), file);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Index 0 is CAMERA and index 1 is WRITE_EXTERNAL_STORAGE, the order used in the request
        // in onUploadImg. Camera is checked first, and the dialog opens only when both are
        // granted. An interrupted request delivers no results and counts as refused.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            mActivity.showToast("请授权使用摄像头");
        } else if (grantResults[1] != PackageManager.PERMISSION_GRANTED){
            mActivity.showToast("请授权使用SD Card");
        } else{
            // The dialog is the one built in onUploadImg just before permission was asked for.
            imgDialog.show();
        }
    }
}
