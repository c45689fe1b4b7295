/*
 * Declares three conversions of a JSON string into an object whose type the caller chooses.
 */
package com.valnonia.appbase.net;

public interface BeanConversion {
	
	public <T> T  conversionNew(String jsonData);
	public <T> T  conversionOld(String jsonData);
	public <T> T  conversionVirtual(String jsonData) ;
}
