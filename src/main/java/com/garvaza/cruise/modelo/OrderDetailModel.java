/*
 * Carries the full detail of one order: trade dates and status, the store and its contact details,
 * location strings, the buyer contact, goods, express and QR code details, amounts, rating and
 * remark data, coordinates, refund status, scores, and the error and success pair. Every setter
 * assigns its argument unchanged and every getter returns the field, so no amount, status text or
 * count is computed or checked here. Ten fields are declared after the methods at the end of the
 * class; Java resolves them from any method whatever their order.
 */
package com.garvaza.cruise.modelo;

public class OrderDetailModel {
	
	private int ID;
	private String TradeDate;
	private String TradeTimes;
	/**
	 * TradeStatus keeps a numeric code and TradeStatusInfo a separate text; setTradeStatus does
	 * not update TradeStatusInfo, so callers set both.
	 */
	private int TradeStatus;
	private String TradeStatusInfo;
	private int StoreID;
	private String StorePhoto;
	private String StoreFace;
	private String StorePhone;
	private String Merchant;
	/**
	 * Range is a plain String; no format is parsed here.
	 */
	private String Range;
	/**
	 * Loc1 to Loc3 are separate from Trade_Loc1 to Trade_Loc3, declared at the end; the two
	 * triples have distinct accessors and are never copied into each other.
	 */
	private String Loc1;
	private String Loc2;
	private String Loc3;
	private String TradeLinkman;
	private String TradeLinkrank;
	private String TradeLinkphone;
	private String TradeGoodsDetails;
	/**
	 * TradeGoodsCount is stored apart from TradeGoodsDetails; nothing counts entries in the
	 * details string.
	 */
	private int TradeGoodsCount;
	private String TradeExpressName;
	private String TradeExpressCode;
	private String TradeOutNumber;
	/**
	 * The six amount fields from here down are doubles stored as passed in; no method relates them
	 * to each other, so changing one leaves the others as they were.
	 */
	private double TradeGoodsAmount;
	private double TradeFreightAmount;
	private double TradeDiscount;
	private double TradeCashAmount;
	private double TradeAmount;
	private double TradeExchange;
	private String TradeRemark;
	/**
	 * TradeDeliver, TradeExpress and TradeRating are independent flags, each false until set and
	 * read through get-prefixed getters.
	 */
	private boolean TradeDeliver;
	private boolean TradeExpress;
	private boolean TradeRating;
	/**
	 * TradeRatingStar is kept apart from the TradeRating flag; neither setter touches the other.
	 */
	private double TradeRatingStar;
	private String TradeRemarkTips;
	/**
	 * TradeRemarkPeople is an int count, while TradeRemarkTimes, like TradeDate and TradeTimes, is
	 * kept as a String.
	 */
	private int TradeRemarkPeople;
	private String TradeRemarkTimes;
	/**
	 * Lng and Lat each have their own getter and setter and both default to 0.0.
	 */
	private double Lng;
	private double Lat;
	private String QrcodeDetails;
	/**
	 * QrcodeCount and QrcodeDetails are set separately; nothing keeps the count in step with the
	 * details string.
	 */
	private int QrcodeCount;
	/**
	 * TradeRefundStatus pairs with TradeRefundStatusInfo and TradeRefundRemark the way the trade
	 * status pairs with its info text; the refund amount itself sits in TradeRefundAmount at the
	 * end.
	 */
	private int TradeRefundStatus;
	private String TradeRefundStatusInfo;
	private String TradeRefundRemark;
	private String RefundDisagree;
	private String error;
	private boolean success;
	
	/**
	 * Error() and Success() lack the get or is prefix, so JavaBeans-style introspection does not
	 * see them as properties.
	 */
	public String Error() {
		return error;
	}

	public boolean Success() {
		return success;
	}
	
	public int getID() {
		return ID;
	}

	public double getLat() {
		return Lat;
	}

	public double getLng() {
		return Lng;
	}

	public String getLoc1() {
		return Loc1;
	}

	public String getLoc2() {
		return Loc2;
	}

	public String getLoc3() {
		return Loc3;
	}

	public String getMerchant() {
		return Merchant;
	}

	public int getQrcodeCount() {
		return QrcodeCount;
	}

	public String getQrcodeDetails() {
		return QrcodeDetails;
	}

	public String getRange() {
		return Range;
	}

	public String getRefundDisagree() {
		return RefundDisagree;
	}

	public int getTradeRefundStatus() {
		return TradeRefundStatus;
	}

	public String getTradeRefundStatusInfo() {
		return TradeRefundStatusInfo;
	}

	public String getTradeRefundRemark() {
		return TradeRefundRemark;
	}

	public int getStoreID() {
		return StoreID;
	}

	public String getStoreFace() {
		return StoreFace;
	}

	public String getStorePhone() {
		return StorePhone;
	}

	public String getStorePhoto() {
		return StorePhoto;
	}

	public double getTradeAmount() {
		return TradeAmount;
	}
	
	public double getTradeCashAmount() {
		return TradeCashAmount;
	}

	public String getTradeDate() {
		return TradeDate;
	}

	public double getTradeDiscount() {
		return TradeDiscount;
	}

	public double getTradeExchange() {
		return TradeExchange;
	}

	public String getTradeExpressCode() {
		return TradeExpressCode;
	}

	public String getTradeExpressName() {
		return TradeExpressName;
	}

	public double getTradeFreightAmount() {
		return TradeFreightAmount;
	}

	public double getTradeGoodsAmount() {
		return TradeGoodsAmount;
	}

	public int getTradeGoodsCount() {
		return TradeGoodsCount;
	}

	public String getTradeGoodsDetails() {
		return TradeGoodsDetails;
	}

	public String getTradeLinkman() {
		return TradeLinkman;
	}

	public String getTradeLinkphone() {
		return TradeLinkphone;
	}

	public String getTradeLinkrank() {
		return TradeLinkrank;
	}

	public String getTradeOutNumber() {
		return TradeOutNumber;
	}

	public String getTradeRemark() {
		return TradeRemark;
	}

	public int getTradeRemarkPeople() {
		return TradeRemarkPeople;
	}

	public String getTradeRemarkTimes() {
		return TradeRemarkTimes;
	}

	public String getTradeRemarkTips() {
		return TradeRemarkTips;
	}

	public double getTradeRatingStar() {
		return TradeRatingStar;
	}

	public int getTradeStatus() {
		return TradeStatus;
	}

	public String getTradeStatusInfo() {
		return TradeStatusInfo;
	}

	public String getTradeTimes() {
		return TradeTimes;
	}

	public boolean getTradeDeliver() {
		return TradeDeliver;
	}

	public boolean getTradeExpress() {
		return TradeExpress;
	}

	public boolean getTradeRating() {
		return TradeRating;
	}
	
	/**
	 * Locate and the Trade_ accessors below read fields declared at the end of the class.
	 */
	public String getLocate() {
		return Locate;
	}

	public String getTrade_Locate() {
		return Trade_Locate;
	}
	public String getTrade_Loc1() {
		return Trade_Loc1;
	}

	public String getTrade_Loc2() {
		return Trade_Loc2;
	}
	
	public String getTrade_Loc3() {
		return Trade_Loc3;
	}
	
	/**
	 * getTradeRefundAmount returns 0.0 until setTradeRefundAmount runs.
	 */
	public double getTradeRefundAmount() {
		return TradeRefundAmount;
	}
	
	/**
	 * Score and Score1 to Score3 are four independent doubles; no method derives one from the
	 * others.
	 */
	public double getScore() {
		return Score;
	}
	
	public double getScore1() {
		return Score1;
	}
	
	public double getScore2() {
		return Score2;
	}
	
	public double getScore3() {
		return Score3;
	}

	public void setError(String error) {
		this.error = error;
	}
	
	public void setID(int id) {
		ID = id;
	}

	public void setLat(double lat) {
		Lat = lat;
	}

	public void setLng(double lng) {
		Lng = lng;
	}

	public void setLoc1(String loc1) {
		Loc1 = loc1;
	}

	public void setLoc2(String loc2) {
		Loc2 = loc2;
	}

	public void setLoc3(String loc3) {
		Loc3 = loc3;
	}
	
	public void setMerchant(String merchant) {
		Merchant = merchant;
	}

	public void setQrcodeCount(int qrcodeCount) {
		QrcodeCount = qrcodeCount;
	}

	public void setQrcodeDetails(String qrcodeDetails) {
		QrcodeDetails = qrcodeDetails;
	}

	public void setRange(String range) {
		Range = range;
	}

	public void setRefundDisagree(String refundDisagree) {
		RefundDisagree = refundDisagree;
	}
	
	public void setTradeRefundStatus(int tradeRefundStatus) {
		TradeRefundStatus = tradeRefundStatus;
	}

	public void setTradeRefundStatusInfo(String tradeRefundStatusInfo) {
		TradeRefundStatusInfo = tradeRefundStatusInfo;
	}

	public void setTradeRefundRemark(String tradeRefundRemark) {
		TradeRefundRemark = tradeRefundRemark;
	}

	public void setStoreID(int storeID) {
		StoreID = storeID;
	}

	public void setStoreFace(String storeFace) {
		StoreFace = storeFace;
	}

	public void setStorePhone(String storePhone) {
		StorePhone = storePhone;
	}

	public void setStorePhoto(String storePhoto) {
		StorePhoto = storePhoto;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}

	public void setTradeAmount(double tradeAmount) {
		TradeAmount = tradeAmount;
	}
	
	public void setTradeCashAmount(double tradeCashAmount) {
		TradeCashAmount = tradeCashAmount;
	}

	public void setTradeDate(String tradeDate) {
		TradeDate = tradeDate;
	}

	public void setTradeDiscount(double tradeDiscount) {
		TradeDiscount = tradeDiscount;
	}
	public void setTradeExchange(double tradeExchange) {
		TradeExchange = tradeExchange;
	}

	public void setTradeExpressCode(String tradeExpressCode) {
		TradeExpressCode = tradeExpressCode;
	}

	public void setTradeExpressName(String tradeExpressName) {
		TradeExpressName = tradeExpressName;
	}

	public void setTradeFreightAmount(double tradeFreightAmount) {
		TradeFreightAmount = tradeFreightAmount;
	}

	public void setTradeGoodsAmount(double tradeGoodsAmount) {
		TradeGoodsAmount = tradeGoodsAmount;
	}
	
	public void setTradeGoodsCount(int tradeGoodsCount) {
		TradeGoodsCount = tradeGoodsCount;
	}

	public void setTradeGoodsDetails(String tradeGoodsDetails) {
		TradeGoodsDetails = tradeGoodsDetails;
	}
	
	public void setTradeLinkman(String tradeLinkman) {
		TradeLinkman = tradeLinkman;
	}

	public void setTradeLinkphone(String tradeLinkphone) {
		TradeLinkphone = tradeLinkphone;
	}

	public void setTradeLinkrank(String tradeLinkrank) {
		TradeLinkrank = tradeLinkrank;
	}

	public void setTradeOutNumber(String tradeOutNumber) {
		TradeOutNumber = tradeOutNumber;
	}

	public void setTradeRemark(String tradeRemark) {
		TradeRemark = tradeRemark;
	}

	public void setTradeRemarkPeople(int tradeRemarkPeople) {
		TradeRemarkPeople = tradeRemarkPeople;
	}

	public void setTradeRemarkTimes(String tradeRemarkTimes) {
		TradeRemarkTimes = tradeRemarkTimes;
	}

	public void setTradeRemarkTips(String tradeRemarkTips) {
		TradeRemarkTips = tradeRemarkTips;
	}

	public void setTradeRatingStar(double tradeRatingStar) {
		TradeRatingStar = tradeRatingStar;
	}

	public void setTradeStatus(int tradeStatus) {
		TradeStatus = tradeStatus;
	}

	public void setTradeStatusInfo(String tradeStatusInfo) {
		TradeStatusInfo = tradeStatusInfo;
	}

	public void setTradeTimes(String tradeTimes) {
		TradeTimes = tradeTimes;
	}

	public void setTradeDeliver(boolean tradeDeliver) {
		TradeDeliver = tradeDeliver;
	}

	public void setTradeExpress(boolean tradeExpress) {
		TradeExpress = tradeExpress;
	}

	public void setTradeRating(boolean tradeRating) {
		TradeRating = tradeRating;
	}
	
	public void setLocate(String locate) {
		Locate = locate;
	}

	public void setTrade_Locate(String tradeLocate) {
		Trade_Locate = tradeLocate;
	}

	public void setTrade_Loc1(String tradeLoc1) {
		Trade_Loc1 = tradeLoc1;
	}

	public void setTrade_Loc2(String tradeLoc2) {
		Trade_Loc2 = tradeLoc2;
	}

	public void setTrade_Loc3(String tradeLoc3) {
		Trade_Loc3 = tradeLoc3;
	}
	
	/**
	 * The parameter is named tradRefundAmount, and its value is stored in TradeRefundAmount.
	 */
	public void setTradeRefundAmount(double tradRefundAmount) {
		TradeRefundAmount = tradRefundAmount;
	}
	
	public void setScore(double score) {
		Score = score;
	}

	public void setScore1(double score1) {
		Score1 = score1;
	}

	public void setScore2(double score2) {
		Score2 = score2;
	}
	
	public void setScore3(double score3) {
		Score3 = score3;
	}

	/**
	 * Like the rest, these fields are private and reachable only through the accessors above; all
	 * ten start at null or 0.0.
	 */
	private String Locate;
	private String Trade_Locate;
	private String Trade_Loc1;
	private String Trade_Loc2;
	private String Trade_Loc3;
	private double TradeRefundAmount;
	private double Score;
	private double Score1;
	private double Score2;
	private double Score3;
}
