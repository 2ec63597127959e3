// Library names: Media3 data source factories under the short names that app.di.ProviderFactory's media kinds use:
// l_2 = DefaultHttpDataSource.Factory, j_2 = DefaultDataSource.Factory (context, upstream), e_2 = DataSource.Factory.
package n3

typealias l_2 = androidx.media3.datasource.DefaultHttpDataSource.Factory
typealias j_2 = androidx.media3.datasource.DefaultDataSource.Factory
typealias e_2 = androidx.media3.datasource.DataSource.Factory
