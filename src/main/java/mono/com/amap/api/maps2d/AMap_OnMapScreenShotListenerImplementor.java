/*
 * Delivers map screenshots from the 2D map to managed code. One native callback is registered at
 * class load, and the constructor activates the managed object. onMapScreenShot passes the Bitmap
 * straight through without touching it.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnMapScreenShotListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnMapScreenShotListener
{
/** @hide */
	static final String __md_methods;
	static {
		// Entry signature (Bitmap)V, with Bitmap taken from android.graphics.
		__md_methods = 
			"n_onMapScreenShot:(Landroid/graphics/Bitmap;)V:GetOnMapScreenShot_Landroid_graphics_Bitmap_Handler:Com.Amap.Api.Maps2d.AMap/IOnMapScreenShotListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnMapScreenShotListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnMapScreenShotListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnMapScreenShotListenerImplementor () throws java.lang.Throwable
	{
		if (getClass () == AMap_OnMapScreenShotListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnMapScreenShotListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onMapScreenShot (android.graphics.Bitmap bitmap)
	{
		n_onMapScreenShot (bitmap);
	}

	/**
	 * Its body is supplied by the managed runtime through the registration in the static block,
	 * not in Java.
	 */
	private native void n_onMapScreenShot (android.graphics.Bitmap bitmap);

	java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	/**
	 * Empties the held references without discarding the list.
	 */
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
