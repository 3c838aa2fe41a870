/*
 * Notifies managed code when the 2D map finishes loading. A single argument-less callback is
 * registered at class load, and onMapLoaded simply invokes its native counterpart on the activated
 * managed object.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnMapLoadedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnMapLoadedListener
{
/** @hide */
	static final String __md_methods;
	static {
		// Signature ()V takes no parameters and returns nothing; unlike entries with parameters,
		// its handler getter name has no type suffix.
		__md_methods = 
			"n_onMapLoaded:()V:GetOnMapLoadedHandler:Com.Amap.Api.Maps2d.AMap/IOnMapLoadedListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnMapLoadedListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnMapLoadedListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnMapLoadedListenerImplementor () throws java.lang.Throwable
	{
		// A subclass constructed from Java skips this activation.
		if (getClass () == AMap_OnMapLoadedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnMapLoadedListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onMapLoaded ()
	{
		n_onMapLoaded ();
	}

	private native void n_onMapLoaded ();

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
