package moreapps.utils;

/**
 * The more-apps server's address and the keys of its reply.
 */
public class Constant {

    /**
     * The company id is appended to this address to ask for that company's apps.
     */
    public static String MORE_APPS_URL = "http://localhost:8765/apps?company_id=";

    public static final String COMPANY_ID = "1";

    public static final String ARRYA_LIST = "data";
    public static final String JSON_OBJ_ID = "id";
    public static final String JSON_OBJ_APP_NAME = "app_name";
    public static final String JSON_OBJ_PACKAGE_NAME = "package_name";
    public static final String JSON_OBJ_ICON_URL = "icon_url";
    public static final String JSON_OBJ_IMAGE_URL = "image_url";
    public static final String JSON_OBJ_COMPANY_ID = "company_id";
    public static final String JSON_OBJ_COMPANY_NAME = "company_name";
    public static final String JSON_OBJ_DESCRIPTION = "description";
}
