/*
 * Shows a tappable image slot. Tapping it opens the camera through SystemsUtils with a temp path.
 * The host later calls onActivityResult, which redraws the slot from the fixed bill_start_0.png
 * file in the temp directory. The isLoad flag is set only from outside, through setLoad, and
 * decides whether getCurrentPath reports that file or null.
 */
package com.solveren.logistic.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.solveren.logistic.R;
import com.solveren.logistic.utils.Settings;
import com.solveren.logistic.utils.SystemsUtils;

public class BillStartImgView extends FrameLayout {
    @Bind(R.id.img_1_view)
    ImageView img1View;
    private boolean isLoad = false;

    private String mPath1 = Settings.getTempPath() + "/bill_start_0.png";

    public BillStartImgView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_bill_start_img, this, true);
        ButterKnife.bind(this, view);
        img1View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = Settings.getTempPath() + "temp.jpeg";
                // The cast requires the view to be created with an Activity context; any other
                // Context throws ClassCastException when the image is tapped.
                SystemsUtils.toCameraActivity((Activity) getContext(), path);
            }
        });
    }

    public void setLoad(boolean isLoad) {
        this.isLoad = isLoad;
    }

    public String getCurrentPath() {
        // Returns null until setLoad(true) has been called, so callers can tell whether a picture
        // was taken.
        return isLoad ? Settings.getTempPath() + "/bill_start_0.png" : null;
    }

    public void onActivityResult() {
        String path = Settings.getTempPath() + "/bill_start_0.png";
        if (img1View != null) {
            // The memory cache is skipped and disk caching is off because the file path never
            // changes, so a cached copy would show the previous picture.
            Glide.with(getContext()).load(path).fitCenter().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(img1View);
        }
    }
}
