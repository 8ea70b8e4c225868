/*
 * Shows the user agreement: the asset text is read synchronously during onCreate and placed in a
 * single TextView.
 */
package com.solveren.logistic.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.solveren.logistic.R;
import com.solveren.logistic.ui.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 用户协议页面。协议正文来自assets中的contract.txt，标题栏左边的返回按钮关闭本页。
 */
public class ContractActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract);
        initTitle("用户协议");
        TextView contractText = (TextView) findViewById(R.id.contract_text);
        contractText.setText(readContract());
    }

    /**
     * 读取协议文本（UTF-8）
     */
    private String readContract() {
        // Bytes are collected whole and decoded once at the end, so a multi-byte UTF-8 character
        // split across two 2048-byte reads stays intact. If the asset cannot be opened or read,
        // the page shows empty text instead of failing, and the stream is closed on both paths.
        InputStream is = null;
        try {
            is = getAssets().open("contract.txt");
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[2048];
            int len;
            while ((len = is.read(buf)) != -1) {
                bos.write(buf, 0, len);
            }
            return bos.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
