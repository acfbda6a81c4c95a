/*
 * Fetches a list of other apps from a remote service and shows it in a shuffled ListView. initUI
 * first checks connectivity, then either starts GetAppList with request code 0 and the company id,
 * or shows a connection toast. onTaskCompleted parses the JSON response, drops this app's own
 * entry, fills AppListBean objects and hands them to an AppAdpater.
 */
package moreapps.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Collections;

import moreapps.adepter.AppAdpater;
import moreapps.apicall.GetAppList;
import moreapps.bean.AppListBean;
import moreapps.listener.VolleyTaskCompleteListener;
import moreapps.utils.CommanUtils;
import moreapps.utils.Constant;

import org.json.JSONArray;
import org.json.JSONObject;

import videodownloaderforkwai.kwaisaver.R;

public class AppListActivity extends AppCompatActivity implements VolleyTaskCompleteListener {


    ListView listApp;

    ArrayList<AppListBean> arryaApplist;
    AppAdpater adpterAppList;
    CommanUtils commanUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app_list);
        // Binding wires the @OnClick on ivBack; listApp has no @BindView and is looked up in
        // initUI instead.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        commanUtils = new CommanUtils(this);
        listApp = findViewById(R.id.listApp);
        // Offline, no request is made and the list stays empty.
        if (commanUtils.isOnline(AppListActivity.this)) {
            appList();
        } else {
            commanUtils.showToast(AppListActivity.this, getString(R.string.connection));
        }
    }

    private void appList() {
        new GetAppList(this, this, 0, Constant.COMPANY_ID);
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onTaskCompleted(int req_code, String response) {
        // A null response leaves the list without an adapter; req_code is not read, so every
        // response is treated as the app list.
        if (response != null) {
            try {
                arryaApplist = new ArrayList<AppListBean>();
                JSONObject jsonObjectMain = new JSONObject(response);
                // Entries are read from the array under Constant.ARRYA_LIST inside the top-level
                // object.
                JSONArray jsonArrayData = jsonObjectMain.getJSONArray(Constant.ARRYA_LIST);

                for (int index = 0; index < jsonArrayData.length(); index++) {
                    JSONObject jsonObject = jsonArrayData.getJSONObject(index);
                    AppListBean appListBean = new AppListBean();

                    // skip this app itself
                    if (!jsonObject.getString(Constant.JSON_OBJ_PACKAGE_NAME).equalsIgnoreCase(getApplication().getPackageName())) {

                        // getString throws when a key is missing, and the catch below then
                        // abandons the whole list, so one incomplete entry means no adapter is set
                        // at all.
                        appListBean.id = jsonObject.getString(Constant.JSON_OBJ_ID);
                        appListBean.app_name = jsonObject.getString(Constant.JSON_OBJ_APP_NAME);
                        appListBean.package_name = jsonObject.getString(Constant.JSON_OBJ_PACKAGE_NAME);
                        appListBean.icon_url = jsonObject.getString(Constant.JSON_OBJ_ICON_URL);
                        appListBean.image_url = jsonObject.getString(Constant.JSON_OBJ_IMAGE_URL);
                        appListBean.company_id = jsonObject.getString(Constant.JSON_OBJ_COMPANY_ID);
                        appListBean.company_name = jsonObject.getString(Constant.JSON_OBJ_COMPANY_NAME);
                        appListBean.description = jsonObject.getString(Constant.JSON_OBJ_DESCRIPTION);
                        arryaApplist.add(appListBean);
                    }
                }

                // Shuffling makes the order differ on each load.
                Collections.shuffle(arryaApplist);
                adpterAppList = new AppAdpater(AppListActivity.this, arryaApplist);
                listApp.setAdapter(adpterAppList);

            } catch (Exception ex) {
                Log.d("==Ex app List:", ex.getMessage());
            }

        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
