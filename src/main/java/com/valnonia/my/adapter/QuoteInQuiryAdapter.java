/*
 * Lists quotes as rows built in code: the quote's id fills the width, and in inquiry mode two
 * buttons pass the row's quote to the ClickCallback to accept or refuse it. The list can be
 * replaced, appended to, or have its statuses rewritten in place by updateQuoteListState, and each
 * of these redraws.
 */
package com.valnonia.my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.Quote;

import java.util.ArrayList;

/**
 * The quotes made on an inquiry. In inquiry mode (applyType 1) the buyer can accept or refuse
 * each quote; the callback does the request.
 */
public class QuoteInQuiryAdapter extends BaseAdapter {

	/**
	 * Implemented by the screen; the adapter only reports which quote was tapped.
	 */
	public interface ClickCallback {
		void refused(Quote quote);

		void accept(Quote quote);
	}

	private ArrayList<Quote> content;
	private Context context;
	private ClickCallback callback;
	/**
	 * Only the value 1 shows the accept and refuse buttons; any other value gives rows with text
	 * only.
	 */
	private int applyType;

	public QuoteInQuiryAdapter(ArrayList<Quote> content, Context context, ClickCallback callback, int applyType) {
		this.content = content;
		this.context = context;
		this.callback = callback;
		this.applyType = applyType;
	}

	public void changeDataUi(ArrayList<Quote> content) {
		this.content = content;
		notifyDataSetChanged();
	}

	/**
	 * Appends to the current list, first creating one if none was given, so the first page can
	 * arrive through addDatas alone.
	 */
	public void addDatas(ArrayList<Quote> datas) {
		if (content == null) {
			content = new ArrayList<Quote>();
		}
		content.addAll(datas);
		notifyDataSetChanged();
	}

	/** Gives every quote other than the one with this id the status given. */
	public void updateQuoteListState(String id, String status) {
		if (content != null) {
			for (Quote quote : content) {
				if (id == null || !id.equals(quote.getId())) {
					quote.setStatus(status);
				}
			}
		}
		notifyDataSetChanged();
	}

	public int getCount() {
		return content == null ? 0 : content.size();
	}

	public Quote getItem(int position) {
		return content.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final Quote quote = getItem(position);
		// A new row is built on every call and convertView is not reused, so a row never carries
		// state over from another quote.
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		TextView text = new TextView(context);
		text.setText(quote.getId());
		// Width 0 with weight 1 lets the text take all the space the buttons leave.
		row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		if (applyType == 1) {
			Button accept = new Button(context);
			accept.setText(R.string.quote_accept);
			accept.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The quote is captured for each row, so the callback receives exactly the one
					// shown.
					callback.accept(quote);
				}
			});
			Button refuse = new Button(context);
			refuse.setText(R.string.quote_refuse);
			refuse.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					callback.refused(quote);
				}
			});
			row.addView(accept);
			row.addView(refuse);
		}
		return row;
	}
}
