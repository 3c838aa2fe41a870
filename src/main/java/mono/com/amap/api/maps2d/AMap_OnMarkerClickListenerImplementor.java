/*
 * Hands marker clicks on the 2D map to managed code and returns its answer. The static block
 * registers n_onMarkerClick, and the constructor activates the managed object. onMarkerClick
 * returns the boolean from the native call directly to its caller.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnMarkerClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnMarkerClickListener
{
/** @hide */
	static final String __md_methods;
	static {
		// The Z at the end of the signature marks a boolean return; this is the only non-void
		// entry among these listeners.
		__md_methods = 
			"n_onMarkerClick:(Lcom/amap/api/maps2d/model/Marker;)Z:GetOnMarkerClick_Lcom_amap_api_maps2d_model_Marker_Handler:Com.Amap.Api.Maps2d.AMap/IOnMarkerClickListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnMarkerClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnMarkerClickListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnMarkerClickListenerImplementor () throws java.lang.Throwable
	{
		if (getClass () == AMap_OnMarkerClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnMarkerClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public boolean onMarkerClick (com.amap.api.maps2d.model.Marker marker)
	{
		// No value is substituted here; whatever the managed handler returns reaches the map
		// library as is.
		return n_onMarkerClick (marker);
	}

	private native boolean n_onMarkerClick (com.amap.api.maps2d.model.Marker marker);

	java.util.ArrayList refList;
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
