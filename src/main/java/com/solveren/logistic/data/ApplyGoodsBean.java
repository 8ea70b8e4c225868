/*
 * Holds one goods line of an inquiry or quote request; its values are fixed by the constructor and
 * only read afterwards.
 */
package com.solveren.logistic.data;

/**
 * 询价/报价申请的一种货物: 箱型id, 数量, 单价
 */
public class ApplyGoodsBean extends BaseBean {

    private String id;
    private int num;
    private float offer;

    public ApplyGoodsBean(String id, int num, float offer) {
        this.id = id;
        this.num = num;
        this.offer = offer;
    }

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public float getOffer() {
        return offer;
    }
}
