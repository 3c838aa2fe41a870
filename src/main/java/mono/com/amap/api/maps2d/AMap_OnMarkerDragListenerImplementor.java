/*
 * Relays the three marker drag callbacks of the 2D map to managed code. The static block registers
 * n_onMarkerDrag, n_onMarkerDragEnd and n_onMarkerDragStart, and the constructor activates the
 * managed object for exact instances of this class. Each public callback forwards the Marker
 * unchanged to its native counterpart. All three share one managed object and one reference list.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnMarkerDragListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnMarkerDragListener
{
/** @hide */
	static final String __md_methods;
	static {
		// Three entries, each with signature (Marker)V, listed in the same order as the methods
		// below.
		__md_methods = 
			"n_onMarkerDrag:(Lcom/amap/api/maps2d/model/Marker;)V:GetOnMarkerDrag_Lcom_amap_api_maps2d_model_Marker_Handler:Com.Amap.Api.Maps2d.AMap/IOnMarkerDragListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"n_onMarkerDragEnd:(Lcom/amap/api/maps2d/model/Marker;)V:GetOnMarkerDragEnd_Lcom_amap_api_maps2d_model_Marker_Handler:Com.Amap.Api.Maps2d.AMap/IOnMarkerDragListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"n_onMarkerDragStart:(Lcom/amap/api/maps2d/model/Marker;)V:GetOnMarkerDragStart_Lcom_amap_api_maps2d_model_Marker_Handler:Com.Amap.Api.Maps2d.AMap/IOnMarkerDragListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnMarkerDragListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnMarkerDragListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnMarkerDragListenerImplementor () throws java.lang.Throwable
	{
		// Skipped when a subclass is being constructed, since getClass returns the subclass then.
		if (getClass () == AMap_OnMarkerDragListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnMarkerDragListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onMarkerDrag (com.amap.api.maps2d.model.Marker marker)
	{
		n_onMarkerDrag (marker);
	}

	private native void n_onMarkerDrag (com.amap.api.maps2d.model.Marker marker);


	public void onMarkerDragEnd (com.amap.api.maps2d.model.Marker marker)
	{
		n_onMarkerDragEnd (marker);
	}

	private native void n_onMarkerDragEnd (com.amap.api.maps2d.model.Marker marker);


	public void onMarkerDragStart (com.amap.api.maps2d.model.Marker marker)
	{
		n_onMarkerDragStart (marker);
	}

	private native void n_onMarkerDragStart (com.amap.api.maps2d.model.Marker marker);

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The first add creates the list; later adds append, keeping every object reachable,
		// repeated ones included.
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clears contents only; the list itself is kept.
		if (refList != null)
			refList.clear ();
	}
}
