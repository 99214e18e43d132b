/*
 * Describes one product as returned by gethotgoods and listgoods: prices as doubles, stock, type,
 * state and weight as ints, times as longs, and text for name, description and picture directory.
 * It is a plain mutable bean in which each accessor copies a value in or out with no checks. Unset
 * numbers therefore read as 0 and unset strings as null.
 */
package com.evneren.miaomiaodai.model.entity;

public class GoodsEntity {

    //原价
    private double goodsOriginalPrice;
    //商品描述
    private String goodsDescription;
    //商品名称
    private String goodsName;
    //商品库存
    private int goodsStock;
    //商品类型
    private int goodsType;
    //商品普通价格
    private double goodsNormalPrice;
    //商品状态
    private int goodsState;
    //创建时间
    private long createTime;
    //会员价格
    private double goodsMemberPrice;
    //id
    private int id;
    //商品图片目录
    private String goodsPicDirectory;
    //修改时间
    private long updateTime;
    /**
     * Kept separate from id; nothing in this class relates the two values.
     */
    private int hyGoodsId;
    //商品重量
    private int goodsWeight;

    public double getGoodsOriginalPrice() {
        return goodsOriginalPrice;
    }

    public void setGoodsOriginalPrice(double goodsOriginalPrice) {
        this.goodsOriginalPrice = goodsOriginalPrice;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getHyGoodsId() {
        return hyGoodsId;
    }

    public void setHyGoodsId(int hyGoodsId) {
        this.hyGoodsId = hyGoodsId;
    }

    public int getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(int goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * There is no range check, so a negative stock that is set is returned unchanged.
     */
    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public double getGoodsNormalPrice() {
        return goodsNormalPrice;
    }

    public void setGoodsNormalPrice(double goodsNormalPrice) {
        this.goodsNormalPrice = goodsNormalPrice;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    /**
     * createTime and updateTime are stored as raw longs; no unit or conversion is applied here.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Member, normal and original prices are stored independently; no method here picks one or
     * checks how they compare.
     */
    public double getGoodsMemberPrice() {
        return goodsMemberPrice;
    }

    public void setGoodsMemberPrice(double goodsMemberPrice) {
        this.goodsMemberPrice = goodsMemberPrice;
    }

    public String getGoodsPicDirectory() {
        return goodsPicDirectory;
    }

    public void setGoodsPicDirectory(String goodsPicDirectory) {
        this.goodsPicDirectory = goodsPicDirectory;
    }

    /**
     * An entity that never had setId called returns 0, so 0 cannot be told apart from a missing
     * id.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }
}
