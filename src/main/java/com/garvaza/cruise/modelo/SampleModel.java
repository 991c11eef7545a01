/*
 * Holds a test record of an ID, four text parameters, one int and two flags, each behind a
 * matching getter and setter, plus the shared success and error pair.
 */
package com.garvaza.cruise.modelo;

/*
测试模型
*/
public class SampleModel {
	private int ID;
	/**
	 * The four text parameters start as empty strings, so their getters return "" rather than null
	 * until set; error has no such initializer and stays null.
	 */
	private String Parm1="";
	private String Parm2="";
	private String Parm3="";
	private String Parm4="";
	/**
	 * ParmInt1, Bool1 and Bool2 take the Java defaults of 0 and false, so an unset value cannot be
	 * told apart from a deliberate 0 or false.
	 */
	private int ParmInt1;
	private boolean Bool1;
	private boolean Bool2;
	private boolean success;  
    private String error;
    
    public boolean getBool1(){
    	return Bool1;
    }
    
    public void setBool1(boolean val){
    	Bool1=val;
    }
    
    public boolean getBool2(){
    	return Bool2;
    }
    
    public void setBool2(boolean val){
    	Bool2=val;
    }
    
    public int getID(){
    	return ID;
    }
    
    public void setID(int val){
    	ID=val;
    }
    
    public int getParmInt1(){
    	return ParmInt1;
    }
    
    public void setParmInt1(int val){
    	ParmInt1=val;
    }
    
    public String getParm1(){
    	return Parm1;
    }
    
    public void setParm1(String val){
    	Parm1=val;
    }
    
    public String getParm2(){
    	return Parm2;
    }
    
    public void setParm2(String val){
    	Parm2=val;
    }
    
    public String getParm3(){
    	return Parm3;
    }
    
    public void setParm3(String val){
    	Parm3=val;
    }
    
    public String getParm4(){
    	return Parm4;
    }
    
    public void setParm4(String val){
    	Parm4=val;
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
