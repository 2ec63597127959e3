package app.web;

import java.util.List;

import kotlin.collections.y_2;

public abstract class JsBridgeMethods {
    /**
     * Ten fixed names, kept in this order.
     */
    public static final List methodNames = y_2.j(new String[]{"closePage", "openWebLink", "getParamsFromApp", "reportEvent", "copyToClipboard", "openAPPLink", "openAppFeedBack", "navigateToTab", "getMethods", "hasMethod"});
}
