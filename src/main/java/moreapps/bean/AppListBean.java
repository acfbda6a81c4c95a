package moreapps.bean;

/**
 * One app of the more-apps list.
 */
public class AppListBean {
    public String id, app_name, package_name, icon_url, image_url, company_id, company_name, description;
}
