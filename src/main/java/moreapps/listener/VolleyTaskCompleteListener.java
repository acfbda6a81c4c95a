package moreapps.listener;

/**
 * Gets a request's reply body, or null when the request failed.
 */
public interface VolleyTaskCompleteListener {
    void onTaskCompleted(int req_code, String response);
}
