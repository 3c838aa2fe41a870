/*
 * Sends taps on the 2D map to managed code. The class registers one native handler when loaded and
 * activates the managed object when constructed as this exact class. onMapClick passes the tapped
 * LatLng point through unchanged.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnMapClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnMapClickListener
{
/** @hide */
	static final String __md_methods;
	static {
		// Single entry with signature (LatLng)V, binding n_onMapClick to its managed handler.
		__md_methods = 
			"n_onMapClick:(Lcom/amap/api/maps2d/model/LatLng;)V:GetOnMapClick_Lcom_amap_api_maps2d_model_LatLng_Handler:Com.Amap.Api.Maps2d.AMap/IOnMapClickListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnMapClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnMapClickListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnMapClickListenerImplementor () throws java.lang.Throwable
	{
		if (getClass () == AMap_OnMapClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnMapClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onMapClick (com.amap.api.maps2d.model.LatLng point)
	{
		n_onMapClick (point);
	}

	private native void n_onMapClick (com.amap.api.maps2d.model.LatLng point);

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// No-op when nothing was ever added, since the list is only created by
		// monodroidAddReference.
		if (refList != null)
			refList.clear ();
	}
}
