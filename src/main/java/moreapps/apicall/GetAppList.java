/*
 * Sends one GET as soon as it is constructed and hands the result to the listener with the
 * caller's reqCode: the body on success, or null on any failure. The listener therefore cannot
 * tell an error status from no network.
 */
package moreapps.apicall;

import android.app.Activity;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import moreapps.listener.VolleyTaskCompleteListener;
import moreapps.utils.Constant;

/**
 * Asks the more-apps server for a company's apps at once; the reply body, or null when the
 * request fails, goes to the listener.
 */
public class GetAppList {

    public GetAppList(Activity activity, final VolleyTaskCompleteListener listener, final int reqCode, String companyId) {
        // MORE_APPS_URL is read at this point, so any value assigned before construction is the
        // one used; Uri.encode keeps the id a single query value, so "1" gives ...company_id=1.
        StringRequest request = new StringRequest(Request.Method.GET, Constant.MORE_APPS_URL + Uri.encode(companyId),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onTaskCompleted(reqCode, response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onTaskCompleted(reqCode, null);
            }
        });
        Volley.newRequestQueue(activity).add(request);
    }
}
