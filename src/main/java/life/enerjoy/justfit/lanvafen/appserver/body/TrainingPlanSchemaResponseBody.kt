package life.enerjoy.justfit.lanvafen.appserver.body

import com.google.gson.p_2
import serialization.JsonName

data class TrainingPlanSchemaResponseBody(

    @JsonName("meta")
    var meta: TrainingPlanMeta? = null,

    @JsonName("data")
    var data: SchemaData? = null

) {

    /**
     * The schema sits one level deeper, under data.training_schema, unlike the daily body.
     */
    data class SchemaData(

        @JsonName("training_schema")
        var trainingSchema: p_2? = null

    )

}
