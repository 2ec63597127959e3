package app.pridetro.storage

import icons.Icon
import life.enerjoy.testsolution.room.entity.IssueMeta
import model.CategorizedTitle
import model2.Descriptor
import model2.StateType
import org.json.JSONObject

/**
 * The stored issue (IssueMetaStore): its mode read back by value, its arguments from the JSON that
 * IssueMetaStore writes ({"edition":2,"args":{"x":{"arg_key":"k","i":0}}}); an empty or unreadable
 * column gives no arguments, an unreadable argument is left out.
 */
internal fun IssueMeta.toModel(): CategorizedTitle {
    val icon = try {
        val json = JSONObject(issueArgs)
        val args = LinkedHashMap<String, Descriptor?>()
        json.optJSONObject("args")?.let { all ->
            for (name in all.keys()) {
                val arg = all.optJSONObject(name) ?: continue
                args[name] = Descriptor(arg.getString("arg_key"), arg.getInt("i"))
            }
        }
        Icon(json.getInt("edition"), args, 3)
    } catch (e: Exception) {
        null
    }
    return CategorizedTitle(idIssue, StateType(issueMode), issueKey, icon)
}
