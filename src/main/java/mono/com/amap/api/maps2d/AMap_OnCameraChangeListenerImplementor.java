/*
 * Relays the 2D map's camera callbacks to managed code. The static block registers the two native
 * methods, and the constructor activates the managed object for exact instances of this class.
 * onCameraChange and onCameraChangeFinish each pass the CameraPosition straight to their native
 * counterpart. The list field holds objects that must stay reachable as long as this instance.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnCameraChangeListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnCameraChangeListener
{
/** @hide */
	static final String __md_methods;
	static {
		// Two entries, both with signature (CameraPosition)V, one per listener method below; the
		// last empty literal only closes the concatenation.
		__md_methods = 
			"n_onCameraChange:(Lcom/amap/api/maps2d/model/CameraPosition;)V:GetOnCameraChange_Lcom_amap_api_maps2d_model_CameraPosition_Handler:Com.Amap.Api.Maps2d.AMap/IOnCameraChangeListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"n_onCameraChangeFinish:(Lcom/amap/api/maps2d/model/CameraPosition;)V:GetOnCameraChangeFinish_Lcom_amap_api_maps2d_model_CameraPosition_Handler:Com.Amap.Api.Maps2d.AMap/IOnCameraChangeListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		// Runs once when the class loads, before any instance or native call exists.
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnCameraChangeListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnCameraChangeListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnCameraChangeListenerImplementor () throws java.lang.Throwable
	{
		if (getClass () == AMap_OnCameraChangeListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnCameraChangeListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onCameraChange (com.amap.api.maps2d.model.CameraPosition position)
	{
		n_onCameraChange (position);
	}

	private native void n_onCameraChange (com.amap.api.maps2d.model.CameraPosition position);


	public void onCameraChangeFinish (com.amap.api.maps2d.model.CameraPosition position)
	{
		n_onCameraChangeFinish (position);
	}

	private native void n_onCameraChangeFinish (com.amap.api.maps2d.model.CameraPosition position);

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		// Clearing keeps the list object for later additions; with no list yet there is nothing to
		// release.
		if (refList != null)
			refList.clear ();
	}
}
