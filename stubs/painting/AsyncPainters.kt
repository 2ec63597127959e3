// Library name: coil-compose's rememberAsyncImagePainter in compiled form under painting.AsyncPainters (= imageload's).
package painting

typealias AsyncPainters = imageload.AsyncPainters
