/*
 * Gets one location from Android's system LocationManager and turns it into a province, city and
 * address with Geocoder, then keeps the latest result in fields the getters read. startLocation
 * asks for a single update, and the listener hands it to onReceiveLocation. That method looks up
 * the address on a new thread, then writes the fields on the main thread and posts
 * EReceiveLocation(true). A null location or a failed request posts EReceiveLocation(false) and
 * leaves the earlier values untouched. Calling init is optional; without it the context comes from
 * FContext.
 */
package com.raltedex.live.module.common.map.baidu;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.raltedex.live.module.common.event.EReceiveLocation;
import com.sd.lib.context.FContext;
import com.sd.lib.eventbus.FEventBus;

import java.util.List;

/**
 * 定位（系统定位服务 + 地址解析），每次定位结束发送 {@link EReceiveLocation}
 */
public class BaiduLocationManager
{
    private Context mContext;

    private double mLatitude;
    private double mLongitude;
    private String mProvince;
    private String mCity;
    private String mAddress;
    /**
     * Once any location has arrived this stays true; a later failure does not reset it.
     */
    private boolean mLocationSuccess;

    private final LocationListener mListener = new LocationListener()
    {
        @Override
        public void onLocationChanged(Location location)
        {
            onReceiveLocation(location);
        }
    };

    public void init(Context context)
    {
        // Keeps the application context, so no activity is held for the life of this object.
        mContext = context.getApplicationContext();
    }

    private Context getContext()
    {
        // mContext is null until init runs, and in that case this falls back to FContext.
        return mContext != null ? mContext : FContext.get();
    }

    /**
     * 开始定位，调用前需要已有定位权限
     */
    public void startLocation()
    {
        final LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        try
        {
            // The network provider is used when it is enabled; otherwise GPS is used.
            final String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
            // The listener runs on the main looper. Each call delivers at most one location, so
            // startLocation must be called again to get a new one.
            manager.requestSingleUpdate(provider, mListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e)
        {
            // A missing permission (SecurityException) or an unknown provider
            // (IllegalArgumentException) is reported the same way as a null location.
            onReceiveLocation(null);
        }
    }

    private void onReceiveLocation(final Location location)
    {
        if (location == null)
        {
            FEventBus.getDefault().post(new EReceiveLocation(false));
            return;
        }
        // The address lookup blocks, so it runs off the main thread; the result is posted back.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                Address address = null;
                try
                {
                    // Asks for at most one address at these coordinates; any lookup error leaves
                    // address null while the coordinates are still stored.
                    final List<Address> list = new Geocoder(getContext()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (list != null && !list.isEmpty())
                    {
                        address = list.get(0);
                    }
                } catch (Exception e)
                {
                    // no address: the coordinates are still kept
                }
                final Address result = address;
                // Every field is written before the event is posted, and all of it happens on the
                // main thread, so main-thread readers never see a half-updated location.
                new Handler(Looper.getMainLooper()).post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        mLatitude = location.getLatitude();
                        mLongitude = location.getLongitude();
                        // Clearing first means a place name from an earlier location cannot sit
                        // next to new coordinates when this lookup found nothing.
                        mProvince = mCity = mAddress = null;
                        if (result != null)
                        {
                            mProvince = result.getAdminArea();
                            mCity = result.getLocality();
                            mAddress = result.getMaxAddressLineIndex() >= 0 ? result.getAddressLine(0) : null;
                        }
                        mLocationSuccess = true;
                        FEventBus.getDefault().post(new EReceiveLocation(true));
                    }
                });
            }
        }).start();
    }

    /**
     * 是否定位成功过
     */
    public boolean hasLocationSuccess()
    {
        return mLocationSuccess;
    }

    public double getLatitude()
    {
        return mLatitude;
    }

    public double getLongitude()
    {
        return mLongitude;
    }

    public String getProvince()
    {
        return mProvince;
    }

    public String getCity()
    {
        return mCity;
    }

    /**
     * 城市名去掉末尾的"市"
     */
    public String getCityShort()
    {
        final String city = mCity;
        if (city != null && city.endsWith("市"))
        {
            // Example: a three-character city ending in 市 returns its first two characters; a null
            // city or any other value comes back unchanged.
            return city.substring(0, city.length() - 1);
        }
        return city;
    }

    public String getAddress()
    {
        return mAddress;
    }
}
