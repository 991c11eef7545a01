/*
 * Holds one stock lot: an id, a lot date and code as Strings, quantity, price and amount as
 * doubles, and the error and success pair.
 */
package com.garvaza.cruise.modelo;

public class LotModel {
	
	private int ID;
	/**
	 * The lot date and code start as empty Strings rather than null, so their getters return a
	 * non-null value even when never set.
	 */
	private String StockLotDate = "";
	private String StockLotCode = "";
	private double StockQty;
	private double StockPrices;
	/**
	 * StockAmount is stored as given; nothing here computes it from StockQty and StockPrices.
	 */
	private double StockAmount;
	private String error;
	private boolean success;
	
	public String Error() {
		return error;
	}

	public boolean Success() {
		return success;
	}
	
	public int getID() {
		return ID;
	}

	public double getStockAmount() {
		return StockAmount;
	}

	public String getStockLotCode() {
		return StockLotCode;
	}

	public String getStockLotDate() {
		return StockLotDate;
	}

	public double getStockPrices() {
		return StockPrices;
	}

	public double getStockQty() {
		return StockQty;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setID(int id) {
		ID = id;
	}

	public void setStockAmount(double stockAmount) {
		StockAmount = stockAmount;
	}

	public void setStockLotCode(String stockLotCode) {
		StockLotCode = stockLotCode;
	}

	public void setStockLotDate(String stockLotDate) {
		StockLotDate = stockLotDate;
	}

	public void setStockPrices(double stockPrices) {
		StockPrices = stockPrices;
	}

	public void setStockQty(double stockQty) {
		StockQty = stockQty;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
