package li

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/*
 * The test-solution SDK's typed issue inputs that TestSolutionProvider hands back as Parcelables (get_asset_from_issue,
 * get_class_from_issue): an asset (its url) and a class (its name with its values).
 */

@Parcelize
data class IssueAsset(val url: String) : Parcelable

@Parcelize
data class IssueClass(val name: String, val values: HashMap<String, String>) : Parcelable
