/*
 * Passes long presses on the 2D map to managed code. Loading the class registers n_onMapLongClick,
 * and constructing this exact class activates the managed object. onMapLongClick hands over the
 * pressed LatLng unchanged.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnMapLongClickListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnMapLongClickListener
{
/** @hide */
	static final String __md_methods;
	static {
		__md_methods = 
			"n_onMapLongClick:(Lcom/amap/api/maps2d/model/LatLng;)V:GetOnMapLongClick_Lcom_amap_api_maps2d_model_LatLng_Handler:Com.Amap.Api.Maps2d.AMap/IOnMapLongClickListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		// Binds the native method declared below to the managed type named in the first argument.
		// This happens once per class load, before any constructor runs.
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnMapLongClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnMapLongClickListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnMapLongClickListenerImplementor () throws java.lang.Throwable
	{
		if (getClass () == AMap_OnMapLongClickListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnMapLongClickListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onMapLongClick (com.amap.api.maps2d.model.LatLng point)
	{
		n_onMapLongClick (point);
	}

	private native void n_onMapLongClick (com.amap.api.maps2d.model.LatLng point);

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// Lazy creation avoids a list for instances that never receive references.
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
