/*
 * A popup list window whose drop-down list reports item hovers back to it, and each hover is
 * passed on to menuCallback when one is set. A reflective lookup of PopupWindow's setTouchModal is
 * made once at class load.
 */
package app.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

import graphics.CanvasHandle;

import menu.MenuItemModel;
import menu.MenuModel;

public final class MenuPopupWindow extends PopupListWindow implements MenuHoverListener {

    /**
     * Null on SDK levels above 28 or if the method is absent, so users must check it before
     * invoking.
     */
    public static final Method setTouchModalMethod;
    public CanvasHandle menuCallback;

    public MenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override  // app.widget.PopupListWindow
    public final DropDownList createDropDownList(Context context, boolean hijackFocus) {
        MenuDropDownList list = new MenuDropDownList(context, hijackFocus);
        // Registering this window as the hover listener is what routes list hovers into the two
        // hover methods below.
        list.setHoverListener(this);
        return list;
    }


    @Override  // app.widget.MenuHoverListener
    public final void onItemHover(MenuModel menu, MenuItemModel item) {
        CanvasHandle callback = this.menuCallback;
        // Hovers that arrive with no callback set are dropped without effect.
        if (callback != null) {
            callback.onItemHover(menu, item);
        }
    }

    @Override  // app.widget.MenuHoverListener
    public final void onMenuItemHover(MenuModel menu, MenuItem item) {
        CanvasHandle callback = this.menuCallback;
        if (callback != null) {
            callback.onMenuItemHover(menu, item);
        }
    }
    static {
        Method method = null;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                Class[] classArray = new Class[]{Boolean.TYPE};
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", classArray);
            }
        }
        catch (NoSuchMethodException ignored) {}
        setTouchModalMethod = method;

    }
}
