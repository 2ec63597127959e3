/*
 * Wraps a training-plan schema reply: the shared meta status, and a data object whose schema stays
 * raw JSON.
 */
package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class TrainingPlanSchemaResponseBody(

    @SerializedName("meta")
    var meta: TrainingPlanMeta? = null,

    @SerializedName("data")
    var data: SchemaData? = null

) {

    /**
     * Adds one level of nesting, so the schema is read from data.training_schema.
     */
    data class SchemaData(

        @SerializedName("training_schema")
        var trainingSchema: JsonObject? = null

    )

}
