/*
 * Connects the location library's weather listener to a managed implementation. Loading the class
 * registers two native callbacks, and constructing it activates the matching managed object. Each
 * weather callback then hands its argument unchanged to a native method bound at registration.
 * Objects added to the reference list stay reachable from this instance until the list is cleared.
 */
package mono.com.amap.api.location;

public class AMapLocalWeatherListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.location.AMapLocalWeatherListener
{
/** @hide */
	static final String __md_methods;
	static {
		// Each newline-ended entry holds four colon-separated fields: native method name, JNI
		// signature, handler getter and invoker type. The closing empty string adds no entry.
		__md_methods = 
			"n_onWeatherForecaseSearched:(Lcom/amap/api/location/AMapLocalWeatherForecast;)V:GetOnWeatherForecaseSearched_Lcom_amap_api_location_AMapLocalWeatherForecast_Handler:Com.Amap.Api.Location.IAMapLocalWeatherListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"n_onWeatherLiveSearched:(Lcom/amap/api/location/AMapLocalWeatherLive;)V:GetOnWeatherLiveSearched_Lcom_amap_api_location_AMapLocalWeatherLive_Handler:Com.Amap.Api.Location.IAMapLocalWeatherListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Location.IAMapLocalWeatherListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMapLocalWeatherListenerImplementor.class, __md_methods);
	}
	
	public AMapLocalWeatherListenerImplementor () throws java.lang.Throwable
	{
		// Only an instance of exactly this class activates here; a subclass instance skips the
		// call.
		if (getClass () == AMapLocalWeatherListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Location.IAMapLocalWeatherListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onWeatherForecaseSearched (com.amap.api.location.AMapLocalWeatherForecast forecast)
	{
		n_onWeatherForecaseSearched (forecast);
	}

	private native void n_onWeatherForecaseSearched (com.amap.api.location.AMapLocalWeatherForecast forecast);


	public void onWeatherLiveSearched (com.amap.api.location.AMapLocalWeatherLive live)
	{
		n_onWeatherLiveSearched (live);
	}

	private native void n_onWeatherLiveSearched (com.amap.api.location.AMapLocalWeatherLive live);

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Created on first add, so an instance that never receives references holds no list.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
