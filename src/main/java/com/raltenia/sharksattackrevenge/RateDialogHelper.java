package com.raltenia.sharksattackrevenge;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Choices persist in shared preferences named after app_name. The constructor context must be an
 * Activity, because it is cast for runOnUiThread.
 */
public class RateDialogHelper 
{
    Context context;
	
	public RateDialogHelper(Context context)
	{
		this.context = context;
	}
	
	/**
	 * The dialog is built on the UI thread, as Android views require. dontshowagain is checked
	 * again here, so an opt-out made since shouldShowRateDialog still holds.
	 */
	public void showRateDialog(final Context activityContext)
	{
		((Activity) context).runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// GET PREFS
				final SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
				boolean dontshowagain = prefs.getBoolean("dontshowagain", false);

				// CHECK IF SHOW
				if (!dontshowagain)
				{
					// HAVEN'T BEEN VOTED SO FAR
					final SharedPreferences.Editor editor = prefs.edit();
					final Dialog dialog = new Dialog(activityContext);

					dialog.setTitle("Rate " + context.getResources().getString(R.string.app_title));

					LinearLayout ll = new LinearLayout(activityContext);
					ll.setOrientation(LinearLayout.VERTICAL);

					TextView tv = new TextView(activityContext);
					tv.setText("If you enjoy using " + context.getResources().getString(R.string.app_title) + ", please take a moment to rate it. Thanks for your support!");
					tv.setWidth(240);
					tv.setPadding(4, 0, 4, 10);
					ll.addView(tv);

					Button b1 = new Button(activityContext);
					b1.setText("Rate " + context.getResources().getString(R.string.app_title));
					b1.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// Opens the store page, if an app-store app can, and dismisses the
							// dialog; dontshowagain is set only by "No, thanks".
							try
							{
								activityContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activityContext.getPackageName())));
							}
							catch (ActivityNotFoundException e)
							{
								org.andengine.f.d.a.a(e);
							}
							dialog.dismiss();
						}
					});
					ll.addView(b1);

					Button b2 = new Button(activityContext);
					b2.setText("Remind me later");
					b2.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v) 
						{
							// 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, three days. The result
							// still fits in an int before it is added to the long.
							long date_firstlaunch = System.currentTimeMillis() + (3 * 24 * 60 * 60 * 1000);
							editor.putLong("date_reminder", date_firstlaunch);
							editor.commit();
							dialog.dismiss();
						}
					});
					ll.addView(b2);

					Button b3 = new Button(activityContext);
					b3.setText("No, thanks");
					b3.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v) 
						{
							if (editor != null) 
							{
								editor.putBoolean("dontshowagain", true);
								editor.commit();
							}
							
							dialog.dismiss();
						}
					});
					ll.addView(b3);

					dialog.setContentView(ll);
					dialog.show();
				}
			}
		});
	}
	
	/**
	 * Writes prefs on every call. launch_count cycles 1, 2, 3, 4, 5, 1, so the method returns true
	 * on calls 1, 6, 11 and so on, or once a stored reminder time has passed.
	 */
	public boolean shouldShowRateDialog()
	{
		// GET PREFS
		final SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
		
		boolean dontshowagain = prefs.getBoolean("dontshowagain", false);
		
		if (!dontshowagain)
		{
			boolean show = false;
			
			SharedPreferences.Editor editor = prefs.edit();
			
			int launch_count = prefs.getInt("launch_count", 0);		
			launch_count = (launch_count % 5) + 1;
			
			editor.putInt("launch_count", launch_count);

			// With no reminder stored, the fallback is 60,000 ms ahead, so the time test cannot
			// pass on this call.
			Long date_firstlaunch = prefs.getLong("date_reminder", 0);
			if (date_firstlaunch == 0) 
			{
				date_firstlaunch = System.currentTimeMillis() + 1 * 60 * 1000;
				editor.putLong("date_firstlaunch", date_firstlaunch);
			}

			editor.commit();

			// CHECK IF SHOULD SHOW
			if (launch_count == 1 || System.currentTimeMillis() >= date_firstlaunch) 
			{
				show = true;
			}
			
			return show;
		}
		else
		{
			// Once opted out, only the flag is read and nothing is written.
			return false;
		}
	}
}
