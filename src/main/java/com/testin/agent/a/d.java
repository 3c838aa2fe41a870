package com.testin.agent.a;

import android.util.Log;

public class d
{
  // Reports an exception the agent caught.
  public static void a(Exception exception)
  {
    // Error level with the stack trace; the exception is not rethrown.
    Log.e("TestinAgent", "Caught exception", exception);
  }
}
