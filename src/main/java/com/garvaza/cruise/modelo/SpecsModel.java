/*
 * Holds one product specification: naming and display text, purchase limits, prices, lot and stock
 * figures, and two flags. Each value sits behind a plain getter and setter that store it exactly
 * as given. Setters do no range or null checks, so limits and quantities can be negative and text
 * fields can be set back to null.
 */
package com.garvaza.cruise.modelo;

/*
规格模型
*/
public class SpecsModel {
	private int ID; //规格代码
	/**
	 * Only the name, photo, remark and colour text fields start as empty strings; SpecsTimes,
	 * LimitRegion and LotCode start as null, so anyone reading them before they are set must
	 * handle null.
	 */
	private String SpecsName=""; //规格名称
	private String SpecsPhoto=""; //特效图
	private String SpecsRemark=""; //商品标签，<font></font>
	private String SpecsTimes; //规格有效期
    private String LimitRegion; //限购地区
    /**
     * LimitQty and LimitStyles default to 0 when not supplied, and this class gives 0 no special
     * meaning; whether 0 means no limit is left to the code that reads them.
     */
    private int LimitQty; //限购箱数
    private int LimitStyles; //限购件数
    
    private String SpecsColor=""; //规格颜色
    /**
     * SpecsPrice and MarkPrice are separate doubles with no link kept between them, so a sale
     * price above the marked price is accepted as it is.
     */
    private double SpecsPrice; //规格售价
    private double MarkPrice; //规格标价
    private double StockAmount; //规则红利
        
    private String LotCode; //批次货号
    private int StockQty; //库存箱数
    private double StockPrices; //库存价格
    /**
     * getCheck and getOpen use the get prefix on booleans, which java.beans introspection still
     * maps to the properties check and open.
     */
    private boolean Check; //是否供货
    private boolean Open; //是否合计规格
    
	private boolean success;  
    private String error;
    
    public int getID(){
    	return ID;
    }
    
    public void setID(int val){
    	ID=val;
    }
    
    public String getSpecsName(){
    	return SpecsName;
    }
    
    public void setSpecsName(String val){
    	SpecsName=val;
    }
    
    public String getSpecsTimes(){
    	return SpecsTimes;
    }
    
    public void setSpecsTimes(String val){
    	SpecsTimes=val;
    }
    
    public String getSpecsPhoto(){
    	return SpecsPhoto;
    }
    
    public void setSpecsPhoto(String val){
    	SpecsPhoto=val;
    }
    
    public String getSpecsRemark(){
    	return SpecsRemark;
    }
    
    public void setSpecsRemark(String val){
    	SpecsRemark=val;
    }
    
    public String getLimitRegion(){
    	return LimitRegion;
    }
    
    public void setLimitRegion(String val){
    	LimitRegion=val;
    }
    
    public int getLimitQty(){
    	return LimitQty;
    }
    
    public void setLimitQty(int val){
    	LimitQty=val;
    }
    
    public int getLimitStyles(){
    	return LimitStyles;
    }
    
    public void setLimitStyles(int val){
    	LimitStyles=val;
    }
    
    public String getSpecsColor(){
    	return SpecsColor;
    }
    
    public void setSpecsColor(String val){
    	SpecsColor=val;
    }
    
    public double getSpecsPrice(){
    	return SpecsPrice;
    }
    
    public void setSpecsPrice(double val){
    	SpecsPrice=val;
    }
    
    public double getMarkPrice(){
    	return MarkPrice;
    }
    
    public void setMarkPrice(double val){
    	MarkPrice=val;
    }
    
    public double getStockAmount(){
    	return StockAmount;
    }
    
    public void setStockAmount(double val){
    	StockAmount=val;
    }
    
    public String getLotCode(){
    	return LotCode;
    }
    
    public void setLotCode(String val){
    	LotCode=val;
    }
    
    public int getStockQty(){
    	return StockQty;
    }
    
    public void setStockQty(int val){
    	StockQty=val;
    }
    
    public double getStockPrices(){
    	return StockPrices;
    }
    
    public void setStockPrices(double val){
    	StockPrices=val;
    }
    
    public boolean getCheck(){
    	return Check;
    }
    
    public void setCheck(boolean val){
    	Check=val;
    }
    
    public boolean getOpen(){
    	return Open;
    }
    
    public void setOpen(boolean val){
    	Open=val;
    }
    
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
