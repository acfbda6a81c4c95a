/*
 * Adapter for the more-apps ListView, one row per AppListBean showing name, description and an
 * icon loaded with Picasso; tapping a row opens that app's store page. getItem returns null and
 * getItemId 0 for every position, so rows are only reachable through the list this adapter holds.
 */
package moreapps.adepter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ajts.androidmads.fontutils.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import moreapps.bean.AppListBean;
import moreapps.utils.CommanUtils;

import videodownloaderforkwai.kwaisaver.R;

public class AppAdpater extends BaseAdapter {

    /**
     * The caller's list is stored by reference, so getCount and getView read whatever it holds at
     * the time.
     */
    private ArrayList<AppListBean> categroyList;

    Activity activity;
    CommanUtils commanUtils;
    FontUtils fontUtils;

    public AppAdpater(Activity a, ArrayList<AppListBean> categroyList) {
        activity = a;
        this.categroyList = categroyList;
        commanUtils = new CommanUtils(activity);
        fontUtils = new FontUtils();
    }


    @Override
    public int getCount() {
        return categroyList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View grid, ViewGroup parent) {
        LayoutInflater inflator = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused; only a missing one is inflated.
        if (grid == null) {
            grid = inflator.inflate(R.layout.list_item_moreapps, null);
        }

        TextView txtTitle = grid.findViewById(R.id.txtTitle);
        TextView txtDescription = grid.findViewById(R.id.txtDescription);
        ImageView imgIcon = grid.findViewById(R.id.imgAppIcon);


        // Fonts are applied on every bind, since recycled rows may come from any position.
        fontUtils.applyFontToView(txtTitle, commanUtils.bold());
        fontUtils.applyFontToView(txtDescription, commanUtils.robotThin());

        txtTitle.setText(categroyList.get(position).app_name);
        txtDescription.setText(categroyList.get(position).description);
        // fit() scales the image to the ImageView's measured size, so Picasso waits until the view
        // is laid out before loading.
        Picasso.with(activity).load(categroyList.get(position).icon_url).fit().into(imgIcon);


        // A new listener replaces the old one on each bind, so a recycled row opens the app at its
        // current position.
        grid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the Play Store app, falling back to the web page
                try {
                    // The market scheme needs an installed store app; without one, startActivity
                    // throws ActivityNotFoundException and the https page below is opened instead.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + categroyList.get(position).package_name)));
                } catch (ActivityNotFoundException ex) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + categroyList.get(position).package_name)));
                }
            }
        });


        return grid;
    }
}
