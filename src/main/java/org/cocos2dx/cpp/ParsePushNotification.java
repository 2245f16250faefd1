/*
 * Handles taps on Parse push notifications. It records the app open, then reads the JSON stored
 * under the com.parse.Data extra. If that JSON has a uri, it opens it with an ACTION_VIEW intent;
 * otherwise it starts AppActivity with the push extras.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.parse.ParseAnalytics;
import com.parse.ParsePushBroadcastReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class ParsePushNotification extends ParsePushBroadcastReceiver {

  private static final String TAG = "ParsePush";
  @Override
  protected void onPushOpen(Context context, Intent intent) {
	  // Tracking runs before the null check, so it is called even when intent is null.
	  ParseAnalytics.trackAppOpenedInBackground(intent);
	  try {
		  
          if (intent == null) {
             Log.d(TAG, "Receiver intent null");
          } else {
             // Malformed JSON goes to the catch below, and in that case the tap opens nothing.
             JSONObject json = new JSONObject(intent.getExtras().getString("com.parse.Data"));
             // If the payload carries a URI, open it; otherwise launch the app.
             if (json.has("uri")) {
                String myURL = json.getString("uri");
                Log.d(TAG, myURL);
                Intent u = new Intent(Intent.ACTION_VIEW);
                u.setData(Uri.parse(myURL));
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // activity.
                u.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(u);
             } else {
                // Launch the regular Parse Push use case.
            	Log.d(TAG, "push normal");
                Intent i = new Intent(context, AppActivity.class);
                i.putExtras(intent.getExtras());
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
             }
       }
    } catch (JSONException e) {
       Log.d(TAG, "JSONException: " + e.getMessage());
    }
  }
}
