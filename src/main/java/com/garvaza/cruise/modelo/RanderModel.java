/*
 * Holds one red-packet record as plain private fields, each read and written through its own
 * getter and setter with no checks. Nothing here enforces the goods-versus-store rule, the code
 * lists or the date order noted beside the fields. Numeric fields left unset read as 0, and text
 * fields read as null. The success and error pair carries the outcome of the call that produced
 * the record and is independent of the other fields.
 */
package com.garvaza.cruise.modelo;

/*
红包模型
通过WEB接口回传JSon对象，再反序列化成对象，最后对对象各属性赋值
*/
public class RanderModel {
    private int ID; //自增索引
    /**
     * Being a primitive int, an absent goods code can only show up as 0, never null, so a test for
     * a goods red packet has to check for a nonzero value.
     */
    private int GoodsID; //商品代码，不为空时代表商品红包
    private int StoreID; //店铺代码，当商品ID为空时，代表店铺红包
    
    /**
     * Classes and Kind both default to 0, which is also the first code in each list, so a record
     * whose codes were never set reads as a goods coupon.
     */
    private int Classes; //0-商品、1-店铺
    private int Kind; //0-优惠券
    private String Merchant; //商家当地名称
    private String StorePhoto; //店铺图标
    private String Theme; //主题
    private String Range; //作用范围
    
    private String Feature; //特征
    private String Remark;
    /**
     * Both amounts are binary doubles, so arithmetic can drift: 0.1 plus 0.2 gives
     * 0.30000000000000004, which matters if amounts are summed or compared for equality.
     */
    private double ExchangePrice; //兑换价格
    private double ExchangeAmount; //红利面额
    
    /**
     * Dates are kept as raw text; this class neither parses them nor checks that ValidDay comes
     * before ValidUntil.
     */
    private String ValidDay; //生效日期
    private String ValidUntil; //截止日期
    private double Freight; //最大可抵运费金额，0-包邮，>0-运费折扣
    private String GoodsPhoto;
    
    private boolean success;
    private String error;
    
    public int getClasses(){
        return Classes;
    }
    
    public void setClasses(int v){
        Classes=v;
    }
    
    public int getKind(){
        return Kind;
    }
    
    public void setKind(int v){
        Kind=v;
    }
    
    public String getMerchant(){
        return Merchant;
    }
    
    public void setMerchant(String v){
        Merchant=v;
    }
    
    public String getStorePhoto(){
        return StorePhoto;
    }
    
    public void setStorePhoto(String v){
        StorePhoto=v;
    }
    
    public int getID(){
        return ID;
    }
    
    public void setID(int v){
        ID=v;
    }
    
    public int getGoodsID() {
        return GoodsID;
    }
    
    public void setGoodsID(int v) {
        GoodsID=v;
    }
    
    public int getStoreID() {
        return StoreID;
    }
    
    public void setStoreID(int v) {
        StoreID=v;
    }
    
    public String getTheme() {
        return Theme;
    }
    
    public void setTheme(String v) {
        Theme=v;
    }
    
    public String getRange() {
        return Range;
    }
    
    public void setRange(String v) {
        Range=v;
    }
    
    public String getFeature() {
        return Feature;
    }
    
    public void setFeature(String v) {
        Feature=v;
    }
    
    public String getRemark() {
        return Remark;
    }
    
    public void setRemark(String v) {
        Remark=v;
    }
    
    public double getExchangePrice() {
        return ExchangePrice;
    }
    
    public void setExchangePrice(double v) {
        ExchangePrice=v;
    }
    
    public double getExchangeAmount() {
        return ExchangeAmount;
    }
    
    public void setExchangeAmount(double v) {
        ExchangeAmount=v;
    }
    
    public String getValidDay() {
        return ValidDay;
    }
    
    public void setValidDay(String v) {
        ValidDay=v;
    }
    
    public String getValidUntil() {
        return ValidUntil;
    }
    
    public void setValidUntil(String v) {
        ValidUntil=v;
    }
    
    public double getFreight() {
        return Freight;
    }
    
    public void setFreight(double v) {
        Freight=v;
    }
    
    public String getGoodsPhoto() {
        return GoodsPhoto;
    }
    
    public void setGoodsPhoto(String v) {
        GoodsPhoto=v;
    }
    
    
    /**
     * Success and Error lack the get or is prefix, so java.beans introspection does not treat them
     * as getters and sees success and error as write-only properties.
     */
    public boolean Success(){
        return success;
    }
    
    public String Error(){
        return error;
    }
    
    public void setSuccess(boolean val){
        success=val;
    }
    
    public void setError(String val){
        error=val;
    }

}
