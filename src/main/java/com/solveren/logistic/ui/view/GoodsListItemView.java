/*
 * Lists the goods of one entry in a single text view, one line of name × box count per goods bean.
 * Each constructor inflates view_goods_list_item and binds the view.
 */
package com.solveren.logistic.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solveren.logistic.R;
import com.solveren.logistic.data.GoodsBean;

import java.util.List;

/**
 * Description: 显示商品列表需要
 */
public class GoodsListItemView extends LinearLayout {

    @Bind(R.id.type_view)
    TextView typeView;

    public GoodsListItemView(Context context) {
        super(context);
        initView(context);
    }

    public GoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GoodsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A newline goes before every entry except the first, so two beans give "A × 2\nB × 5" with no
     * trailing newline. A null or empty list sets an empty text.
     */
    public void setItemData(List<GoodsBean> goodsBeans) {
        String item = "";
        if(goodsBeans != null){
            for(int i = 0;i < goodsBeans.size();i++){
                if( i != 0 ) {
                    item += "\n";
                }
                item += goodsBeans.get(i).getSb_name() + " × " + goodsBeans.get(i).getDb_boxnum();
            }
        }
        typeView.setText(item);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_goods_list_item, this, true);
        ButterKnife.bind(this, view);
    }

}
