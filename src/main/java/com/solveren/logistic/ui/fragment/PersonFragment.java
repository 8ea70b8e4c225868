/*
 * Shows the signed-in user's profile and runs four flows from it: changing the avatar, checking
 * for and installing an app update, opening account screens, and toggling push notices. The avatar
 * flow passes a picture through four files: the camera shot, a re-saved copy, a square crop and a
 * circular version, which is uploaded. Worker threads and the OkHttp callback report their outcome
 * by posting message codes to mHandler, which runs the next step. RxJava requests go into
 * mSubscriptions so they stop when the view is destroyed. onResume sets up the listeners and
 * fetches user info again each time the fragment returns.
 */
package com.solveren.logistic.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solveren.logistic.LoginManager;
import com.solveren.logistic.R;
import com.solveren.logistic.api.RemoteApi;
import com.solveren.logistic.data.Result.AppInfoResult;
import com.solveren.logistic.data.Result.UploadHeadImgResult;
import com.solveren.logistic.data.Result.UserInfoResult;
import com.solveren.logistic.ui.BaseFragment;
import com.solveren.logistic.ui.BaseFragmentActivity;
import com.solveren.logistic.ui.activity.ChangPasswordActivity;
import com.solveren.logistic.ui.activity.PersonInfoActivity;
import com.solveren.logistic.utils.IntentParams;
import com.solveren.logistic.utils.Settings;
import com.solveren.logistic.utils.SystemsUtils;
import com.zcw.togglebutton.ToggleButton;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

public class PersonFragment extends BaseFragment {
    @Bind(R.id.person_icon)
    ImageView personIcon;
    @Bind(R.id.person_name)
    TextView personName;
    @Bind(R.id.person_phone)
    TextView personPhone;
    @Bind(R.id.person_layout)
    LinearLayout personLayout;
    @Bind(R.id.info_layout)
    LinearLayout infoLayout;
    @Bind(R.id.password_layout)
    LinearLayout passwordLayout;
    @Bind(R.id.software_layout)
    LinearLayout softwareLayout;
    @Bind(R.id.version_view)
    TextView versionView;
    @Bind(R.id.logout_layout)
    LinearLayout logoutLayout;
    @Bind(R.id.info_toggle_view)
    ToggleButton infoToggleView;

    /**
     * The avatar pipeline uses four files. The camera writes mCameraImgPath, the decoded shot is
     * re-saved to mTempImgPath, the crop activity writes mCropImgPath, and saveCircleBitmap turns
     * that into mCircleImgPath, which is uploaded.
     */
    private String mCameraImgPath;
    private String mTempImgPath;
    private String mCropImgPath;
    private String mCircleImgPath;

    /**
     * Kept in a field because on API 23 and up the crop waits for the storage permission answer,
     * and case 1 of onRequestPermissionsResult reads it then.
     */
    private  Uri mSelectImg;

    /**
     * Both are set together by getUserInfo on a successful answer. Each stays null until then, and
     * setDataForView skips whichever is null.
     */
    private UserInfoResult.RBinfoBean mBaseInfo;
    private UserInfoResult.RRinfoBean mConfirmInfo;

    /**
     * Five distinct what codes for mHandler; each message matches exactly one of its branches.
     */
    private final int MSG_IMG_FINISH = 0;
    private final int MSG_APK_UPDATE = 1;
    private final int MESSAGE_IMAGE_FINISH = 2;
    private final int MSG_APK_FAIL = 3;
    private final int MESSAGE_IMAGE_FAIL = 4;
    /**
     * The requests in flight; their answers touch the views, so they end with the view.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Set in onCreateView. Progress dialogs, toasts, permission requests and activity launches all
     * go through it.
     */
    BaseFragmentActivity mActivity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // getActivity() must return a BaseFragmentActivity, otherwise this cast throws
        // ClassCastException.
        mActivity = (BaseFragmentActivity) getActivity();

        // The milliseconds remainder gives a prefix from 0 to 999, so a clock reading ending in
        // 437 yields the temp path plus 437camera.png. The three reads may fall on different
        // milliseconds and so get different prefixes.
        mCameraImgPath = Settings.getTempPath() +
                (System.currentTimeMillis() % 1000) +
                "camera.png";

        mTempImgPath = Settings.getTempPath() +
                (System.currentTimeMillis() % 1000) +
                "temp.png";

        mCropImgPath = Settings.getTempPath() +
                (System.currentTimeMillis() % 1000) +
                "crop.png";

        // The circle file has a fixed name, so each upload overwrites and reuses the same file.
        mCircleImgPath = Settings.getTempPath() + "circle.png";

        View view = inflater.inflate(R.layout.fragment_person, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        // initView runs on every resume, so the version text, listeners and toggle state are set
        // again, and user info is fetched again, each time the fragment returns.
        initView();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear() unsubscribes pending requests but keeps the composite open, so requests added
        // for a later view are still accepted; unsubscribe() would reject them.
        mSubscriptions.clear();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // camera result
        if (requestCode == IntentParams.REQUEST_GET_CAMERA_PICTURE &&
                resultCode == Activity.RESULT_OK
                ) {

            mActivity.showProgressDialog("正在处理图片");

            // Decoding and saving run off the main thread. The outcome comes back as
            // MESSAGE_IMAGE_FINISH or MESSAGE_IMAGE_FAIL, and the handler hides the dialog in both
            // cases.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A missing or undecodable camera file yields null, so nothing is saved and
                    // the failure message is sent.
                    Bitmap bitmap = getBitmapFromUrl(mCameraImgPath);
                    if (bitmap != null) {
                        SystemsUtils.saveBitmap(mTempImgPath, bitmap);
                    }
                    mHandler.sendEmptyMessage(bitmap != null ? MESSAGE_IMAGE_FINISH : MESSAGE_IMAGE_FAIL);
                }
            }).start();
        }

        // gallery result
        if (requestCode == IntentParams.REQUEST_GET_GALLERY_PICTURE &&
                resultCode == Activity.RESULT_OK) {

            // Stored in the field so the crop can start later, after the permission answer.
            mSelectImg = data.getData();
            if (mSelectImg != null) {
                // On API 23 and up the crop waits for the storage permission. Request code 1
                // matches the storage case in onRequestPermissionsResult.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    mActivity.requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else {
                    startPhotoZoom(mSelectImg, Uri.fromFile(new File(mCropImgPath)));
                }
            }
        }

        // crop result
        if (requestCode == IntentParams.REQUEST_GET_CROP_PICTURE &&
                resultCode == Activity.RESULT_OK) {

            // A null intent ends handling here, before any dialog is shown or any file is touched.
            if(data == null)
                return;


            mActivity.showProgressDialog("正在处理图片");

            new Thread(new Runnable() {
                @Override
                public void run() {

                    // Reads the crop output and writes the circular version. The upload starts
                    // when MSG_IMG_FINISH reaches the handler.
                    SystemsUtils.saveCircleBitmap(mCircleImgPath, mCropImgPath);
                    mHandler.sendEmptyMessage(MSG_IMG_FINISH);
                }
            }).start();
        }
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the fragment. Worker threads and the OkHttp callback post here, so dialogs,
     * toasts, Glide loads and activity launches run on that thread.
     */
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_IMG_FINISH) {
                mActivity.showProgressDialog("正在上传头像");
                // The upload is added to mSubscriptions so it stops if the view is destroyed. The
                // dialog shown just above is hidden in both onError and onNext.
                mSubscriptions.add(RemoteApi.uploadHeadImg(LoginManager.getCurrentUser().getU_id(), mCircleImgPath).
                        subscribe(new Observer<UploadHeadImgResult>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                mActivity.hideProgressDialog();
                                mActivity.showToast("头像上传失败");
                            }

                            @Override
                            public void onNext(UploadHeadImgResult result) {
                                mActivity.hideProgressDialog();
                                if (result.isSuccess()) {
                                    mActivity.showToast("头像上传成功");
                                    // The server's result is a file name under the same hdimg/
                                    // folder that setDataForView loads from, so the new avatar is
                                    // fetched back from the server rather than read from the local
                                    // file.
                                    Glide.with(getContext())
                                            .load(Settings.getRemotImgPath("hdimg/", result.getResult()))
                                            .fitCenter()
                                            .into(personIcon);
                                } else {
                                    mActivity.showToast("头像上传失败");
                                }
                            }
                        }));
            }

            // Sent by loadApp once the download and both stream closes finish without an
            // exception.
            if(msg.what == MSG_APK_UPDATE){
                mActivity.hideProgressDialog();
                // This is the file loadApp writes. It is installed only when its signatures match
                // the installed app's; otherwise it is deleted.
                File apkFile = new File(Settings.getAppRootPath(), "logistics.apk");
                if (hasSameSignatures(apkFile)) {
                    installAPK(Uri.fromFile(apkFile));
                } else {
                    apkFile.delete();
                    mActivity.showToast("安装包校验失败");
                }
            }

            if (msg.what == MSG_APK_FAIL) {
                mActivity.hideProgressDialog();
                mActivity.showToast("下载失败,请检查网络");
            }

            if (msg.what == MESSAGE_IMAGE_FAIL) {
                mActivity.hideProgressDialog();
                mActivity.showToast("图片处理失败");
            }

            if(msg.what == MESSAGE_IMAGE_FINISH){
                mActivity.hideProgressDialog();
                // Crops the re-saved camera copy into mCropImgPath. The result comes back with
                // REQUEST_GET_CROP_PICTURE, the crop branch of onActivityResult.
                startPhotoZoom(Uri.fromFile(new File(mTempImgPath)), Uri.fromFile(new File(mCropImgPath)));
            }
        }
    };


    private void initView() {
        // A null version name is shown as "vnull", because string concatenation turns null into
        // that text.
        versionView.setText("v" + getAppVersionName(mActivity));
        getUserInfo();

        // Index 0 opens the gallery and 1 opens the camera. Index 2, the cancel item, matches no
        // case and only closes the dialog.
        personIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] items = {"图库", "拍照", "取消"};
                new AlertDialog.Builder(mActivity)
                        .setItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which){
                                    case 0:
                                        SystemsUtils.toPictureActivity(mActivity);
                                        break;
                                    case 1:
                                        // On API 23 and up the camera opens only after camera and
                                        // storage are granted. The order of this array fixes
                                        // grantResults index 0 as camera and index 1 as storage in
                                        // case 0 of onRequestPermissionsResult.
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                            mActivity.requestPermissions(
                                                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                    0);
                                        } else {
                                            SystemsUtils.toCameraActivity(mActivity, mCameraImgPath);
                                        }
                                        break;
                                }
                            }
                        })
                        .create()
                        .show();
            }
        });

        personLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PersonInfoActivity.class);
                // Passes whatever getUserInfo last stored, which is null until a successful answer
                // arrives.
                intent.putExtra("confirm_info", mConfirmInfo);
                startActivity(intent);
            }
        });

        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new com.solveren.base.AlertDialog.Builder(mActivity)
                        .setMessage("确认退出帐号")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                LoginManager.logout(mActivity);
                            }
                        })
                        .create()
                        .show();
            }
        });

        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, ChangPasswordActivity.class));
            }
        });

        softwareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.showProgressDialog("正在获取版本信息");
                // Fetches the server's app info, compares its version with the installed one, and
                // downloads only when the server's version is newer.
                mSubscriptions.add(RemoteApi.getAppInfo().subscribe(new Observer<AppInfoResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mActivity.hideProgressDialog();
                        mActivity.showToast("获取版本信息失败");
                    }

                    @Override
                    public void onNext(AppInfoResult result) {
                        mActivity.hideProgressDialog();
                        if(result.isSuccess()){
                            String currentStr = getAppVersionName(mActivity);
                            // If the installed version name cannot be read, the check stops here
                            // with the dialog already hidden and no toast shown.
                            if(currentStr != null){
                                boolean isUpdate = true;

                                // Only the first three dot-separated numbers are compared. For
                                // 1.2.3 installed and 1.2.4 on the server, no branch below
                                // matches, so isUpdate stays true; for 1.3.0 against 1.2.9, the
                                // second branch clears it. A name with fewer than three parts, or
                                // with a part that is not a number, throws, and the catch shows
                                // the failure toast.
                                String[] cStrs = currentStr.split("\\.");
                                String[] nStrs = result.getAppinfo().getSapp_version().split("\\.");
                                try{
                                    if(Integer.parseInt(cStrs[0]) > Integer.parseInt(nStrs[0])){
                                        isUpdate = false;
                                    }else if(Integer.parseInt(cStrs[0]) == Integer.parseInt(nStrs[0]) &&
                                            Integer.parseInt(cStrs[1]) > Integer.parseInt(nStrs[1])){
                                        isUpdate = false;
                                    }else if(Integer.parseInt(cStrs[0]) == Integer.parseInt(nStrs[0]) &&
                                            Integer.parseInt(cStrs[1]) == Integer.parseInt(nStrs[1]) &&
                                            Integer.parseInt(cStrs[2]) > Integer.parseInt(nStrs[2])){
                                        isUpdate = false;
                                    }else if(Integer.parseInt(cStrs[0]) == Integer.parseInt(nStrs[0]) &&
                                            Integer.parseInt(cStrs[1]) == Integer.parseInt(nStrs[1]) &&
                                            Integer.parseInt(cStrs[2]) == Integer.parseInt(nStrs[2])){
                                        // Equal versions also count as up to date, so no download
                                        // starts.
                                        isUpdate = false;
                                    }

                                    if(isUpdate) {
                                        mActivity.showProgressDialog("正在下载新APP");
                                        // The dialog shown here is hidden when loadApp's outcome
                                        // reaches the handler as MSG_APK_UPDATE or MSG_APK_FAIL.
                                        loadApp(result.getAppinfo().getSapp_appurl());
                                    }else {
                                        mActivity.showToast("当前已是最新版本");
                                    }
                                }catch (Exception e){
                                    mActivity.showToast("获取版本信息失败");
                                }
                            }
                        }else{
                            mActivity.showToast("获取版本信息失败");
                        }
                    }
                }));
            }
        });

        // The toggle mirrors the stored push setting each time the view is set up. User changes
        // are written back through the listener below.
        if(Settings.isReceivePush()){
            infoToggleView.setToggleOn();
        }else{
            infoToggleView.setToggleOff();
        }

        infoToggleView.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                Settings.setReceivePush(mActivity, on);
            }
        });
    }

    private void setDataForView(){
        // Each bean is applied on its own, so an answer that carries only one of them still fills
        // its part of the view.
        if(mBaseInfo != null){
            String path = mBaseInfo.getU_headerimg();
            // The avatar is loaded only when a header image path exists; otherwise personIcon is
            // left as it is.
            if(!isNullOrEmpty(path)){
                Glide.with(getContext())
                        .load(Settings.getRemotImgPath("hdimg/", path))
                        .fitCenter()
                        .into(personIcon);
            }

            personPhone.setText(mBaseInfo.getU_phone() + "");
        }

        if(mConfirmInfo != null){
            personName.setText(mConfirmInfo.getUr_truename() + "");
        }
    }

    private void getUserInfo(){
        // Errors and unsuccessful answers are ignored, so the fields and views keep their previous
        // values.
        mSubscriptions.add(RemoteApi.getUserInfo(LoginManager.getCurrentUser().getU_id())
                .subscribe(new Observer<UserInfoResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(UserInfoResult result) {
                        if(result.isSuccess()){
                            mBaseInfo = result.getR_binfo();
                            mConfirmInfo = result.getR_rinfo();

                            setDataForView();
                        }
                    }
                }));
    }

    /**
     * Requests a square 1:1 crop scaled to 500x500. The image is written to dest instead of being
     * returned in the intent. The result arrives with REQUEST_GET_CROP_PICTURE.
     */
    private void startPhotoZoom(Uri uri, Uri dest) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("return-data", false);//若为false则表示不返回数据
        intent.putExtra("output", dest);
        mActivity.startActivityForResult(intent, IntentParams.REQUEST_GET_CROP_PICTURE);
    }

    /**
     * 获取当前app的版本名
     *
     * @return versionName
     */
    public String getAppVersionName(Context context) {
        // Returns null when the package lookup fails. initView then shows it as text, and the
        // update check stops.
        String versionName = null;
        try {
            // 获取packagemanager的实例
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    private void loadApp(String url){
        // The download is not tracked by mSubscriptions, and a new client is built for each call.
        OkHttpClient client = new OkHttpClient.Builder().build();
        Request request = new Request.Builder()
                .url(url)
                .build();
        // enqueue runs these callbacks on an OkHttp worker thread, so both paths report only by
        // posting to mHandler.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.sendEmptyMessage(MSG_APK_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // apk保存路径
                final String SDPath = Settings.getAppRootPath();
                boolean isUpdate = false;
                try {
                    // The flag is set to true only once the download starts. Any exception while
                    // reading or writing, or while closing either stream, clears it, so a partial
                    // file never triggers the install message and the failure is shown instead.
                    isUpdate = true;
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    // Overwrites logistics.apk in the app root path, the file that the
                    // MSG_APK_UPDATE branch checks and installs.
                    File file = new File(SDPath, "logistics.apk");
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                    }
                    fos.flush();
                    // 下载完成
                } catch (Exception e) {
                    isUpdate = false;
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        isUpdate = false;
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        isUpdate = false;
                    }

                    // Both outcomes are posted from finally, so exactly one message is sent for
                    // each response.
                    if(isUpdate) {
                        Message msg = new Message();
                        msg.what = MSG_APK_UPDATE;
                        mHandler.sendMessage(msg);
                    } else {
                        mHandler.sendEmptyMessage(MSG_APK_FAIL);
                    }
                }

            }
        });
    }

    private void installAPK(Uri apk) {
        Intent intents = new Intent();
        intents.setAction("android.intent.action.VIEW");
        intents.addCategory("android.intent.category.DEFAULT");
        intents.setType("application/vnd.android.package-archive");
        intents.setData(apk);

        // setData clears any type set earlier, and setType clears the data, so this setDataAndType
        // call is the one that leaves both set.
        intents.setDataAndType(apk, "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task. The activity is then finished, which
        // closes this screen behind it.
        intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intents);
        mActivity.finish();
    }

    private Bitmap getBitmapFromUrl(String url) {
        // Decodes the whole file at full size and returns null when the file is missing or is not
        // an image.
        return BitmapFactory.decodeFile(url);
    }

    private boolean hasSameSignatures(File apkFile) {
        try {
            PackageManager pm = mActivity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
            // An unreadable archive, or one with no signatures, counts as a mismatch, so the
            // caller deletes the file.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mActivity.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing as sets ignores order and duplicates. An archive signed with the same
            // certificates as the installed app, in any order, matches; one extra or missing
            // certificate does not.
            Set<Signature> archiveSigs = new HashSet<Signature>(Arrays.asList(archive.signatures));
            Set<Signature> installedSigs = new HashSet<Signature>(Arrays.asList(installed.signatures));
            return archiveSigs.equals(installedSigs);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Indexes into grantResults follow the order of the permissions requested with the same code.
     * An interrupted request delivers no results and counts as refused.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // camera and storage
            case 0:
                // Index 0 is CAMERA and index 1 is WRITE_EXTERNAL_STORAGE, following the order of
                // the array requested from the avatar dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        SystemsUtils.toCameraActivity(mActivity, mCameraImgPath);
                    } else {
                        mActivity.showToast("请授权使用SD Card");
                    }
                } else {
                    mActivity.showToast("请授权使用摄像头");
                }
                break;
            // storage
            case 1:
                // Continues the gallery flow with the image kept in mSelectImg and writes the crop
                // to mCropImgPath.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startPhotoZoom(mSelectImg, Uri.fromFile(new File(mCropImgPath)));
                } else {
                    mActivity.showToast("请授权使用SD Card");
                }
                break;
        }
    }
}
