/*
 * Forwards info window clicks on the 2D map to managed code. One native method is registered at
 * class load, the constructor activates the managed object, and onInfoWindowClick passes the
 * clicked Marker to it unchanged.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnInfoWindowClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnInfoWindowClickListener
{
/** @hide */
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onInfoWindowClick:(Lcom/amap/api/maps2d/model/Marker;)V:GetOnInfoWindowClick_Lcom_amap_api_maps2d_model_Marker_Handler:Com.Amap.Api.Maps2d.AMap/IOnInfoWindowClickListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnInfoWindowClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnInfoWindowClickListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnInfoWindowClickListenerImplementor () throws java.lang.Throwable
	{
		// Comparing the runtime class, not using instanceof, restricts activation to this exact
		// type; subclasses bypass it.
		if (getClass () == AMap_OnInfoWindowClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnInfoWindowClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onInfoWindowClick (com.amap.api.maps2d.model.Marker marker)
	{
		n_onInfoWindowClick (marker);
	}

	private native void n_onInfoWindowClick (com.amap.api.maps2d.model.Marker marker);

	java.util.ArrayList refList;
	/**
	 * Appends to a lazily created list, keeping obj reachable from this instance; duplicates are
	 * stored again.
	 */
	public void monodroidAddReference (java.lang.Object obj)
	{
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
