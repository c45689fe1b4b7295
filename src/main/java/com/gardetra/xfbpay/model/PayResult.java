/*
 * Serializable holder for a payment response: a state code, a message, a flat data map and a list
 * of trade maps, filled by setters or the two-argument constructor. getResponse flattens the data
 * map into a key=value query string, and toString prints the data and then each trade on its own
 * numbered line.
 */
package com.gardetra.xfbpay.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayResult implements Serializable {

	public static final String SUCCESS = "00";

	private HashMap<String, String> data;
	private String message;
	private String state;
	private ArrayList<HashMap<String, String>> trades;
	
	public PayResult(){}

	public PayResult(String state, String message) {
		this.state = state;
		this.message = message;
	}

	public HashMap<String, String> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * Joins the data entries as key=value separated by "&", in HashMap iteration order, with no
	 * URL encoding; null or empty data gives "". For {a=1, b=2} the result is a=1&b=2 or b=2&a=1,
	 * whichever order the map yields.
	 */
	public String getResponse() {
		String response = "";
		if (getData() == null || getData().size() <= 0) {
			return response;
		}
		List<String> keys = new ArrayList<String>(getData().keySet());
		for (int i = 0; i < keys.size(); i++) {
			String key = keys.get(i);
			String value = getData().get(key);
			if (i == keys.size() - 1) {
				response = response + key + "=" + value;
			} else {
				response = response + key + "=" + value + "&";
			}
		}
		return response;
	}

	public String getState() {
		return state;
	}

	public ArrayList<HashMap<String, String>> getTrades() {
		return trades;
	}

	public void setData(HashMap<String, String> data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTrades(ArrayList<HashMap<String, String>> trades) {
		this.trades = trades;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < trades.size(); i++) {
			sb.append("第 " + i + " 条=" + trades.get(i).toString() + "  \n");
		}
		return "response : [\n" + "data=" + data.toString() + ", trades=\n"
				+ sb.toString() + "]";
	}

}
