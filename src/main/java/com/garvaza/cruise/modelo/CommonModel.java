/*
 * Generic result holder with two String slots, ret and ret2, plus an error message and a success
 * flag; setters store and getters return, nothing more.
 */
package com.garvaza.cruise.modelo;

public class CommonModel  {

	
	private String ret;
	private String error;
	private String ret2;
	private boolean success;
	
	public String Error() {
		return error;
	}
	
	public boolean Success() {
		return success;
	}
	
	
	public String getRet() {
		return ret;
	}


	public String getRet2() {
		return ret2;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setRet(String ret) {
		this.ret = ret;
	}
	

	public void setRet2(String ret2) {
		this.ret2 = ret2;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}
