package com.testin.agent.e;

import android.util.Log;

public class h
{
  // The agent's log line.
  public static void a(String paramString)
  {
    Log.i("TestinAgent", paramString);
  }
}
