/*
 * Describes one device by name, id, model and an int isSelf flag. Unlike the beans that return
 * ResultData, parseNetworkResponse here parses the JSON straight into a TrustedDevice, as the
 * list-item interface expects, and returns null if parsing throws. It is also Parcelable, writing
 * and reading its four fields in one fixed order.
 */
package com.valnonia.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.base.IApiNetListItemMode;
import com.valnonia.core.api3.ApiClient;

public class TrustedDevice implements Parcelable,IApiNetListItemMode<TrustedDevice>
{

	private String deviceName;

	private String deviceId;

	private String deviceModel;

	/**
	 * isSelf is an int, not a boolean; the three-argument constructor never sets it, so it stays 0
	 * there.
	 */
	private int isSelf;

	public TrustedDevice()
	{
	}

	public TrustedDevice(String deviceName, String deviceId, String deviceModel, int isSelf)
	{
		this.deviceName = deviceName;
		this.deviceId = deviceId;
		this.deviceModel = deviceModel;
		this.isSelf = isSelf;
	}

	/**
	 *
	 * @param deviceName  设备名字
	 * @param deviceId  设备ID
	 * @param deviceModel  设备型号
	 */
	public TrustedDevice(String deviceName, String deviceId, String deviceModel)
	{
		this.deviceName = deviceName;
		this.deviceId = deviceId;
		this.deviceModel = deviceModel;
	}

	public int getIsSelf()
	{
		return isSelf;
	}

	public void setIsSelf(int isSelf)
	{
		this.isSelf = isSelf;
	}

	/**
	 * Android rebuilds devices from a Parcel through this CREATOR, which calls the protected
	 * Parcel constructor.
	 */
	public static final Creator<TrustedDevice> CREATOR = new Creator<TrustedDevice>()
	{
		@Override public TrustedDevice createFromParcel(Parcel source)
		{
			return new TrustedDevice(source);
		}

		@Override public TrustedDevice[] newArray(int size)
		{
			return new TrustedDevice[size];
		}
	};

	public String getDeviceName()
	{
		return deviceName;
	}

	public void setDeviceName(String deviceName)
	{
		this.deviceName = deviceName;
	}

	public String getDeviceId()
	{
		return deviceId;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public String getDeviceModel()
	{
		return deviceModel;
	}

	public void setDeviceModel(String deviceModel)
	{
		this.deviceModel = deviceModel;
	}

	@Override public TrustedDevice parseNetworkResponse(String response, int id)
	{
		TrustedDevice trustedDevice = null;
		try
		{
			// The TypeToken targets TrustedDevice itself, so the response JSON must be the bare
			// device object rather than a wrapped result.
			trustedDevice = ApiClient.parseFromJson(response, new TypeToken<TrustedDevice>() {}.getType());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return trustedDevice;
	}

	@Override public int describeContents()
	{
		return 0;
	}

	/**
	 * Field order name, id, model, isSelf must match the Parcel constructor below, or the values
	 * are read into the wrong fields.
	 */
	@Override public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(this.deviceName);
		dest.writeString(this.deviceId);
		dest.writeString(this.deviceModel);
		dest.writeInt(this.isSelf);
	}

	protected TrustedDevice(Parcel in)
	{
		this.deviceName = in.readString();
		this.deviceId = in.readString();
		this.deviceModel = in.readString();
		this.isSelf = in.readInt();
	}
}
