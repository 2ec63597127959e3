// Library name: Coil's ImageRequest.Builder (coil.request) under the short name s5.h_2; h_2(context) builds one.
package s5

typealias h_2 = coil.request.ImageRequest.Builder
