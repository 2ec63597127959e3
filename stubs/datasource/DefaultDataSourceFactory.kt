// Library name: datasource.DefaultDataSourceFactory is Media3's DefaultDataSourceFactory.
package datasource

typealias DefaultDataSourceFactory = androidx.media3.datasource.DefaultDataSourceFactory
