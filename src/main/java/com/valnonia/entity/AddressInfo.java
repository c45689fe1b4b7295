/*
 * Pairs a city name with an int index, which reads 0 until set; toString prints both for logs.
 */
package com.valnonia.entity;

public class AddressInfo {
	
		/** 城市名 */  
		private String CityName;  
		
		//索引  
		private int index;  

		 

		@Override  
		public String toString() {  
			// The label reads CityMode rather than the class name, so search logs for that text.
			return "CityMode[ CityName = "+CityName +", index = "+index+ "]";  
		}  

		/** 
		 * 注释:设置城市名 
		 */
		public void setCityName(String CityName) {  
			this.CityName = CityName;  
		}  
		
		/** 
		 * 注释:获取城市名 
		 */
		public String getCityName() {  
			return CityName;  
		}  

		/** 
		 * 注释:设置索引 
		 */
		public void setIndex(int index) {  
			this.index = index;  
		}  

		/** 
		 * 注释:获取索引 
		 */
		public int getIndex() {  
			return index;  
		}  
}
