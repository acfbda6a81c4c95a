/*
 * Loads Facebook Audience Network banner and interstitial ads for one activity, falling back to
 * the AdMob banner. fbBanner puts a banner into banner_container. If that banner fails, it asks
 * AdMobUtils to load its own banner, and if it loads, it hides the AdMob view. destortAds relies
 * on fbBanner having run first, since it destroys the stored banner.
 */
package utils;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import videodownloaderforkwai.kwaisaver.R;

public class FacebookAdsUtils {

     private InterstitialAd interstitialAd;
     private Activity mActivity;
    private AdMobUtils admobUtils;

    public FacebookAdsUtils(Activity activity) {
        mActivity = activity;
        // The AdMob helper is created here, so the activity's adView is looked up before any
        // fallback happens.
        admobUtils = new AdMobUtils(mActivity);
    }

    private AdView adViewBanner;


    public void fbBanner() {
        // Registers the given device id as a test device before the request is made.
        AdSettings.addTestDevice("671441a5-7fbb-44ed-a87f-ceea82f59d08");
        LinearLayout adViewContainer = mActivity.findViewById(R.id.banner_container);
        adViewBanner = new AdView(mActivity, mActivity.getResources().getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        adViewBanner.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                admobUtils.loadBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The layout must contain an adView, because this dereferences the view the AdMob
                // helper found.
                admobUtils.adview.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The banner_container layout must exist, since the banner is added to it before loading
        // starts.
        adViewContainer.addView(adViewBanner);
        adViewBanner.loadAd();
    }

    public void destortAds() {
        // Throws if fbBanner was never called, because adViewBanner is still null then.
        adViewBanner.destroy();
    }

    public InterstitialAd loadFacebookInterstitialAd() {
        AdSettings.addTestDevice("671441a5-7fbb-44ed-a87f-ceea82f59d08");
        interstitialAd = new InterstitialAd(mActivity, mActivity.getResources().getString(R.string.fb_init_id));
         // Load the ad
        interstitialAd.loadAd();

        // Returns the ad while it is still loading; each call replaces the stored interstitial.
        return interstitialAd;

    }


}
