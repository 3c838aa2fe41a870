package com.testin.agent.e;

import android.util.Log;

public class h
{
  // The agent's log line.
  public static void a(String message)
  {
    // Info level, under the same tag as caught exceptions.
    Log.i("TestinAgent", message);
  }
}
