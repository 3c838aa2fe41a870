/*
 * Passes my-location changes reported by the 2D map to managed code. n_onMyLocationChange is
 * registered at class load, and the constructor activates the managed object for exact instances.
 * onMyLocationChange hands the android.location.Location over unchanged.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnMyLocationChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnMyLocationChangeListener
{
/** @hide */
	static final String __md_methods;
	static {
		// Single entry; its parameter type is the platform Location class, not a map model type.
		__md_methods = 
			"n_onMyLocationChange:(Landroid/location/Location;)V:GetOnMyLocationChange_Landroid_location_Location_Handler:Com.Amap.Api.Maps2d.AMap/IOnMyLocationChangeListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnMyLocationChangeListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnMyLocationChangeListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnMyLocationChangeListenerImplementor () throws java.lang.Throwable
	{
		// Only this exact class triggers activation; a subclass instance does not.
		if (getClass () == AMap_OnMyLocationChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnMyLocationChangeListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onMyLocationChange (android.location.Location location)
	{
		n_onMyLocationChange (location);
	}

	private native void n_onMyLocationChange (android.location.Location location);

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Guarded because the list exists only after a first monodroidAddReference call.
		if (refList != null)
			refList.clear ();
	}
}
