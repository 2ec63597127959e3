// Stands in for appcompat's menu internals (MenuBuilder, SubMenuBuilder, MenuBuilder.Callback, MenuPresenter.Callback)
// as the action-menu presenter callbacks merged into app.workout.review.ValueHolder use them: a menu knows its root and
// whether it was closed; a submenu its parent menu and item.
package popupmenu

import android.view.MenuItem

open class MenuModel {
    /** Set once close() ran; allMenusAreClosing tells whether the whole tree closed. */
    var isClosed = false
        private set
    var closedAll = false
        private set

    open fun rootMenu(): MenuModel = this

    fun close(allMenusAreClosing: Boolean) {
        isClosed = true
        closedAll = allMenusAreClosing
    }
}

class SubMenuModel(val parentMenu: MenuModel, val item: MenuItem?) : MenuModel() {
    override fun rootMenu(): MenuModel = parentMenu.rootMenu()
}

interface ModelCallback {
    fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean

    fun onMenuModeChange(menu: MenuModel)
}

interface PresenterCallback {
    fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean)

    fun onOpenSubMenu(menu: MenuModel): Boolean
}
