package bundle

/** Navigation arguments from key-value pairs under the name StepCollector kind 2 calls (bundleOf). */
typealias BundleBuilder = BundleFactory
