/*
 * Bridges a Cocos2d-x game and Android: static methods called from game code show dialogs, read
 * package and device details, start share flows and queue results back onto the GL thread.
 * Constructing a Base posts message 1 to b_handler, which fetches a remote JSON config on a worker
 * thread and stores its switches in the static config_ fields that the and_ query methods later
 * return. Most methods read the static mActivity, so it must be assigned before they run. UI work
 * goes through b_handler or the BaseHandler in handle_box so it runs on the looper those handlers
 * were created on. Redeem codes go from a text dialog to a signed HTTP POST, and a matching reply
 * signature leads to pay or and_redeemcoin, which hand the reward to native code via
 * Cocos2dxGLSurfaceView.queueEvent.
 */
package com.fentavik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.kevinsawicki.http.HttpRequest;
import com.fentavik.util.IabHelper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.alnelia.huanzhuang.NuanNuanAndroid;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Nearly all state is static, so every instance shares one config, one b_handler and one pending
 * share action; only appid, result, type and the redeem dialog views belong to an instance.
 */
public class Base  {
	/**
	 * Replaced by each new Base; showfull calls and_ShowInterstitialAd on it, so showfull needs a
	 * Base to have been constructed first.
	 */
	public static Fad ad;

	/**
	 * Bound through JNI at runtime, so a call before the matching native library is loaded throws
	 * UnsatisfiedLinkError; only redeemcoin is called here, from and_redeemcoin on the GL thread.
	 */
	static native int cpay(int type);
	static native int crestorepay(int type);
	static native void redeemcoin(int type);
	/**
	 * Used only when canPresentShareDialog or canPresentShareDialogWithPhotos is true; none of
	 * these three is assigned in this class, so the caller must set them up before android_goShare
	 * runs.
	 */
	public static ShareDialog shareDialog;	
	/**
	 * Checked by hasPublishPermission and requested by the login fallback in both android_goShare
	 * overloads.
	 */
	private static final String PERMISSION = "publish_actions";
	public static boolean canPresentShareDialog;
	public static boolean canPresentShareDialogWithPhotos;
	/**
	 * Image id that handlePendingAction replays for a POST_PHOTO action; android_goShare(int)
	 * never stores its own id here, so this must be set before a photo share can resume after
	 * login.
	 */
	public static int photoTag;
	public static CallbackManager callbackManager;
	/**
	 * Holds the BaseHandler of the most recently constructed Base; android_redeem and the redeem
	 * worker thread post to it.
	 */
	private static BaseHandler handle_box;
	
	
	/**
	 * Context for every dialog, system service lookup and asset read in this class; must be
	 * assigned before any of them run.
	 */
	public static Activity mActivity;
	public static IabHelper mHelper;
	
	public static String downurl;
	public static String sendurl;
	
	/**
	 * Default for and_mgame; the config fetch replaces it with MoreGameURL, or restores this value
	 * when that key is empty or missing.
	 */
	public static String moreGameurl = "http://more.example/google_play/";
	
	/**
	 * Returned unchanged by and_canShowGBA; nothing in this class changes it.
	 */
	public static int cans = 0;
	public static int cand = 0;
	private EditText et;
	/**
	 * Mixed into the redeem request hash and also sent as the appid form field and query
	 * parameter.
	 */
	public String appid = "com.alnelia.huanzhuang";
	public TextView tx_phone;
	public static Fiap iap;
	public static boolean config_gl = false;
	public static String config_ad = "";
	public static String config_fullscreen = "";
	/**
	 * Filled with the non-empty entries of OfferWalls by the config fetch; its size drives
	 * and_howManyQiang and and_canshowOw.
	 */
	public static List<String> config_walls = new ArrayList<String>();
	/**
	 * Gates the dialog for b_handler message 2; this class never sets it, so it stays false unless
	 * assigned from outside.
	 */
	public static boolean config_update = false;
	public static boolean config_alipay = false;
	public static boolean config_weibo = false;
	public static boolean config_dayoff = false;
	public static boolean config_more = false;
	public static boolean config_video = false;
	/**
	 * This and the next two switches default to true and fall back to true when their key is
	 * missing, whereas the other fetched switches fall back to false.
	 */
	public static boolean config_daylogin = true;
	public static boolean config_facebook = true;
	public static boolean config_EveryTime = true;
	public static boolean config_pro = false;
	public static boolean config_boolow = false;
	/**
	 * Falls back to 3 when InterstitialAFrequency is missing, empty or not an integer: "5" gives
	 * 5, "x" gives 3.
	 */
	public static int config_frequency = 3;
	public boolean pupdata = false;
	/**
	 * Set by the redeem worker thread, then read and reset to "0" by BaseHandler message 4.
	 */
	public String result = "0";
	/**
	 * Reward type from the redeem reply; selects which pay index or coin credit is granted.
	 */
	private String type;
	public LinearLayout layout;
	public EditText msg_edit;
	Timer timer = new Timer();
	/**
	 * Each run posts message 1 to b_handler, repeating the config fetch.
	 */
	TimerTask task = new TimerTask() {
        @Override
        public void run() {
        	Log.e("Timertask", "Timertaskstart");
        	b_handler.sendEmptyMessage(1);
        }                
    };
	/**
	 * Posting message 1 only queues it, so the config fetch starts after the constructor returns,
	 * once b_handler's looper reaches it.
	 */
	public Base()
	{
		
		b_handler.sendEmptyMessage(1);
		
		iap = new Fiap();

		ad = new Fad();

		// Handler's no-argument constructor binds to the calling thread's looper, so a Base must
		// be built on a looper thread, normally the UI thread, or this line throws.
		handle_box = new BaseHandler();
	}
    
	/**
	 * Maps the SIM operator code to a small integer: 46000, 46002 or 46007 give 1, 46003 gives 2,
	 * 46001 gives 3, and any other code or null gives 0; for example "46003" returns 2.
	 */
	public static int android_operator()
	{
		int op = 0;
		TelephonyManager telManager = (TelephonyManager)mActivity.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = telManager.getSimOperator();
		if (operator != null) {
			if (operator.equals("46000") || operator.equals("46002") || operator.equals("46007")) {
				op = 1;
			} else if (operator.equals("46001")) {
				op = 3;
			}
			else if (operator.equals("46003")) {
				op = 2;
			}
			else
			{
				op = 0;
			}

		}
		return op;
	}
	
	/**
	 * Builds and shows the dialog at once with a button that only dismisses it, so it must be
	 * called on the UI thread.
	 */
	public static void  android_alert(String title,String msg) {
		AlertDialog.Builder tDialog = new AlertDialog.Builder(mActivity);
		tDialog.setTitle(title);
		tDialog.setMessage(msg);
		tDialog.setPositiveButton("\u786e\u5b9a",null);
		tDialog.show();
	}
	
	/**
	 * True only when an active network exists and reports connected; any exception, such as a
	 * SecurityException from a missing network-state permission, yields false.
	 */
	public static boolean is_can_internet(Activity context)
	{
	    try
	    {
	        ConnectivityManager manger = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo info = manger.getActiveNetworkInfo();
	        return (info != null && info.isConnected());
	    }
	    catch (Exception e)
	    {
	        return false;
	    }
	}
	
	/**
	 * Reads the UMENG_CHANNEL string from the application's manifest meta-data; a failed lookup,
	 * an absent metaData bundle or a missing key all give an empty string, never null.
	 */
	public static String android_get_umeng_channel()
	{
		String v = "";
		try {
			ApplicationInfo appInfo = mActivity.getPackageManager()
					.getApplicationInfo(mActivity.getPackageName(),
							PackageManager.GET_META_DATA);
			v = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {

		}
		if (v == null) {
			v = "";
		} else if (v.equals("")) {
			v = "";
		}

		return v;
	}
	/**
	 * Performs the same lookup as android_get_umeng_channel and returns the same value.
	 */
	public static String android_get_channel()
	{
		String v = "";
		try {
			ApplicationInfo appInfo = mActivity.getPackageManager()
					.getApplicationInfo(mActivity.getPackageName(),
							PackageManager.GET_META_DATA);
			v = appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {

		}
		if (v == null) {
			v = "";
		} else if (v.equals("")) {
			v = "";
		}

		return v;
	}
	/**
	 * Splits versionName on dots and joins the pieces with dots again, so "1.2.3" comes back
	 * unchanged, while split drops trailing empty pieces so "1.2." becomes "1.2"; any failure
	 * returns an empty string.
	 */
	public static String android_get_game_version()
	{
		String version = "";
		String v = "";
		try {
			v = mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
			if(v!=null && !v.equals(""))
			{
				String[] sv = v.split("\\.");
				for(int i = 0 ; i < sv.length ; i++)
				{
					version += sv[i];
					if(i < sv.length -1)
					{
						version += ".";
					}
				}
			}
		} catch (Exception e) {
		}
		if (version == null) {
			version = "";
		} else if (version.equals("")) {
			version = "";
		}
		return version;
	}
	/**
	 * Returns versionCode as a decimal string, for example 42 gives "42", or an empty string if
	 * the package lookup fails.
	 */
	public static String android_get_game_code()
	{

		String code = "";
		try {
			code = String.valueOf(mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionCode);
		} catch (Exception e) {
		}
		if (code == null) {
			code = "";
		} else if (code.equals("")) {
			code = "";
		}
		return code;

	}
	
	/**
	 * Returns the device id, or the fixed placeholder when it is null; a SecurityException from a
	 * missing phone-state permission is not caught here and reaches the caller.
	 */
	public static String  android_get_only_id()
	{
		TelephonyManager telephonyManager = (TelephonyManager)mActivity.getSystemService(Context.TELEPHONY_SERVICE); 
        String imei = telephonyManager.getDeviceId();
        if(imei==null)
        {
        	imei = "cannotgetimei";
        }
        return imei;
	}
	
	/**
	 * Hashes the string's bytes in the platform default charset and writes each digest byte as two
	 * lowercase hex digits, giving 32 characters; null input or a hashing failure returns null.
	 */
	public static String md5(String string) {
    	char[] hexDigits={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        byte[] bytes;
    	String s = null;
		try {
	        bytes=string.getBytes();   
	        MessageDigest messageDigest=MessageDigest.getInstance("MD5");
	        messageDigest.update(bytes);
	        bytes=messageDigest.digest();
	        int j=bytes.length;
	        char[] str=new char[j*2];
	        int k=0;
	        for(int i=0;i<bytes.length;i++)
	        {
	            byte b = bytes[i];
	            // The byte is promoted to int before the shift, so the 0xf mask is what keeps only
	            // the high nibble: byte 0xA3 (-93) becomes 0xFFFFFFA3, shifts to 0x0FFFFFFA, masks
	            // to 0xA and yields 'a', then 0x3 yields '3'.
	            str[k++]=hexDigits[b >>> 4 & 0xf];
	            str[k++]=hexDigits[b & 0xf];
	        }
	        s=new String(str);
		} catch (Exception e) {
		}
	    return s;
    }
	
	/**
	 * Created during class initialization without a looper argument, so it is bound to the thread
	 * that first loads Base; each case builds its dialog on that thread.
	 */
	public static Handler b_handler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what)
			{
			case 1:
				if(is_can_internet(mActivity))
				{
					// The fetch blocks, so it runs on a new thread and writes the parsed values
					// straight into the static fields; the and_ getters return whatever has been
					// written by then, which is still the defaults if the fetch has not finished.
					new Thread(new Runnable() {
						
						public void run() {

							try 
							{ 
								 String package_name = mActivity.getPackageName();
									String version_number = android_get_game_version();
									String code_number = android_get_game_code();
									String channel_code = android_get_umeng_channel();

									// Values are appended without URL encoding and a trailing '&'
									// is left, so package a.b, version 1.0, code 3 and channel x
									// give the query
									// package_name=a.b&version_number=1.0&code_number=3&channel_code=x&.
									String config_request_url = "http://config.example/deploy/aac.php?";
									config_request_url += "package_name=";
									config_request_url += package_name;
									config_request_url += "&";
									config_request_url += "version_number=";
									config_request_url += version_number;
									config_request_url += "&";
									config_request_url += "code_number=";
									config_request_url += code_number;
									config_request_url += "&";
									config_request_url += "channel_code=";
									config_request_url += channel_code;
									config_request_url += "&";
									Log.e("config_request_url:", "config_request_url\uff1a" + config_request_url);
									// body() blocks until the whole reply is read; a network
									// failure throws HttpRequestException and a non-JSON body
									// makes JSONObject throw, and both reach the outer catch.
									String config_response = HttpRequest.get(config_request_url).body();
									Log.e("Parser :", config_response+"");
									
									JSONObject myjson= new JSONObject(config_response);
									
									Log.e("Parser :", myjson.length()+"");
									// Each key is read in its own try, so a missing or malformed
									// key only resets that one setting to its fallback and the
									// rest of the parse carries on.
									try
									{
									myjson.getString("Ad");
									}
									catch(Exception ef)
									{
										Log.e("Parser","ad failed");
									}
									
										try
										{
									String fullscreen = myjson.getString("fullscreenAd");
									// Only a non-empty value is stored, so an empty fullscreenAd
									// leaves the earlier config_fullscreen in place.
									if(fullscreen!=null && fullscreen!="" && !fullscreen.equals(""))
									{
										 config_fullscreen = fullscreen;
										 
									}
										}
										catch(Exception ef)
										{
											Log.e("Parser","fullscreen failed");
										}
									try
									{
									String morebtn = myjson.getString("isMoregamesEnabled");
									// Only the exact string "1" enables the switch; "true" or "01"
									// leave it false, and the same rule applies to the switches
									// below.
									if(morebtn.equals("1"))
									{
										 config_more = true;
									}
									else
									{
										 config_more = false;
									}
									Log.e("config_more", "config_more:" + config_more);
																											
									}
									catch(Exception ef)
							    	{
										Log.e("Parser","downurl failed");
										config_more = false;
							    	}
									
									
									
									
									try
									{
									String weibo = myjson.getString("weiboSwitch");
									config_weibo = weibo.equals("1");											
									Log.e("config_weibo", "config_weibo:" + config_weibo);
									}
									catch(Exception ef)
							    	{
										Log.e("Parser","downurl failed");
										config_weibo = false;
							    	}
									
									
									
									
									try
									{
									String daypro = myjson.getString("dailyPromotion");
									config_daylogin = daypro.equals("1");											
									Log.e("config_daylogin", "config_daylogin:" + config_daylogin);
									}
									catch(Exception ef)
							    	{
										Log.e("Parser","downurl failed");
										config_daylogin = true;
							    	}
									
									try
									{
									String share = myjson.getString("weixinShare");
									config_facebook = share.equals("1");											
									Log.e("config_daylogin", "config_facebook:" + config_facebook);
									}
									catch(Exception ef)
							    	{
										Log.e("Parser","config_facebook failed");
										config_facebook = true;
							    	}
									
									try
									{
									String InterstitialEveryTime = myjson.getString("InterstitialAdEveryTime");
									config_EveryTime = InterstitialEveryTime.equals("1");											
									Log.e("config_daylogin", "config_EveryTime:" + config_EveryTime);
									}
									catch(Exception ef)
							    	{
										Log.e("Parser","config_EveryTime failed");
										config_EveryTime = true;
							    	}
									
									
									try
									{
									String frequency = myjson.getString("InterstitialAFrequency");
									// Reset to 3 first so an empty string keeps the default; a
									// parseInt failure goes to the catch, which also sets 3.
									config_frequency = 3;
									if(!frequency.isEmpty())
									{
										
								    	config_frequency = Integer.parseInt(frequency);
								    	Log.e("Parser","config_frequency ->" + config_frequency);

									}
									}
									catch(Exception ef)
							    	{
										config_frequency = 3;
										Log.e("Parser","config_frequency failed");
							    	}
									
									
									try
									{
									String video = myjson.getString("isVideoEnabled");
									config_video = video.equals("1");
									}
									catch(Exception ef)
							    	{
										config_video = false;
										Log.e("Parser","config_video failed");
							    	}
									try
									{
									String pro = myjson.getString("promote");
									config_pro = pro.equals("1");
									}
									catch(Exception ef)
							    	{
										Log.e("Parser","config_pro failed");
										config_pro = false;
							    	}
									
									
									try
									{
								    
								     // Cleared before refilling so a second fetch replaces the
								     // list rather than appending; entries keep the server's
								     // order, blanks are skipped, and any failure, including a
								     // missing OfferWalls key, leaves the list empty.
								     if(config_walls.size()>0)
								     {
								    	 config_walls.clear();
								     }
									JSONArray  offerWalls = myjson.getJSONArray("OfferWalls");

									for(int i =0;i<offerWalls.length();i++)

									{
										String offerwall = offerWalls.getString(i);
										 if(offerwall!=null && offerwall!="" && !offerwall.equals(""))
										   {
											 
											
												config_walls.add(offerwall);
												
											   
										   }
									}
									}
									catch(Exception ef)
							    	{
										Log.e("Parser","config_walls failed");
										config_walls.clear();
							    	}
									
									try
									{
									String moreURL = myjson.getString("MoreGameURL");
									// An empty MoreGameURL restores the built-in default instead
									// of storing an empty link.
									if(moreURL.isEmpty())
									{
										moreGameurl ="http://more.example/google_play/"; 
									}
									else
									moreGameurl = moreURL;									
									Log.e("moreURL", "moreURL:" + moreGameurl);
									}
									catch(Exception ef)
							    	{
										moreGameurl ="http://more.example/google_play/";
										Log.e("Parser","moreURL failed");
							    	}

							} 
							catch (Exception e) 
							{
								e.printStackTrace(); 
								Log.e("Parser","parse failed");
							}


						}
					}).start();
				}
				break;
			case 2:
				// Shows only when config_update is true; the confirm button posts message 3 back
				// to b_handler.
				if(config_update)
				{
					new AlertDialog.Builder(mActivity)
                    .setTitle("\u63d0\u793a")
                    .setMessage("\u7cfb\u7edf\u68c0\u6d4b\u5230\u6709\u6700\u65b0\u7248\u672c\u7684\u6e38\u620f\u53ef\u7528\uff0c\u5982\u9700\u5347\u7ea7\u8bf7\u70b9\u51fb\u786e\u8ba4\u4e0b\u8f7d\u3002")
                    .setPositiveButton("\u786e\u8ba4",new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							b_handler.sendEmptyMessage(3);
						}
					})
                    .setNegativeButton("\u53d6\u6d88",null)
                    .create()
                    .show();
					
				}
				break;
			case 4:
				// A notice whose only button just dismisses it.
				new AlertDialog.Builder(mActivity)
                .setTitle("\u63d0\u793a")
                .setMessage("\u4e0b\u8f7d\u4e2d\uff0c\u8bf7\u52ff\u9000\u51fa\u6e38\u620f\uff01")
                .setPositiveButton("\u786e\u5b9a",null)
                .create()
                .show();
				break;
			case 5:
				// Posted by equalsName when a name contains a sensitive-word entry.
				Toast.makeText(mActivity, "\u60a8\u8f93\u5165\u7684\u5185\u5bb9\u542b\u654f\u611f\u8bcd\u6c47\u8bf7\u4fee\u6539\uff01",  Toast.LENGTH_LONG).show();
				break;
			case 6:
				
				new AlertDialog.Builder(mActivity)
                .setTitle("\u63d0\u793a")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("\u60a8\u786e\u5b9a\u8981\u79bb\u5f00\u4e86\u5417\uff1f")
                .setPositiveButton("\u786e\u5b9a",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Kills the whole process immediately, without finishing the activity.
						android.os.Process.killProcess(android.os.Process.myPid());
					}
				})
                .setNegativeButton("\u53d6\u6d88",null)
                .create()
                .show();
				break;
			case 7:
				
				new AlertDialog.Builder(mActivity)
                .setTitle("\u63d0\u793a")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("\u73b0\u5728\u4e0d\u8bc4\u8bba\u8fd8\u8981\u7b49\u5230\u4ec0\u4e48\u65f6\u5019\u5462\uff5e")
                .setNegativeButton("\u53d6\u6d88",null)
                .setPositiveButton("\u8bc4\u8bba",new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens a fixed URI with ACTION_VIEW; unlike and_mgame, an
						// ActivityNotFoundException is not caught here.
						Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.alnelia.huanzhuang");
			    	    Intent in = new Intent(Intent.ACTION_VIEW, uri);
			    	    mActivity.startActivity(in);
					}
				})
                .create()
                .show();
				break;
			case 8:
				
				// Posted by showDayPopBox.
				new AlertDialog.Builder(mActivity)
                .setTitle("\u63d0\u793a")
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("\u6b64\u7248\u672c\u6682\u4e0d\u652f\u6301\u6b64\u529f\u80fd\uff01")
                .setPositiveButton("\u786e\u5b9a",null)
                .show();
				break;
			
			}

		}
	};
	
	/**
	 * Inner handler for the redeem flow that reads and writes the enclosing Base's appid, result,
	 * type, layout and msg_edit. Message 1 shows msg_title and msg_txt, 2 asks for a code, 3 is
	 * posted on every failed redemption and 4 after a granted one.
	 */
	class BaseHandler extends Handler {

	    public void handleMessage(Message msg) {
	        switch (msg.what) {

	        case 1:
	
	        	AlertDialog.Builder tDialog = new AlertDialog.Builder(mActivity);
	        	// msg_title and msg_txt are read when the message is handled, so they must be set
	        	// before message 1 is posted.
	        	tDialog.setTitle(msg_title);
	        	tDialog.setMessage(msg_txt);   
	        	  tDialog.setPositiveButton("\u786e\u5b9a",null);
	        	  tDialog.show();
	        	
	        	break;
	            
	        case 2:
	
	        	// A new layout and EditText are built for each prompt and stored on the instance,
	        	// so the click listener and the worker thread read the same msg_edit field.
	        	layout = new LinearLayout(mActivity);
	        	layout.setOrientation(LinearLayout.VERTICAL);
				msg_edit = new EditText(mActivity);
				layout.addView(msg_edit);
	        	
	        	
	        	new AlertDialog.Builder(mActivity)
	            .setTitle(msg_title)
	            .setIcon(android.R.drawable.ic_dialog_info)
	            .setView(layout)
	            .setPositiveButton("\u786e\u5b9a",new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							String text = msg_edit.getText().toString();
	 					   // An empty entry just closes the dialog without sending anything.
	 					   if(text==null ||text.equals(""))
	 					   {
	 					   }
	 					   else
	 					   {
	 						   // The spinner stays up while the request runs and is closed by the
	 						   // worker thread once the reply arrives.
	 						   final BA_dialog loading = new BA_dialog();
	 						   loading.loading_no_title(mActivity, "\u8bf7\u7a0d\u5019 ...");
	 						   new Thread(new Runnable() {
									public void run() {
										// Text is read again on the worker thread from the same
										// msg_edit field.
										String text = msg_edit.getText().toString();
										List<NameValuePair> data = new ArrayList<NameValuePair>();
							            String ts = String.valueOf(System.currentTimeMillis());
							            String udid = android_get_only_id();
							            // The request hash is md5 over appid, code, udid,
							            // timestamp and the salt joined in that order; appid A,
							            // code C, udid U and ts 100 hash "ACU100" followed by the
							            // salt.
							            String md5 = md5(String.format("%s%s%s%s%s", appid, text,udid,ts,"YOUR_SECRET_SALT"));
							            data.add(new BasicNameValuePair("hash",md5));
							            data.add(new BasicNameValuePair("ts", ts));
							            data.add(new BasicNameValuePair("code", text));
							            data.add(new BasicNameValuePair("udid", udid));
							            data.add(new BasicNameValuePair("appid", appid));
							            // The same values go into both the query string and the
							            // form body; only code is URL-encoded in the query, and
							            // the POST waits up to 10000 ms on socket reads.
							            String json = B_send.send("http://codes.example/exchange.php?appid="+appid
							            		+"&code="+Uri.encode(text)+
							            		"&udid="+udid+
							            		"&ts="+ts+"&hash="+md5, data, 10000);
							            System.out.println("\u53d1\u9001\u8fde\u63a5\u4e3a\uff1ahttp://codes.example/exchange.php?appid="+appid
					            		+"&code="+text+
					            		"&udid="+udid+
					            		"&ts="+ts+"&hash="+md5);
							            // Closed on every outcome, before the reply is examined.
							            loading.close();
							           
								    	System.out.println("\u8fd4\u56dejson\u4e3a\uff1a"+json);
								    	
							            // A null body, which is what any send failure returns, or
							            // the literal reply "key wrong" skips straight to message
							            // 3.
							            if (json != null && !json.equals("key wrong")) {
							            	try{
							            		// fastjson parses the reply as a flat string map;
							            		// result, type and zip must all be present and
							            		// non-empty, and any parse exception is swallowed
							            		// and also ends in message 3.
							            		Map<String,String> b = JSON.parseObject(json,new TypeReference<HashMap<String,String>>(){}); 
								            	result = b.get("result");
								            	type = b.get("type");
								            	String zip = b.get("zip");
								            	if(result==null || zip == null || result.equals("") || zip.equals("") ){
								            		handle_box.sendEmptyMessage(3);
								            		return;
								            	}
								            	// the reply is only trusted when its signature matches
								            	md5 = String.format("%s%s%s%s%s", type,result,ts,"YOUR_SECRET_SALT",md5);
								            	String remd5 = md5(md5);
								            	System.out.println("\u8fd4\u56de\u6765\u7684\u6570\u636e\u52a0\u5bc6\u4e3a\uff1a"+remd5);
								            	if (remd5.equals(zip)) {
								            		
								            		// Types map to pay indices: 1 to 7 give 7, 8, 10,
								            		// 11, 12, 13 and 14; 8 to 10 give 96 to 98; 11 to 13
								            		// give 15 to 17; 14 to 16 give 18 to 20; type 0
								            		// credits result as coins, and a non-numeric result
								            		// there throws and leads to message 3. An unknown
								            		// type grants nothing yet still reaches message 4.
								            		if(type.equals("1")){
								            			pay(7);
								            		}else if(type.equals("2")){
								            			pay(8);
								            		}else if(type.equals("3")){
								            			pay(10);
								            		}else if(type.equals("4")){
								            			pay(11);
								            		}else if(type.equals("5")){
								            			pay(12);
								            		}else if(type.equals("6")){
								            			pay(13);
								            		}else if(type.equals("7")){
								            			pay(14);
								            		}else if(type.equals("8")){
								            			pay(96);
								            		}else if(type.equals("9")){
								            			pay(97);
								            		}else if(type.equals("10")){
								            			pay(98);
								            		}else if(type.equals("11")){
								            			pay(15);
								            		}else if(type.equals("12")){
								            			pay(16);
								            		}else if(type.equals("13")){
								            			pay(17);
								            		}else if(type.equals("0")){
								            			and_redeemcoin(Integer.valueOf(result));
								            		}else if(type.equals("14")){
								            			pay(18);
								            		}else if(type.equals("15")){
								            			pay(19);
								            		}else if(type.equals("16")){
								            			pay(20);
								            		}
								            		
								            		
								            		// result stays set so message 4 can show it; the
								            		// return skips the failure post below.
								            		handle_box.sendEmptyMessage(4);
								            		return;
								            	}
										    }catch(Exception es){
										    	
										    }
								            
							            } 
							            // Reached on every path that did not return after a
							            // verified reply.
							            handle_box.sendEmptyMessage(3);
									}
								}).start();
	 						   
	 					   }
						}
	            })
	            .setNegativeButton("\u53d6\u6d88", null)
	            .show();
	        	break;
	        case 3:
	        	AlertDialog.Builder t = new AlertDialog.Builder(mActivity);
	        	t.setMessage("\u5151\u6362\u7801\u9519\u8bef!");   
	        	t.setPositiveButton("\u786e\u5b9a",null);
	        	t.show();
	        	break;
	        case 4:
	        	AlertDialog.Builder resultDialog = new AlertDialog.Builder(mActivity);
	        	// result is reset to "0" after being read, so a later message 4 with no new
	        	// redemption shows 0.
	        	String result_title = get_result_title(result);
        	    resultDialog.setMessage(result_title);  
	        	result = "0";
	        	resultDialog.setPositiveButton("\u786e\u5b9a",null);
	        	resultDialog.show();
	        	break;
	        default:
	            break;
	        }
	    }
	}
	
	/**
	 * Static, so every BaseHandler reads the same title and text.
	 */
	static String msg_title = "";
	static String msg_txt = "";
	private static EditText text_name;
	
	/**
	 * Prefixes the fixed escaped label to r, so r "100" gives that label followed by 100.
	 */
	public String get_result_title(String r){
		return "\u5151\u6362\u6210\u529f\uff1a" + r;
	}
	
	
	/**
	 * Without a connection it shows a notice through runOnUiThread; otherwise it sets msg_title
	 * and posts message 2 so handle_box opens the code prompt, which needs a Base to have been
	 * constructed.
	 */
	public static void android_redeem() {	
		if(!is_can_internet(mActivity))
		{
			mActivity.runOnUiThread(new Runnable(){
				public void run() {
					new AlertDialog.Builder(mActivity)
						.setTitle("\u63d0\u793a")
						.setMessage("\u8fde\u63a5\u4e0d\u5230\u7f51\u7edc\u3002")
						.setPositiveButton("\u786e\u5b9a",null)
						.create()
						.show();	
				}
			});
		}
		else
		{
			msg_title = "\u8bf7\u8f93\u5165\u5151\u6362\u7801";
			handle_box.sendEmptyMessage(2);
		}
	}	
	/**
	 * Takes one of three paths: the share dialog when canPresentShareDialog is true; a direct
	 * ShareApi post when a profile exists and the token holds publish_actions; otherwise it
	 * records POST_STATUS_UPDATE and starts a publish-permission login, after which
	 * handlePendingAction can replay the share.
	 */
	public static void android_goShare(){
		Profile _profile = Profile.getCurrentProfile();		
		ShareLinkContent content = new ShareLinkContent.Builder()
				.setContentTitle("Love Story - You belong with me")
				.setContentDescription("\u582a\u7a31APP\u53f2\u4e0a\u6700\u7d93\u5178\u6200\u611b\u990a\u6210\u904a\u6232\uff01\u58f9\u8d77\u4f86\uff0c\u958b\u555f\u58f9\u5834\u6d6a\u6f2b\u4e4b\u65c5\u5427~ ")
				.setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=cn.actcap.ayc2"))
				.build();
	 
		if(canPresentShareDialog) {
			shareDialog.show(content);
		} else if (_profile != null && hasPublishPermission()) {
			
		    ShareApi.share(content, shareCallback);
		} else {
		    pendingAction = PendingAction.POST_STATUS_UPDATE;
		    LoginManager.getInstance().logInWithPublishPermissions(
		            mActivity,
		            Arrays.asList(PERMISSION));
		}		 
	}
	
	/**
	 * Loads cg_<id>.jpg from assets when id is below 1000 and pintu<id>.jpg otherwise, so id 5
	 * loads cg_5.jpg and id 1200 loads pintu1200.jpg; a missing asset is only logged and the photo
	 * is built with a null bitmap. Unlike the link share, the direct post here does not require a
	 * profile.
	 */
	public static void android_goShare(int id){
		AssetManager am;
		am = mActivity.getAssets();
		Bitmap image = null;
		String imageName = "pintu" + id + ".jpg";
		if (id< 1000){
			imageName = "cg_" + id + ".jpg";
		}
        try {
            InputStream is = am.open(imageName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(image)
                .build();
            ArrayList<SharePhoto> photos = new ArrayList<SharePhoto>();
            photos.add(photo);

            SharePhotoContent content = new SharePhotoContent.Builder()
                .setPhotos(photos)
                .build();
		if(canPresentShareDialogWithPhotos) {
			shareDialog.show(content);
		} else if (hasPublishPermission()) {			
		    ShareApi.share(content, shareCallback);
		} else {
			pendingAction = PendingAction.POST_PHOTO;
			LoginManager.getInstance().logInWithPublishPermissions(
	                  mActivity, 
	                  Arrays.asList(PERMISSION));
		} 
	}
	  /**
	   * pendingAction is cleared before dispatch, so a share that falls back to login again stores
	   * its own fresh action instead of having it overwritten here.
	   */
	  public static void handlePendingAction() {
	        PendingAction previouslyPendingAction = pendingAction;
	        pendingAction = PendingAction.NONE;

	        switch (previouslyPendingAction) {
	            case NONE:
	                break;
	            case POST_PHOTO:
	            	android_goShare(photoTag);
	                break;
	            case POST_STATUS_UPDATE:
	            	android_goShare();
	                break;
	        }
	    }
	  
	    /**
	     * Stores the action and runs it at once; allowNoToken is not read.
	     */
	    public static void performPublish(PendingAction action, boolean allowNoToken) {
	        pendingAction = action;
	        handlePendingAction();
	    }

	    /**
	     * False when there is no current access token; otherwise checks the token's granted
	     * permissions for publish_actions.
	     */
	    private static boolean hasPublishPermission() {
	        AccessToken accessToken = AccessToken.getCurrentAccessToken();
	        return accessToken != null && accessToken.getPermissions().contains(PERMISSION);
	    } 
	    /**
	     * Always returns false.
	     */
	    static boolean isAppInstalled() {
	    	boolean isWeixinInstalledFlag=false;
	    	
	    	
	    	return isWeixinInstalledFlag;
	    	
	    }
	    public static enum PendingAction {
	        NONE,
	        POST_PHOTO,
	        POST_STATUS_UPDATE
	    }
		/**
		 * Starts as NONE; set by the share fallbacks and consumed once by handlePendingAction.
		 */
		public static PendingAction pendingAction = PendingAction.NONE;
		/**
		 * Passed to ShareApi.share; each outcome is logged, and success reaches showResult only
		 * when a post id came back.
		 */
		public static FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            Log.d("HelloFacebook", "Canceled");
            String alertMessage = "Unable to perform selected action because permissions were not granted.";  
            String title = "Cancel";
            showResult(title, alertMessage);
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("HelloFacebook", String.format("Error: %s", error.toString()));
            String alertMessage = "Unable to perform selected action because permissions were not granted.";
            String title = "Error";
            showResult(title, alertMessage);
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            Log.d("HelloFacebook", "Success!");
            if (result.getPostId() != null) {
                String alertMessage = "You have shared it successfully!";
                String title = "Success";
                showResult(title, alertMessage);
            }
        }

        private void showResult(String title, String alertMessage) {
        }
    };
	
    
    
    /**
     * Returns null when the asset cannot be opened or decoded.
     */
    public static Bitmap getImageFromAssetsFile(String fileName)  
    {  
        Bitmap image = null;  
        AssetManager am = mActivity.getResources().getAssets();  
        try  
        {  
            InputStream is = am.open(fileName);  
            image = BitmapFactory.decodeStream(is);  
            is.close();  
        }  
        catch (IOException e)  
        {  
            e.printStackTrace();  
        }  

        return image;  
}
   
	/**
	 * Appends the current millis to type, so "img" at 1000 gives "img1000"; a null type gives just
	 * the millis.
	 */
	public static String buildTransaction(final String type) {		
		return type == null ? String.valueOf(System.currentTimeMillis()) : type	+ System.currentTimeMillis();
	}
    
    
    /**
     * Opens moreGameurl in a viewer activity; when no activity can handle it, Fiap.showMessage
     * shows a notice instead.
     */
    public static void and_mgame() {
    	
    	 try   
         {  
             Uri uri = Uri.parse(moreGameurl); 
             Intent in = new Intent(Intent.ACTION_VIEW, uri); 
 	    	 mActivity.startActivity(in); 
         }   
         catch(ActivityNotFoundException e)   
         {   
         	Fiap.showMessage("\u63d0\u793a", "\u60a8\u7684\u8bbe\u5907\u4e0d\u652f\u6301\u6b64\u529f\u80fd\uff01");
         }  
    }
    
    
    /**
     * Posts message 7, whose positive button opens the fixed URI.
     */
    public static void and_comment() {
    	b_handler.sendEmptyMessage(7);
    }
    /**
     * Posts message 6, whose confirm button kills the process.
     */
    public static void and_exit_game() {
    	
    	b_handler.sendEmptyMessage(6);
    	
    }
    
    /**
     * Counts offer walls from the last config fetch, 0 before it finishes.
     */
    public static int and_howManyQiang() {
    	
    	return config_walls.size();
    }
    
    /**
     * 1 when config_video is true, otherwise 0.
     */
    public static int and_canShowQiang() {
    	return !config_video? 0 : 1;
    }
    
    /**
     * Checks connectivity only.
     */
    public static boolean and_canComment() {
    	return is_can_internet(mActivity);
    }
     
    public static void and_facebookAttention() {
    	
    }
    
    
    /**
     * Returns cans unchanged.
     */
    public static int and_canShowGBA() {
    	
    	 
    		return cans;
    }
    
    public static void and_showGBA() {

    }
    
    /**
     * Reads the whole response body in 10 KB chunks and decodes it in the platform default
     * charset; any exception returns null.
     */
    public static String getData(final Context cont,final String path)
    {
  	  try {
  		  URL url = new URL(path); 
  		  ByteArrayOutputStream outstream = new ByteArrayOutputStream();
  		  byte[] data = new byte[1024 * 10]; 
          HttpURLConnection conn = (HttpURLConnection) url.openConnection();
          // 1 * 10000 ms, a 10-second connect timeout.
          conn.setConnectTimeout(1 * 10000);
          conn.setRequestMethod("GET");
          InputStream is =  conn.getInputStream();
          
          if(conn.getConnectTimeout()<=1*10000){
        	    int len = 0;
        	    while ((len=is.read(data)) != -1) {
        	      outstream.write(data, 0, len); 
        	    }
        	    is.close();  
         	
        	    return new String(outstream.toByteArray());
          }
          
          }catch (Exception e) {
          e.printStackTrace();
          return null;
          }
        	  
          return "0"; 
    }
    
	/**
	 * True only for MEDIA_MOUNTED, so a read-only mount reports false.
	 */
	public static boolean checkSDCard() {	
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
	

	/**
	 * Joins the channel, an underscore, one 4-digit random, the current millis and another 4-digit
	 * random: channel x, 1234, 1000 and 5678 give x_123410005678, and an empty channel leaves the
	 * id starting with the underscore.
	 */
	public static String get_order_id()
	{
		 long ran1 = get_round(1111,9999);
		 long ran2 = get_round(1111,9999);
		
		 return android_get_umeng_channel()+"_"+ran1+""+System.currentTimeMillis()+""+ran2;
	}
	
	/**
	 * Math.random is in [0, 1), so the value is rounded from [min, max): for 1111 to 9999 both
	 * ends can appear, each half as likely as the numbers between.
	 */
	public static long get_round(int min,int max) {
	    return Math.round((Math.random() * (max - min) + min));
	}
	
	/**
	 * close must follow loading_no_title; called first, dialog is still null.
	 */
	public class BA_dialog{
	    private ProgressDialog dialog;
	    public void loading_no_title(Context con,String msg){
	        dialog = new ProgressDialog(con);
	        // Has to come before show, since window features cannot be requested once the content
	        // has been added.
	        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        dialog.setMessage(msg);
	        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        dialog.setIndeterminate(true);
	        dialog.show();
	    }
	    public void close(){
	    	dialog.dismiss();
	    }
	}
	
	public static class B_send {
	    /**
	     * POSTs data as a UTF-8 form body and returns the reply joined into one string, or null on
	     * any failure; time_out is set as the socket read timeout on the params.
	     */
	    public static String send(String url,List<NameValuePair> data,int time_out){
	        try {
	            HttpPost post = new HttpPost(url);
	            UrlEncodedFormEntity entity = new UrlEncodedFormEntity(data,HTTP.UTF_8);
	            post.setEntity(entity);
	            HttpParams httpParams = new BasicHttpParams();
	            HttpClient httpClient = new DefaultHttpClient(httpParams);
	            HttpConnectionParams.setSoTimeout(httpParams, time_out);
	            HttpResponse response = httpClient.execute(post);
	            HttpEntity httpEntity = response.getEntity();
	            String body = generateString(httpEntity.getContent());
	            // The connection manager is shut down only after the body has been read in full.
	            httpClient.getConnectionManager().shutdown();
	            return body;
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return null;
	    }
	 
	    /**
	     * Reads line by line and appends without separators, so "a\nb" becomes "ab"; reader and
	     * stream are closed in finally, and a read failure returns null.
	     */
	    private static String generateString(InputStream stream) {
	        InputStreamReader reader = null;
	        StringBuilder sb = new StringBuilder();
	        try {
	            reader = new InputStreamReader(stream, "utf-8");
	            BufferedReader buffer = new BufferedReader(reader);
	            String cur = null;
	            try {
	                while ((cur = buffer.readLine()) != null) {
	                    sb.append(cur);
	                }
	            } catch (IOException e) {
	                e.printStackTrace();
	                return null;
	            }
	 
	        } catch (UnsupportedEncodingException e1) {
	            e1.printStackTrace();
	            return null;
	        } finally {
	            if (reader != null) {
	                try {
	                    reader.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	            if (stream != null) {
	                try {
	                    stream.close();
	                } catch (IOException e) {
	                    e.printStackTrace();
	                }
	            }
	        }
	        return sb.toString();
	    }
	}

	/**
	 * Rejects a name that contains any entry as a case-insensitive substring, so the entry "Bad"
	 * rejects "myBADname", and posts message 5 on rejection. A null name throws inside the try, is
	 * caught and is reported as usable; an entry that is empty after splitting, as from the line
	 * "+x", matches every name.
	 */
	public static boolean equalsName(String sName){
		Log.e("Username", sName+"");
		boolean canuse = true;
		try{
			Map<Integer, String> userNames = readTxtFile();
			for (int i=0; i<userNames.size(); i++){
					if(sName.toLowerCase().contains(userNames.get(i).toLowerCase())){
						canuse = false;
					}
			}	
			if (canuse == false){
				b_handler.sendEmptyMessage(5);
			}
		}catch (Exception e1){
			 e1.printStackTrace();
		}

        return canuse;
	}
	
	/**
	 * Loads sensitive.txt from assets and keeps the text before the first '+' of each non-empty
	 * line, so "word+3" keeps "word"; lines use the default charset, and a read failure returns
	 * whatever was loaded so far.
	 */
	public static Map<Integer, String> readTxtFile(){
	  Map<Integer, String> filemaps = new HashMap<Integer, String>();
	  try {
	      InputStream open = mActivity.getAssets().open("sensitive.txt");
	    	  int count = 0;
	          InputStreamReader read = new InputStreamReader(open);
	          BufferedReader bufferedReader = new BufferedReader(read);
	          String lineTxt = null;
	          while((lineTxt = bufferedReader.readLine()) != null){
	              if (!"".equals(lineTxt)){
	            	  String reds = lineTxt.split("\\+")[0];
	                  // Keys run consecutively from 0, which equalsName's index loop relies on.
	                  filemaps.put(count, reds);
	                  count++;
	              }      
	          }
	          read.close();
	          bufferedReader.close();
	  } catch (Exception e) {
	      Log.e("\u8bfb\u53d6\u6587\u4ef6\u5185\u5bb9\u51fa\u9519", "\u8bfb\u53d6\u6587\u4ef6\u5185\u5bb9\u51fa\u9519");
	      e.printStackTrace();
	  }
	  return filemaps;
	}
	
	/**
	 * True by default and when dailyPromotion is missing; false only when the fetched value is
	 * anything other than "1".
	 */
	public static boolean and_canEveryDay() {
		
		return config_daylogin;
	}
	
    /**
     * Posts message 8 to b_handler.
     */
    public static void showDayPopBox() {
    	
    	b_handler.sendEmptyMessage(8);
    }
	

    /**
     * True only when the fetched promote value was "1".
     */
    public static boolean canShowPopBox() {
      
    return config_pro;
     }
    
    
	/**
	 * queueEvent runs NuanNuanAndroid.onBuyItemOver2 on the GL thread rather than the caller's
	 * thread; type is final so the Runnable can capture it.
	 */
	public static void pay(final int type){
		 Cocos2dxGLSurfaceView.getInstance().
			 queueEvent(new Runnable() {			 
			 @Override
			 public void run() {
				NuanNuanAndroid.onBuyItemOver2(type);
			 }
		 })	;
	}
	/**
	 * Sends index to the same native callback as pay, on the GL thread.
	 */
	public static void restorecallback(final int index) {
		Cocos2dxGLSurfaceView.getInstance()
				.queueEvent(new Runnable() {
							@Override
							public void run() {
									NuanNuanAndroid.onBuyItemOver2(index);
							}
						});
	}
	
	/**
	 * Calls the native redeemcoin with num on the GL thread; used for type 0 redemptions.
	 */
	public static void and_redeemcoin(final int num){
		 Cocos2dxGLSurfaceView.getInstance().
			 queueEvent(new Runnable() {			 
			 @Override
			 public void run() {
				redeemcoin(num);
			 }
		 })	;
	}
	  /**
	   * Also records the answer in config_boolow; true exactly when at least one offer wall was
	   * configured.
	   */
	  public static boolean and_canshowOw()
	  {
		  Log.e("can show qiang", "" + config_walls.size());
		  if(config_walls.size()>0)
		  {
			  config_boolow = true;
		  }else{
			  config_boolow = false;
		  }
		  return config_boolow;
	  }
	  
	  /**
	   * Shows an ad only when config_fullscreen holds a non-empty value from the fetch.
	   */
	  public static void showfull()
	  {
			if(config_fullscreen!=null && config_fullscreen!="" && !config_fullscreen.equals(""))
			{
				ad.and_ShowInterstitialAd();
			}
	  }
	  
	  /**
	   * Always returns false.
	   */
	  public static boolean and_canFreeCoin() {
		  return false;
	  }
	  
	   /**
	    * Logs and returns the isVideoEnabled switch, false until a fetch sets it.
	    */
	   public static boolean and_canshowTV()
	   {
		   Log.e("boolean and_canshowTV()", "boolean and_canshowTV() :"+ config_video);
		   return config_video;
	   }
	   
	/**
	 * getProviders(true) lists only enabled providers, so an empty or null list means none is on.
	 */
	public static boolean isLocationEnabled(Context context) {
         LocationManager locationManager 
         = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
         
         List<String> accessibleProviders 
         = locationManager.getProviders(true);
         
         return ((accessibleProviders != null)
                 && (accessibleProviders.size() > 0));

     }
	
	/**
	 * True only when the active network is Wi-Fi; mobile, no network or any other type gives
	 * false.
	 */
	public static boolean isWifi(Context pContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) pContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null
				&& activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}

}
