/*
 * Serializable holder of a file-name constant, with a fixed serialVersionUID.
 */
package com.garvaza.cruise.modelo;

import java.io.Serializable;

public class Model implements Serializable {
	private static final long serialVersionUID = -7047819667459695249L;
	
	public static final String ADDRESSMODEL_DATA="addressmodel.xml";
	
}
