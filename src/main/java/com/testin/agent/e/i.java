package com.testin.agent.e;

import android.content.Context;
import android.content.pm.PackageManager;

public class i
{
  // Whether the app holds the given permission.
  public static boolean a(Context context, String permission)
  {
    // Also true when the calling process, not only this app, holds it.
    return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
  }
}
