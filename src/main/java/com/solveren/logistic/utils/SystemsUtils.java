/*
 * Static helpers for device storage and pictures: creating directories, reading the screen width,
 * writing bitmaps, cropping a picture to a circle, and starting the camera or gallery. Their
 * results come back in the caller's onActivityResult under the request codes from IntentParams.
 */
package com.solveren.logistic.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 系统相关的工具方法：存储路径、屏幕尺寸、图片保存、打开相机和图库
 */
public class SystemsUtils {

    /**
     * 获取SD卡根目录
     */
    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 目录不存在时创建它（包括上级目录）
     */
    public static void initFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 获取屏幕宽度（像素）
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 将图片写入path文件。以.jpg/.jpeg结尾的写为JPEG，其它写为PNG
     */
    public static void saveBitmap(String path, Bitmap bitmap) {
        // The extension is matched without regard to case, so "photo.JPG" is written as JPEG and
        // "head.webp" as PNG. The quality of 90 affects only JPEG, because PNG is lossless. A
        // write error is printed, not thrown.
        String lower = path.toLowerCase();
        Bitmap.CompressFormat format = (lower.endsWith(".jpg") || lower.endsWith(".jpeg"))
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(format, 90, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 读取src图片，截取居中的最大圆形，保存到dest（PNG，圆外透明）
     */
    public static void saveCircleBitmap(String dest, String src) {
        Bitmap source = BitmapFactory.decodeFile(src);
        int width = source.getWidth();
        int height = source.getHeight();
        // The square's side is the shorter edge, so the circle touches both edges along that
        // dimension.
        int size = Math.min(width, height);

        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // Only the part of the source that falls inside the circle drawn above is kept.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Offsetting by half the excess centres the crop. A 400x300 source gives size 300 and is
        // drawn at (-50, 0), which trims 50 pixels from the left and from the right.
        canvas.drawBitmap(source, -(width - size) / 2f, -(height - size) / 2f, paint);

        // saveBitmap picks the format from dest's extension, and only a non-JPEG name keeps the
        // transparent corners, because JPEG has no alpha channel.
        saveBitmap(dest, circle);
    }

    /**
     * 打开相机拍照，照片写入path，结果以REQUEST_GET_CAMERA_PICTURE返回
     */
    public static void toCameraActivity(Activity activity, String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera app writes the full picture to path, so the caller
        // reads that file after the result arrives.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        activity.startActivityForResult(intent, IntentParams.REQUEST_GET_CAMERA_PICTURE);
    }

    /**
     * 打开图库选择图片，结果以REQUEST_GET_GALLERY_PICTURE返回，所选图片的Uri在返回Intent的data中
     */
    public static void toPictureActivity(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, IntentParams.REQUEST_GET_GALLERY_PICTURE);
    }
}
