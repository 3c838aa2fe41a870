/*
 * Routes touch events on the 2D map to managed code. The static block registers n_onTouch, and the
 * constructor activates the managed object for exact instances. onTouch forwards each MotionEvent
 * unchanged.
 */
package mono.com.amap.api.maps2d;

public class AMap_OnMapTouchListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.amap.api.maps2d.AMap.OnMapTouchListener
{
/** @hide */
	static final String __md_methods;
	static {
		// The Java callback is named onTouch, so the entry binds n_onTouch rather than a name
		// derived from the listener type.
		__md_methods = 
			"n_onTouch:(Landroid/view/MotionEvent;)V:GetOnTouch_Landroid_view_MotionEvent_Handler:Com.Amap.Api.Maps2d.AMap/IOnMapTouchListenerInvoker, Sytebex.Client.Android.GDMap\n" +
			"";
		mono.android.Runtime.register ("Com.Amap.Api.Maps2d.AMap/IOnMapTouchListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AMap_OnMapTouchListenerImplementor.class, __md_methods);
	}
	
	public AMap_OnMapTouchListenerImplementor () throws java.lang.Throwable
	{
		if (getClass () == AMap_OnMapTouchListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Amap.Api.Maps2d.AMap/IOnMapTouchListenerImplementor, Sytebex.Client.Android.GDMap, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new java.lang.Object[] {  });
	}


	public void onTouch (android.view.MotionEvent event)
	{
		n_onTouch (event);
	}

	private native void n_onTouch (android.view.MotionEvent event);

	/**
	 * Holds objects added through monodroidAddReference so they stay reachable while this instance
	 * is.
	 */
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
