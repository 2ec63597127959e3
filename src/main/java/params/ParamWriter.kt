package params

/** Takes query parameters one at a time (app.status.FormParams writes each as "key=value"). */
interface ParamWriter {
    fun addParam(key: String, value: String)
}
