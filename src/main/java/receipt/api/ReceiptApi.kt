package receipt.api

import life.enerjoy.core.http.HttpResult
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 收据上报 API
 */
interface ReceiptApi {

    /**
     * 上报收据
     * POST /caspian/asset/save_receipt
     */
    @POST("/caspian/asset/save_receipt")
    suspend fun saveReceipt(
        @Body body: RequestBody
    ): Response<HttpResult<ResponseBody>>
}
