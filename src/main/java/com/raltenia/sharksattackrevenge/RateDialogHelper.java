/*
 * Decides when to ask for a rating and shows that prompt, keeping its state in a SharedPreferences
 * file named by the app_name string. shouldShowRateDialog cycles a launch counter through 1 to 5
 * and also compares the clock with date_reminder. showRateDialog builds the dialog on the UI
 * thread of the constructor's context, which the cast requires to be an Activity. Both return
 * early once dontshowagain is true, which only the No, thanks button sets.
 */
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

public class RateDialogHelper 
{
    Context context;
	
	public RateDialogHelper(Context context)
	{
		this.context = context;
	}
	
	public void showRateDialog(final Context activityContext)
	{
		((Activity) context).runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{
				// GET PREFS
				final SharedPreferences prefs = context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0);
				// Checked again here so the dialog stays hidden after No, thanks, even if the
				// caller skipped shouldShowRateDialog.
				boolean dontshowagain = prefs.getBoolean("dontshowagain", false);

				// CHECK IF SHOW
				if (!dontshowagain)
				{
					// HAVEN'T BEEN VOTED SO FAR
					final SharedPreferences.Editor editor = prefs.edit();
					// Views are built with activityContext, while preferences and strings come
					// from the constructor's context.
					final Dialog dialog = new Dialog(activityContext);

					dialog.setTitle("Rate " + context.getResources().getString(R.string.app_title));

					LinearLayout layout = new LinearLayout(activityContext);
					layout.setOrientation(LinearLayout.VERTICAL);

					TextView message = new TextView(activityContext);
					message.setText("If you enjoy using " + context.getResources().getString(R.string.app_title) + ", please take a moment to rate it. Thanks for your support!");
					message.setWidth(240);
					message.setPadding(4, 0, 4, 10);
					layout.addView(message);

					Button rateButton = new Button(activityContext);
					rateButton.setText("Rate " + context.getResources().getString(R.string.app_title));
					rateButton.setOnClickListener(new View.OnClickListener()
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
					layout.addView(rateButton);

					Button remindButton = new Button(activityContext);
					remindButton.setText("Remind me later");
					remindButton.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v) 
						{
							// Three days is 259,200,000 ms, which fits in an int before it is
							// added to the long time.
							editor.putLong("date_reminder", System.currentTimeMillis() + (3 * 24 * 60 * 60 * 1000));
							editor.commit();
							dialog.dismiss();
						}
					});
					layout.addView(remindButton);

					Button noThanksButton = new Button(activityContext);
					noThanksButton.setText("No, thanks");
					noThanksButton.setOnClickListener(new View.OnClickListener()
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
					layout.addView(noThanksButton);

					dialog.setContentView(layout);
					dialog.show();
				}
			}
		});
	}
	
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
			// A stored 0 gives 1, a 4 gives 5, and a 5 wraps to 1, so count 1 comes on the first
			// call and on every fifth call after it.
			launch_count = (launch_count % 5) + 1;
			
			editor.putInt("launch_count", launch_count);

			long date_reminder = prefs.getLong("date_reminder", 0);
			// The computed time is stored under date_firstlaunch, and date_reminder is written
			// only by Remind me later. Until then, each call sees a local value one minute ahead,
			// so only the launch count can return true.
			if (date_reminder == 0) 
			{
				date_reminder = System.currentTimeMillis() + 1 * 60 * 1000;
				editor.putLong("date_firstlaunch", date_reminder);
			}

			editor.commit();

			// CHECK IF SHOULD SHOW
			if (launch_count == 1 || System.currentTimeMillis() >= date_reminder) 
			{
				show = true;
			}
			
			return show;
		}
		else
		{
			return false;
		}
	}
}
