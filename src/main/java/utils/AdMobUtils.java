/*
 * Wraps the AdMob banner view with id adView in one activity and builds interstitial ads for it.
 * loadBanner shows the banner, requests an ad and hides the view again if loading fails. If the
 * layout has no such view, it does nothing.
 */
package utils;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import videodownloaderforkwai.kwaisaver.R;

public class AdMobUtils {

    /**
     * Public so FacebookAdsUtils can hide it. It is null when the activity's layout has no adView.
     */
    public AdView adview = null;
    private Activity mActivity;

    public AdMobUtils(Activity activity) {
        mActivity = activity;
        adview = mActivity.findViewById(R.id.adView);
    }

    public void loadBanner() {
        // The view is looked up again on each call, so it reflects the activity's current content
        // view.
        adview = mActivity.findViewById(R.id.adView);
        if (adview != null) {
            adview.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            adview.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    adview.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    adview.setVisibility(View.GONE);

                }
            });
            adview.loadAd(adRequest);
        }
    }

    public InterstitialAd getInterstitialAds(Activity activity) {
        InterstitialAd mInterstitialAd = new InterstitialAd(activity);
        // The unit id comes from a string resource. The ad is not loaded here, so the caller must
        // load it before showing it.
        mInterstitialAd.setAdUnitId(activity.getResources().getString(R.string.admob_init_id));
        return mInterstitialAd;
    }

}
