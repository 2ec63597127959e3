/*
 * Fixed list of ten method names. listOf gives a read-only list.
 */
package app.web;

import java.util.List;


public abstract class JsBridgeMethods {
    public static final List<String> methodNames = kotlin.collections.CollectionsKt.listOf(new String[]{"closePage", "openWebLink", "getParamsFromApp", "reportEvent", "copyToClipboard", "openAPPLink", "openAppFeedBack", "navigateToTab", "getMethods", "hasMethod"});
}
