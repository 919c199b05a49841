/*
 * Static ad slot ids, a source id and a channel id, plus two mutable Boolean flags shared across
 * the process.
 */
package com.elralor.HCRsibada.vivo;

public class Common {

    //贴片广告代码位
    public static final String BANNER_ID = "YOUR_BANNER_AD_ID";
    
    //激励视频广告代码为
    public static final String VIDEO_ID = "YOUR_VIDEO_AD_ID";
    
    //本游戏ID
    public static final String SOURCE_ID = "YOUR_SOURCE_ID";
    
    //广告商统计ID
    public static final String CHANNEL_ID = "2020";

    /**
     * Boxed Booleans, both starting false; reading them as conditions unboxes the value.
     */
    public static Boolean OnPauseButtonClicked = false;

    public static Boolean NEED_CLOSE = false;
}
