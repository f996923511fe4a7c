/*
 * Holds app-wide settings and shared helpers that screens call statically. The settings are share
 * text, ad unit ids, notification payload keys and URL lists. The helpers check connectivity, open
 * store pages or the privacy screen, and share the app. No helper keeps state, and each one needs
 * a Context to resolve services or start activities. The store helpers swallow failures, so a
 * device with no matching app simply does nothing.
 */
package com.jalvirio.musically;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class AppConstatnt {
	
	public static final String APP_PACKAGE_NAME="com.jalvirio.musikally";
	public static final String APP_NAME="Musically Tips";
	public static final String APP_SHARE_SUBJECT="Musically Tips";
	public static final String APP_SHARE_CONTENT="\nBest Tips and Trick to Build Strong Musical.ly Profile using this application.\n\n";
	public static final String APP_MESSAGES_TITLE="Top Musically Tips ";
	public static final String PRIVACY_POLICY="http://guide-blog.example/2018/08/privacy-policy.html";
	public static final String NEED_HELP_URL="https://guide-blog.example/2018/08/how-to-use-musically-downloader.html";
	public static final String MORE_APP_NAME="Sample Publisher Studio";
	public static final String SELECTED_CATEGORY="selected_category";
	public static final String PREF_NAME ="MusicallyPref";
	public static final String FB_BANNER_AD_UNIT_ID ="YOUR_FB_BANNER_AD_UNIT_ID";
	public static final String FB_INTERSTIAL_AD_UNIT_ID ="YOUR_FB_INTERSTITIAL_AD_UNIT_ID";
	public static final String NATIVE_AD_UNIT_ID ="YOUR_FB_NATIVE_AD_UNIT_ID";
	public static final String INTR_ADS_UNIT_1 ="YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * Holds a plain int flag, and nothing in this class reads it.
	 */
	public static final  int IS_SHOW_ADD =1;

	public  static int[] NOTI_IMAGE = { };
	/**
	 * Key names and values for a notification's payload. TYPE holds one of the three NOTICE_TYPE_*
	 * strings: "1" for normal, "2" for url and "3" for share.
	 */
	public static class FireBaseNotification
	{
		public static final String NOTICE_METHOD_STATUS = "status";
		public static final String NOTICE_TYPE_URL = "2";
		public static final String NOTICE_TYPE_NORMAL = "1";
		public static final String NOTICE_TYPE_SHARE = "3";
		public static final String TYPE = "type";
		public static final String MESSAGE = "message";
		public static final String URL = "url";
		public static final String DATA = "data";
		public static final String SHAREMESSAGE = "sharemessage";

	}

	/**
	 * Nine entries, the same count as the categories array that MainCategories shows for cate_id
	 * 0.
	 */
	public  static String[] WEBURL = {
		"https://guide-blog.example/2018/08/1-dont-be-intimidated-by-learning-curve.html",
				"https://guide-blog.example/2018/08/2-if-you-want-to-dance-invest-in-tripod.html",
				"https://guide-blog.example/2018/08/5-your-bedroom-might-not-be-best-spot.html",
				"https://guide-blog.example/2018/08/7-its-ok-to-be-perfectionist.html",
				"https://guide-blog.example/2018/08/8-comedy-videos-can-give-you-secret.html",
				"https://guide-blog.example/2018/08/10-post-during-magic-musically-hours.html",
				"https://guide-blog.example/2018/08/12-put-authenticity-above-all-else.html",
				"https://guide-blog.example/2018/08/13-film-vids-on-fly-your-fans-will-go.html",
				"https://guide-blog.example/2018/08/14-know-your-lyrics.html"
	};

	/**
	 * Ten entries, the same count as categories1 in MainCategories (cate_id 1).
	 */
	public  static String[] PROFILE_WEBURL = {
			"https://guide-blog.example/2018/08/1-create-engaging-and-attractive-profile.html",
			"https://guide-blog.example/2018/08/2-follow-best-practices-when-posting.html",
			"https://guide-blog.example/2018/08/3-plan-videos-youre-going-to-upload.html",
			"https://guide-blog.example/2018/08/4-build-up-name-for-your-videos-using.html",
			"https://guide-blog.example/2018/08/5-produce-your-videos-following.html",
			"https://guide-blog.example/2018/08/6-go-live-at-times.html",
			"https://guide-blog.example/2018/08/7-actively-engage-with-your-audience.html",
			"https://guide-blog.example/2018/08/8-encourage-your-viewers-to-watch-more.html",
			"https://guide-blog.example/2018/08/9-work-with-other-creators.html",
			"https://guide-blog.example/2018/08/10-aim-to-improve-your-production.html"
	};
	/**
	 * Four entries, the same count as categories2 in MainCategories (cate_id 2).
	 */
	public  static String[] ANDROID_WEBURL = {
			"https://guide-blog.example/2018/08/creating-account_28.html",
			"https://guide-blog.example/2018/08/browsing-videos.html",
			"https://guide-blog.example/2018/08/editing-your-profile_28.html",
			"https://guide-blog.example/2018/08/posting-video.html"
	};
	/**
	 * Six entries, the same count as categories3 in MainCategories (cate_id 3).
	 */
	public  static String[] IPHONE_WEBURL = {
			"https://guide-blog.example/2018/08/community-tested-how-to-use-tik-tok-on.html",
			"https://guide-blog.example/2018/08/creating-account.html",
			"https://guide-blog.example/2018/08/finding-and-watching-videos.html",
			"https://guide-blog.example/2018/08/finding-people-to-followw-video-it.html",
			"https://guide-blog.example/2018/08/editing-your-profile.html",
			"https://guide-blog.example/2018/08/recording-video.html"
	};
	/**
	 * Seventeen file names, the same count as TOPPER_NAME, so the two arrays line up by index.
	 */
	public static String[] TOPPER_URL ={
		      "1.png","2.jpeg","3.png","4.png","5.png","6.png","7.png","8.png","9.png","10.png",
				"11.png","12.png","13.png","14.png","15.png","16.png","17.png"

	};
	public static String TOPPER_PRE_URL = "https://media-bucket.example/Musically/";
	public static String[] TOPPER_NAME={
		 "1 : Lisa and Lena","2 : Baby Ariel","3 : Loren Gray","4 : Kristen Hancher","5 : Jacob Sartorious","6 : Camerondallas","7 : Jojo Siwa","8 : Savannah Soutas","9 : Lisa Koshy",
		 "10 : Kira Kosarin","11 : Arii","12 : Johnny Orlando","13 : Daddy Tyler","14 : Bart Baker","15 : Mark Thomas", "16 : Mackenzie Davis","17 : Aashika Bhatia"
	     };
	public static final String CATEGORY_MOREAPPS_URL= "http://apps-backend.example/apps/getLoveShayariMessages.php";
	public static final String FETCH_IMAGES="http://apps-backend.example/good/fetch/fetch_loveshayariMessages.php?op_id=";
	/**
	 * Checks the mobile and wifi networks separately and returns true if either one reports
	 * CONNECTED. A null NetworkInfo, meaning the device lacks that network type, counts as not
	 * connected. The activities use a looser check that only asks whether an active network
	 * exists.
	 */
	public static boolean isNetworkAvailable(final Context context) {

		   final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		   final NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		   final NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		   return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) ||
		     (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);

	}
	
	
	  /**
	   * Opens a store search for the publisher name in MORE_APP_NAME. Any exception, such as no
	   * app handling market: links, is ignored, so nothing opens and the caller gets no signal.
	   */
	  public  static void moreAppFunc(Context context) {
		
		  
		try{
			Intent intent = new Intent(Intent.ACTION_VIEW);  
			intent.setData(Uri.parse("market://search?q=pub:"+AppConstatnt.MORE_APP_NAME));  
			context.startActivity(intent);  
		}catch(Exception e){
			
		}
		
	}
	  
	  /**
	   * Starts PrivatePolicyActivity and passes c_id under the "cate_id" extra. This method does
	   * not pass the PRIVACY_POLICY URL.
	   */
	  public static void privacy_policy(Context context,int c_id) {
			
			Intent intent=new Intent(context,PrivatePolicyActivity.class);
			intent.putExtra("cate_id", c_id);
			context.startActivity(intent);
			
			
		}
	  

	  
	  /**
	   * First tries the market: details link for this app's own package.
	   * ActivityNotFoundException, thrown when no store app is installed, makes it retry with the
	   * web URL for the same package. FLAG_ACTIVITY_NEW_TASK lets both starts work from a
	   * non-Activity context.
	   */
	  public  static void rateUsFunc(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
	    String appPackageName = context.getPackageName();
	    try{
	    		intent = new Intent(Intent.ACTION_VIEW);
	    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	            intent.setData(Uri.parse("market://details?id="+appPackageName));
	            context.startActivity(intent);
	        
	    }catch(ActivityNotFoundException e){
	    	
	    	// Only ActivityNotFoundException from the first start leads here. If this second start
	    	// also fails, its exception reaches the caller.
	    	intent = new Intent(Intent.ACTION_VIEW);
    		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+appPackageName));
            context.startActivity(intent);
	        
	    }
	}
	  
	  
		  public static void shareApp(Context context) {
				
			try {
				   Intent i = new Intent(android.content.Intent.ACTION_SEND);
				   i.setType("text/plain");
				   i.putExtra(android.content.Intent.EXTRA_SUBJECT, AppConstatnt.APP_SHARE_SUBJECT);
				   String sAux = AppConstatnt.APP_SHARE_CONTENT;
				   // Builds the text from the fixed share content plus the store URL and a blank
				   // line. The package name comes from the running context, not from
				   // APP_PACKAGE_NAME.
				   sAux = sAux + "https://play.google.com/store/apps/details?id="+context.getPackageName()+"\n\n";
				   i.putExtra(Intent.EXTRA_TEXT, sAux);
				   // The chooser makes the user pick the target app every time. Any failure is
				   // ignored.
				   context.startActivity(Intent.createChooser(i, "Choose one"));
				    } catch(Exception e) {
				    }
			
			
		}
}
