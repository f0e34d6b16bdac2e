/*
 * Static entry points with a c2d_ prefix (plus two everyDayPopBox methods) that mostly forward
 * straight to static members of Base, or to its iap and ad objects, and hand back whatever they
 * return. Several of them skip Base and either return a fixed value or do nothing. The photo-share
 * path is the one place that writes shared state: it sets Base.photoTag and then starts the
 * publish.
 */
package com.fentavik;

public class Fentavik
{
    
    public static int c2d_get_operator()
    {
	return Base.android_operator();
    }
    
    //显示一个alert框
    public static void c2d_alert(String title,String msg)
    {
	Base.android_alert(title, msg);
    }
    
    //屏蔽敏感字
    public static boolean c2d_NameShield(String sname)
    {
	return Base.equalsName(sname);
    }
    
    public static boolean c2d_canEveryDay()
    {
        return Base.and_canEveryDay();
    }
    
    public static boolean c2d_canComment()
    {
        return Base.and_canComment();
    }
    
  /**
   * Plain share: asks Base to publish a status update, passing Base.canPresentShareDialog as the
   * second argument.
   */
  public static void c2d_goShare(){
	  
	  android.util.Log.e("c2d_goShare", "c2d_goShare");
	
	  Base.performPublish(Base.PendingAction.POST_STATUS_UPDATE,Base.canPresentShareDialog);
  }
  
  public static void c2d_goShare(int photoTag){
	  
	  android.util.Log.e("c2d_goShare", "c2d_goShare");
	  
	  // The tag is stored on Base before the publish call, so anything that reads Base.photoTag
	  // during that call sees this value.
	  Base.photoTag=photoTag;
	   
	  // Photo share uses POST_PHOTO together with the photo-specific dialog flag instead of the
	  // status-update one.
	  Base.performPublish(Base.PendingAction.POST_PHOTO,Base.canPresentShareDialogWithPhotos);
  }
    
        public static void c2d_restore()
        {
          android.util.Log.e("c2d_restore", "c2d_restore");
		// Restore goes through the purchase object Base.iap, not through a static Base method.
		Base.iap.android_restore();
	}
    public static void c2d_showAd()
    {
       Base.ad.and_showAd();
    }
    
     public static void c2d_hideAd()
    {
      Base.ad.and_hideAd();
    }
    
    public static void c2d_ShowInterstitialAd()
    {
     Base.ad.and_ShowInterstitialAd();
    }
    
    public static int c2d_howManyqiang()
    {
    return Base.and_howManyQiang();
    }
    
    /**
     * The argument is ignored and no call reaches Base.
     */
    public static void c2d_showWhichQiang(int whichNum){}

    public static int  c2d_canShowQiang()
    {
    return Base.and_canShowQiang();
    }
    
    public static String c2d_get_umeng_channel()
    {
       return Base.android_get_umeng_channel();
    }
    
    public static String c2d_get_game_version()
    {
     return Base.android_get_game_version();
    }
    
    public static String c2d_get_game_code()
    {
	return Base.android_get_game_code();
    }
    
    public static void c2d_redeem()
    {
	Base.android_redeem();
    }

    public static void c2d_goContact()
    {
    }
  
    /**
     * The id is logged and then handed unchanged to Base.iap.android_pay.
     */
    public static void c2d_pay(String productId)
    {
        android.util.Log.e("c2d_pay", "productId:" + productId);
	Base.iap.android_pay(productId);
    }
    
    public static String c2d_get_price(String pId)
    {
        // The price string comes from Base.iap for the given id; nothing is formatted here.
        return Base.iap.get_price(pId);
    }
    
     public static void c2d_moregames()
    {
      Base.and_mgame();
    }
    
    public static void c2d_comment()
    {
    Base.and_comment();
    }
    
    public static void c2d_exit_game()
    {
    Base.and_exit_game();
    }
    
    public static void c2d_facebookAttention()
    {
    Base.and_facebookAttention();
    }
    
    public static int  c2d_canShowGBA()
    {
    return Base.and_canShowGBA();
    }
    
    public static void c2d_showGBA()
    {
    Base.and_showGBA();
    }
    
    public static void everyDayPopBox()
    {
    Base.showDayPopBox();
    }
    
    public static boolean everyDayPopBoxOnOff()
    {
	return Base.canShowPopBox();
    }
    
    public static int  c2d_get_ismusic()
    {
      // Returns 1 every time and reads no state.
      return 1;
    }
    
    
    /**
     * A fixed value of 3 that does not depend on Base.
     */
    public static int c2d_qudao()
    {return 3;}
    
    
    
   //false不显示
    public static boolean c2d_canshowOurAdPush()
    {
      return false;
    }
    
    public static boolean c2d_freeCoin()
    {
     return Base.and_canFreeCoin();
    }
    
    //每月显示次数，0,不显示
    public static int c2d_monthNumsShowAds()
    {
    return 0;
    }
    
    public static void c2d_showMonthAds()
    {
    }
    
    public static boolean c2d_canshowOw()
    {
	return Base.and_canshowOw();
    }
    
     public static boolean c2d_canshowTV()
    {
	return Base.and_canshowTV();
    }
    /**
     * Empty body: showing TV content does nothing, whatever c2d_canshowTV reports.
     */
    public static void c2d_showTV()
    {
    }
    
       //0不弹出确认框
    public static int c2d_isGameExitAlert()
    {
	return 0;
    }
}
