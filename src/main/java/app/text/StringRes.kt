package app.text

import app.ui2.StringResources

/** A string resource's text (MyPlanUpdateHandler's title): StringResources.stringRes. */
fun stringRes(id: Int): String = StringResources.stringRes(id)
