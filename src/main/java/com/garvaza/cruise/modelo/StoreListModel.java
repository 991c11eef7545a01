/*
 * Holds one row of a listing, bundling identity and location, display and contact text, prices and
 * discounts, ratings, specification and batch summaries, and trade and refund state. Every getter
 * returns its field unchanged except getScore1, which turns a null Score1 into 0. Every setter
 * stores its argument as given, with no range, null or consistency checks. Unset numbers read as
 * 0, unset flags as false, and unset text and Score fields as null. The success and error pair
 * carries the outcome of the call that produced the row.
 */
package com.garvaza.cruise.modelo;

/*
已售服务(公司)
*/
public class StoreListModel {
    private int ID;
    /**
     * OwnerID is text while ID, RouteID and StoreID are ints, so owner matches compare strings
     * with equals, and the numeric IDs read 0 when absent.
     */
    private String OwnerID;
    private int RouteID;
    private int StoreID;
    private String Locate;
    /**
     * Lat and Lng default to 0.0, so a row with no coordinates reads as a real point at latitude
     * 0, longitude 0 rather than as missing; Distance is stored as given and never recomputed from
     * them.
     */
    private double Lat;
    private double Lng;
    /**
     * Both codes default to 0, so an unset Classes reads as the 0 code, while an unset Kind
     * matches none of the listed company codes.
     */
    private int Classes; //2-公司,1-店铺,0-人才
    private int Kind; //公司性质,101-国有，102-集体，103-外商，104-私营，105-三资
    private String Theme; //标题
    private String Range; //类别
    private double Distance; //距离
    /**
     * Count is stored independently of Sales and LotDetails; this class does not parse those
     * strings or check that they agree with it.
     */
    private int Count; //已售服
    private String Sales; //进销存
    private String LotDetails; //进销存明细ID
    private String Merchant; //公司名称
    private String Icon; //公司LOGO
    private int PhotoCount; //照片数量
    private String ImgUri; //图片URI
    private String Remark; //备注
    private String CallPhone; //电话
    /**
     * WorkBegin and WorkEnd are raw text; they are not parsed here, and nothing checks that the
     * end comes after the start.
     */
    private String WorkBegin; //上班时间
    private String WorkEnd; //下班时间
    /**
     * Price, Discount and Freight are independent doubles. No discounted price is worked out here,
     * and this class does not fix whether Discount is a rate or an amount.
     */
    private double Price; //零售价格
    private String ShareUri; //服务图片
    private String SpecsDetails; //规格项
    private String AttrOptDetails; //商品属性项
    /**
     * getIsCollect keeps Is in its name, so java.beans introspection reports the property as
     * isCollect rather than collect.
     */
    private boolean IsCollect; //收藏
    private String Collects; //收藏过的人
    private int Average; //人均
    private double Discount; //折扣
    private double Freight; //运费
    /**
     * The four scores are boxed Float, so they hold null until set, and unboxing a null one to a
     * float throws NullPointerException.
     */
    private Float Score; //平均评分
    private Float Score1; //服务态度
    private Float Score2; //配送速度
    private Float Score3; //商品质量
    
    /**
     * Loc1, Loc2 and Loc3 are plain strings; this class keeps no link between them and Locate, Lat
     * or Lng.
     */
    private String Loc1;
    private String Loc2;
    private String Loc3;
    
    /**
     * Each count sits beside a details string for the same group, for example SpecsCount with
     * SpecsDetails and BatchProductCount with BatchProductDetails. Both are stored as given, so a
     * count of 3 with an empty details string is accepted. Keeping them in step is up to the code
     * that fills the row.
     */
    private int SpecsCount;
    private int AttrOptCount;
    private int BatchCount;
    private int BatchProductCount;
    private String BatchProductDetails;
    private int BatchSamplesCount;
    private String BatchSamplesDetails;
    private String BatchDetails;
    
    private int SpecsProductCount;
    private String SpecsProductDetails;
    private int SpecsSamplesCount;
    private String SpecsSamplesDetails;
    
    private int TotalCnt;
    /**
     * TradeStatus and TradeStatusInfo, like TradeRefundStatus and TradeRefundStatusInfo, are set
     * separately, so a code and its text can disagree; neither is derived from the other here, and
     * TradeDate is kept as unparsed text.
     */
    private int TradeStatus;
    private String TradeStatusInfo;
    private String TradeDate;
    private double StockPrice;
    private int TradeRefundStatus;
    /**
     * TradeAmount, TradeCashAmount and RefundAmount are independent doubles. No check keeps
     * RefundAmount at or below TradeAmount, and binary rounding applies, so 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double TradeAmount;
    private double TradeCashAmount;
    /**
     * TradeRating defaults to false, so a row whose rating flag was never sent reads the same as
     * one sent as false.
     */
    private boolean TradeRating;
    private double RefundAmount;
    private String RefundDisagree;
    private String TradeRefundStatusInfo;
    
    /**
     * The goods fields from GoodsCode to SpecsRegion are stored only as given; MarkPrice and
     * SamplePrice are not compared with Price, so any of them may be the larger.
     */
    private String GoodsCode;
    private String GoodsPkgUnit;
    private String GoodsStockFlight;
    private double SamplePrice;
    private String GoodsUnit;
    private String GoodsColor;
    private double MarkPrice;
    private String SpecsRegion;
    
    /**
     * Postion is an int defaulting to 0, so an unset position cannot be told apart from position
     * 0.
     */
    private int Postion;
    private String Feature;
    
    private boolean success;  
    private String error;
    
    public int getID(){
        return ID;
    }
    
    public void setID(int val){
        ID=val;
    }
    
    public String getOwnerID(){
        return OwnerID;
    }
    
    public void setOwnerID(String val){
        OwnerID=val;
    }
    
    public int getRouteID(){
        return RouteID;
    }
    
    public void setRouteID(int val){
        RouteID=val;
    }
    
    public int getStoreID(){
        return StoreID;
    }
    
    public void setStoreID(int val){
        StoreID=val;
    }
    
    public String getLocate(){
        return Locate;
    }
    
    public void setLocate(String val){
        Locate=val;
    }
    
    public double getLat(){
        return Lat;
    }
    
    public void setLat(double val){
        Lat=val;
    }
    
    public double getLng(){
        return Lng;
    }
    
    public void setLng(double val){
        Lng=val;
    }
    
    public int getClasses(){
        return Classes;
    }
    
    public void setClasses(int val){
        Classes=val;
    }
    
    public int getKind(){
        return Kind;
    }
    
    public void setKind(int val){
        Kind=val;
    }
    
    public String getTheme(){
        return Theme;
    }
    
    public void setTheme(String val){
        Theme=val;
    }
    
    public String getRange(){
        return Range;
    }
    
    public void setRange(String val){
        Range=val;
    }
    
    public double getDistance(){
        return Distance;
    }
    
    public void setDistance(double val){
        Distance=val;
    }
    
    public int getCount(){
        return Count;
    }
    
    public void setCount(int val){
        Count=val;
    }
    
    public String getSales(){
        return Sales;
    }
    
    public void setSales(String val){
        Sales=val;
    }
    
    public String getLotDetails(){
        return LotDetails;
    }
    
    public void setLotDetails(String val){
        LotDetails=val;
    }
    
    public String getMerchant(){
        return Merchant;
    }
    
    public void setMerchant(String val){
        Merchant=val;
    }
    
    public String getIcon(){
        return Icon;
    }
    
    public void setIcon(String val){
        Icon=val;
    }
    
    public int getPhotoCount(){
        return PhotoCount;
    }
    
    public void setPhotoCount(int val){
        PhotoCount=val;
    }
    
    public String getImgUri(){
        return ImgUri;
    }
    
    public void setImgUri(String val){
        ImgUri=val;
    }
    
    public String getRemark(){
        return Remark;
    }
    
    public void setRemark(String val){
        Remark=val;
    }
    
    public String getCallPhone(){
        return CallPhone;
    }
    
    public void setCallPhone(String val){
        CallPhone=val;
    }
    
    public String getWorkBegin(){
        return WorkBegin;
    }
    
    public void setWorkBegin(String val){
        WorkBegin=val;
    }
    
    public String getWorkEnd(){
        return WorkEnd;
    }
    
    public void setWorkEnd(String val){
        WorkEnd=val;
    }
    
    public double getPrice(){
        return Price;
    }
    
    public void setPrice(double val){
        Price=val;
    }
    
    public String getShareUri(){
        return ShareUri;
    }
    
    public void setShareUri(String val){
        ShareUri=val;
    }
    
    public String getSpecsDetails(){
        return SpecsDetails;
    }
    
    public void setSpecsDetails(String val){
    	SpecsDetails=val;
    }
    
    public String getAttrOptDetails(){
        return AttrOptDetails;
    }
    
    public void setAttrOptDetails(String val){
    	AttrOptDetails=val;
    }
    
    public boolean getIsCollect(){
        return IsCollect;
    }
    
    public void setIsCollect(boolean val){
    	IsCollect=val;
    }
    
    public String getCollects(){
        return Collects;
    }
    
    public void setCollects(String val){
        Collects=val;
    }
    
    public int getAverage(){
        return Average;
    }
    
    public void setAverage(int val){
        Average=val;
    }
    
    public double getDiscount(){
        return Discount;
    }
    
    public void setDiscount(double val){
        Discount=val;
    }
    
    public double getFreight(){
        return Freight;
    }
    
    public void setFreight(double val){
        Freight=val;
    }
    
    /**
     * Returns the boxed Score, which is null when never set, unlike getScore1, which maps null to
     * 0 and returns a double.
     */
    public Float getScore(){
        return Score;
    }
    
    public void setScore(Float val){
        Score=val;
    }
    
    /**
     * Returns 0 when Score1 was never set, as unset double fields read as zero. The
     * float is widened to double and keeps its binary value: 4.5f gives 4.5, but 4.1f gives
     * 4.099999904632568.
     */
    public double getScore1(){
        return Score1 == null ? 0 : Score1.floatValue();
    }
    
    /**
     * setScore1 takes a boxed Float while getScore1 returns a primitive double, so storing null
     * here is accepted and later reads back as 0.
     */
    public void setScore1(Float val){
        Score1=val;
    }
    
    public Float getScore2(){
        return Score2;
    }
    
    public void setScore2(Float val){
        Score2=val;
    }
    
    public Float getScore3(){
        return Score3;
    }
    
    public void setScore3(Float val){
        Score3=val;
    }
    
    public String getLoc1(){
        return Loc1;
    }
    
    public void setLoc1(String val){
        Loc1=val;
    }
    
    public String getLoc2(){
        return Loc2;
    }
    
    public void setLoc2(String val){
        Loc2=val;
    }
    
    public String getLoc3(){
        return Loc3;
    }
    
    public void setLoc3(String val){
        Loc3=val;
    }
    
    public int getSpecsCount(){
        return SpecsCount;
    }
    
    public void setSpecsCount(int val){
        SpecsCount=val;
    }
    
    public int getAttrOptCount(){
        return AttrOptCount;
    }
    
    public void setAttrOptCount(int val){
        AttrOptCount=val;
    }
    
    public int getBatchCount(){
        return BatchCount;
    }
    
    public void setBatchCount(int val){
        BatchCount=val;
    }
    
    public int getBatchProductCount(){
        return BatchProductCount;
    }
    
    public void setBatchProductCount(int val){
        BatchProductCount=val;
    }
    
    public String getBatchProductDetails(){
        return BatchProductDetails;
    }
    
    public void setBatchProductDetails(String val){
        BatchProductDetails=val;
    }
    
    public int getBatchSamplesCount(){
        return BatchSamplesCount;
    }
    
    public void setBatchSamplesCount(int val){
        BatchSamplesCount=val;
    }
    
    public String getBatchSamplesDetails(){
        return BatchSamplesDetails;
    }
    
    public void setBatchSamplesDetails(String val){
        BatchSamplesDetails=val;
    }
    public String getBatchDetails(){
        return BatchDetails;
    }
    
    public void setBatchDetails(String val){
        BatchDetails=val;
    }
    
    public int getTotalCnt(){
        return TotalCnt;
    }
    
    public void setTotalCnt(int val){
        TotalCnt=val;
    }
    
    public int getTradeStatus(){
        return TradeStatus;
    }
    
    public void setTradeStatus(int val){
        TradeStatus=val;
    }
    
    public String getTradeStatusInfo(){
        return TradeStatusInfo;
    }
    
    public void setTradeStatusInfo(String val){
        TradeStatusInfo=val;
    }
    
    public String getTradeDate(){
        return TradeDate;
    }
    
    public void setTradeDate(String val){
        TradeDate=val;
    }
    
    public double getStockPrice(){
        return StockPrice;
    }
    
    public void setStockPrice(double val){
        StockPrice=val;
    }
    
    public int getTradeRefundStatus(){
        return TradeRefundStatus;
    }
    
    public void setTradeRefundStatus(int val){
        TradeRefundStatus=val;
    }
    
    public double getTradeAmount() {
        return TradeAmount;
    }
    
    public void setTradeAmount(double v) {
        TradeAmount=v;
    }
    
    public double getTradeCashAmount() {
        return TradeCashAmount;
    }
    
    public void setTradeCashAmount(double v) {
        TradeCashAmount=v;
    }
    
    public boolean getTradeRating() {
        return TradeRating;
    }
    
    public void setTradeRating(boolean v) {
        TradeRating=v;
    }
    
    public double getRefundAmount(){
        return RefundAmount;
    }
    
    public void setRefundAmount(double val){
        RefundAmount=val;
    }
    
    public String getRefundDisagree(){
        return RefundDisagree;
    }
    
    public void setRefundDisagree(String val){
        RefundDisagree=val;
    }
    
    public String getTradeRefundStatusInfo(){
        return TradeRefundStatusInfo;
    }
    
    public void setTradeRefundStatusInfo(String val){
        TradeRefundStatusInfo=val;
    }
    
    public String getGoodsCode(){
        return GoodsCode;
    }
    
    public void setGoodsCode(String val){
        GoodsCode=val;
    }
    
    public String getGoodsPkgUnit(){
        return GoodsPkgUnit;
    }
    
    public void setGoodsPkgUnit(String val){
        GoodsPkgUnit=val;
    }
    
    public int getPostion(){
        return Postion;
    }
    
    public void setPostion(int val){
        Postion=val;
    }
    
    public String getFeature(){
        return Feature;
    }
    
    public void setFeature(String val){
        Feature=val;
    }
    
    public String getGoodsStockFlight(){
        return GoodsStockFlight;
    }
    
    public void setGoodsStockFlight(String val){
        GoodsStockFlight=val;
    }
    
    public int getSpecsProductCount(){
        return SpecsProductCount;
    }
    
    public void setSpecsProductCount(int val){
        SpecsProductCount=val;
    }
    
    public String getSpecsProductDetails(){
        return SpecsProductDetails;
    }
    
    public void setSpecsProductDetails(String val){
        SpecsProductDetails=val;
    }
    
    public int getSpecsSamplesCount(){
        return SpecsSamplesCount;
    }
    
    public void setSpecsSamplesCount(int val){
        SpecsSamplesCount=val;
    }
    
    public String getSpecsSamplesDetails(){
        return SpecsSamplesDetails;
    }
    
    public void setSpecsSamplesDetails(String val){
        SpecsSamplesDetails=val;
    }
    
    public double getSamplePrice(){
        return SamplePrice;
    }
    
    public void setSamplePrice(double val){
        SamplePrice=val;
    }
    
    public String getGoodsUnit(){
        return GoodsUnit;
    }
    
    public void setGoodsUnit(String val){
        GoodsUnit=val;
    }
    
    public String getGoodsColor(){
        return GoodsColor;
    }
    
    public void setGoodsColor(String val){
        GoodsColor=val;
    }
    
    public double getMarkPrice(){
        return MarkPrice;
    }
    
    public void setMarkPrice(double val){
        MarkPrice=val;
    }
    
    public String getSpecsRegion(){
        return SpecsRegion;
    }
    
    public void setSpecsRegion(String val){
        SpecsRegion=val;
    }
    
    
    /**
     * Success and Error drop the get or is prefix, so java.beans introspection finds only setters
     * for success and error.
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
