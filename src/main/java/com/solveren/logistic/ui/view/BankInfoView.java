/*
 * Shows editable bank details and saves them per signed-in user. initView inflates the layout,
 * finds the three EditTexts, then fills them from a private SharedPreferences file named
 * "bank_info" followed by the current user's id. saveInfo writes the fields' current text back to
 * that same file under the same three keys, so values saved here reappear the next time this view
 * is built for that user. Both methods read the user id from LoginManager at the moment they run,
 * so a different current user means a different preferences file.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.solveren.logistic.LoginManager;
import com.solveren.logistic.LogisticsApp;
import com.solveren.logistic.R;

public class BankInfoView extends FrameLayout{

    private EditText mBankCardView;
    private EditText mBankNameView;
    private EditText mUserNameView;


    public BankInfoView(Context context) {
        super(context);
        initView(context);
    }



    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_bank_info, this, true);
        mBankNameView = (EditText)view.findViewById(R.id.bank_name_view);
        mBankCardView = (EditText)view.findViewById(R.id.bank_card_view);
        mUserNameView = (EditText)view.findViewById(R.id.user_name_view);
        // The file name includes the user id, so each user's saved details are kept apart;
        // saveInfo must build the same name to read back what it wrote.
        SharedPreferences sp = LogisticsApp.getAppContext().getSharedPreferences("bank_info"+ LoginManager.getCurrentUser().getU_id(), Context.MODE_PRIVATE);
        String bankName = sp.getString("bank_name", "");
        String bankCard = sp.getString("bank_card", "");
        String userName = sp.getString("bank_user_name","");
        // With no saved holder name, the field falls back to the user's real name from the login
        // record; bank name and card number just stay at the empty-string default.
        if(userName.isEmpty()){
            mUserNameView.setText(LoginManager.getCurrentUser().getUr_truename());
        }else {
            mUserNameView.setText(userName);
        }
        mBankNameView.setText(bankName);
        mBankCardView.setText(bankCard);
    }


    public String getBankName(){
        return mBankNameView.getText().toString();
    }

    public String getBankCard(){
        return mBankCardView.getText().toString();
    }

    public String getUserName(){
        return mUserNameView.getText().toString();
    }


    public void saveInfo(){
        SharedPreferences sp = LogisticsApp.getAppContext().getSharedPreferences("bank_info" + LoginManager.getCurrentUser().getU_id(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("bank_name", mBankNameView.getText().toString());
        editor.putString("bank_card", mBankCardView.getText().toString());
        editor.putString("bank_user_name", mUserNameView.getText().toString());
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }
}
