// Library name: androidx.lifecycle.ViewModelLazy (see stubs/README.md).
package viewmodel

typealias ViewModelDelegate = app.viewmodel.ViewModelDelegate
