/*
 * Carries a paged list of topic product rows together with the topic's start, end and current
 * times, a status and an image path. JSON replies are turned into a ResultData wrapper by
 * parseNetworkResponse, which returns null if parsing throws. TopicMerch and its nested RowsBean
 * both implement Parcelable so they can be passed between Android components. In each class,
 * writeToParcel writes fields in a fixed order that the matching Parcel constructor reads back in
 * exactly the same order, and the rows list is delegated to RowsBean.CREATOR.
 */
package com.valnonia.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class TopicMerch implements Parcelable,IApiNetMode<TopicMerch>
{

	private long topicEndTime;

	private long topicStartTime;

	private long currentTime;

	private int status;

	private int total;

	private int pageSize;

	private int pageNum;

	private int currentPage;

	private ArrayList<RowsBean> rows;

	private String topicImagePath;

	@Override public ResultData<TopicMerch> parseNetworkResponse(String response, int id)
	{
		ResultData<TopicMerch> topicMerchResultData = null;
		try
		{
			// The TypeToken subclass captures ResultData<TopicMerch>, including the nested
			// RowsBean list, so Gson builds typed rows; exceptions are printed and null is
			// returned, so callers must check for null.
			topicMerchResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<TopicMerch>>() {}.getType());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return topicMerchResultData;
	}

	public long getTopicEndTime()
	{
		return topicEndTime;
	}

	public void setTopicEndTime(long topicEndTime)
	{
		this.topicEndTime = topicEndTime;
	}

	public long getTopicStartTime()
	{
		return topicStartTime;
	}

	public void setTopicStartTime(long topicStartTime)
	{
		this.topicStartTime = topicStartTime;
	}

	public long getCurrentTime()
	{
		return currentTime;
	}

	public void setCurrentTime(long currentTime)
	{
		this.currentTime = currentTime;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public int getTotal()
	{
		return total;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	public int getPageSize()
	{
		return pageSize;
	}

	public void setPageSize(int pageSize)
	{
		this.pageSize = pageSize;
	}

	public int getPageNum()
	{
		return pageNum;
	}

	public void setPageNum(int pageNum)
	{
		this.pageNum = pageNum;
	}

	public int getCurrentPage()
	{
		return currentPage;
	}

	public void setCurrentPage(int currentPage)
	{
		this.currentPage = currentPage;
	}

	public ArrayList<RowsBean> getRows()
	{
		return rows;
	}

	public void setRows(ArrayList<RowsBean> rows)
	{
		this.rows = rows;
	}

	public String getTopicImagePath()
	{
		return topicImagePath;
	}

	public void setTopicImagePath(String topicImagePath)
	{
		this.topicImagePath = topicImagePath;
	}

	/**
	 * Public no-arg constructor leaves every field at its default (0 or null) until it is set or
	 * filled by parsing.
	 */
	public TopicMerch()
	{
	}

	/**
	 * Android rebuilds TopicMerch from a Parcel through this CREATOR, which delegates to the
	 * protected Parcel constructor.
	 */
	public static final Creator<TopicMerch> CREATOR = new Creator<TopicMerch>()
	{
		@Override public TopicMerch createFromParcel(Parcel source)
		{
			return new TopicMerch(source);
		}

		@Override public TopicMerch[] newArray(int size)
		{
			return new TopicMerch[size];
		}
	};

	/**
	 * Reads in the same order writeToParcel writes: three longs, five ints, the row list, then the
	 * image path; changing one side without the other shifts every later value.
	 */
	protected TopicMerch(Parcel in)
	{
		this.topicEndTime = in.readLong();
		this.topicStartTime = in.readLong();
		this.currentTime = in.readLong();
		this.status = in.readInt();
		this.total = in.readInt();
		this.pageSize = in.readInt();
		this.pageNum = in.readInt();
		this.currentPage = in.readInt();
		// Each row is rebuilt with RowsBean.CREATOR, pairing with writeTypedList in writeToParcel.
		this.rows = in.createTypedArrayList(TopicMerch.RowsBean.CREATOR);
		this.topicImagePath = in.readString();
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override public int describeContents()
	{
		return 0;
	}

	/**
	 * Write order must match the Parcel constructor field for field, so a new field has to be
	 * added at the same position on both sides.
	 */
	@Override public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(this.topicEndTime);
		dest.writeLong(this.topicStartTime);
		dest.writeLong(this.currentTime);
		dest.writeInt(this.status);
		dest.writeInt(this.total);
		dest.writeInt(this.pageSize);
		dest.writeInt(this.pageNum);
		dest.writeInt(this.currentPage);
		dest.writeTypedList(this.rows);
		dest.writeString(this.topicImagePath);
	}

	/**
	 * One product entry in the rows list, parcelled on its own so the outer class can use
	 * writeTypedList and createTypedArrayList.
	 */
	public static class RowsBean implements Parcelable
	{

		/**
		 * Used both by Android and by TopicMerch's createTypedArrayList to rebuild rows.
		 */
		public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>()
		{
			@Override public RowsBean createFromParcel(Parcel source)
			{
				return new RowsBean(source);
			}

			@Override public RowsBean[] newArray(int size)
			{
				return new RowsBean[size];
			}
		};

		private int isLimited;
		private int limitedAmount;
		/**
		 * Prices are doubles while the amounts and pmInfoId are longs; the parcel methods must use
		 * the matching writeDouble/readDouble and writeLong/readLong for each.
		 */
		private double marketPrice;
		private long originAmount;
		private long pmInfoId;
		private String productCname;
		private long salesAmount;
		private String topicName;
		private double topicPrice;
		private String topicProductImage;
		private String unit;

		public int getIsLimited()
		{
			return isLimited;
		}

		public void setIsLimited(int isLimited)
		{
			this.isLimited = isLimited;
		}

		public int getLimitedAmount()
		{
			return limitedAmount;
		}

		public void setLimitedAmount(int limitedAmount)
		{
			this.limitedAmount = limitedAmount;
		}

		public double getMarketPrice()
		{
			return marketPrice;
		}

		public void setMarketPrice(double marketPrice)
		{
			this.marketPrice = marketPrice;
		}

		public long getOriginAmount()
		{
			return originAmount;
		}

		public void setOriginAmount(long originAmount)
		{
			this.originAmount = originAmount;
		}

		public long getPmInfoId()
		{
			return pmInfoId;
		}

		public void setPmInfoId(long pmInfoId)
		{
			this.pmInfoId = pmInfoId;
		}

		public String getProductCname()
		{
			return productCname;
		}

		public void setProductCname(String productCname)
		{
			this.productCname = productCname;
		}

		public long getSalesAmount()
		{
			return salesAmount;
		}

		public void setSalesAmount(long salesAmount)
		{
			this.salesAmount = salesAmount;
		}

		public String getTopicName()
		{
			return topicName;
		}

		public void setTopicName(String topicName)
		{
			this.topicName = topicName;
		}

		public double getTopicPrice()
		{
			return topicPrice;
		}

		public void setTopicPrice(double topicPrice)
		{
			this.topicPrice = topicPrice;
		}

		public String getTopicProductImage()
		{
			return topicProductImage;
		}

		public void setTopicProductImage(String topicProductImage)
		{
			this.topicProductImage = topicProductImage;
		}

		public String getUnit()
		{
			return unit;
		}

		public void setUnit(String unit)
		{
			this.unit = unit;
		}

		public RowsBean()
		{
		}

		@Override public int describeContents()
		{
			return 0;
		}

		/**
		 * Order is two ints, a double, two longs, a string, a long, a string, a double, then two
		 * strings; the Parcel constructor below reads this same sequence.
		 */
		@Override public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeInt(this.isLimited);
			dest.writeInt(this.limitedAmount);
			dest.writeDouble(this.marketPrice);
			dest.writeLong(this.originAmount);
			dest.writeLong(this.pmInfoId);
			dest.writeString(this.productCname);
			dest.writeLong(this.salesAmount);
			dest.writeString(this.topicName);
			dest.writeDouble(this.topicPrice);
			dest.writeString(this.topicProductImage);
			dest.writeString(this.unit);
		}

		/**
		 * Mirrors writeToParcel exactly; reading a value with the wrong type or out of turn would
		 * misalign every field after it.
		 */
		protected RowsBean(Parcel in)
		{
			this.isLimited = in.readInt();
			this.limitedAmount = in.readInt();
			this.marketPrice = in.readDouble();
			this.originAmount = in.readLong();
			this.pmInfoId = in.readLong();
			this.productCname = in.readString();
			this.salesAmount = in.readLong();
			this.topicName = in.readString();
			this.topicPrice = in.readDouble();
			this.topicProductImage = in.readString();
			this.unit = in.readString();
		}

	}
}
