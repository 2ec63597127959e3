// Library name: image.ImageKit (painters, Image, system bar insets in compiled form) under the package NpsScreens imports.
package images

typealias ImageKit = image.ImageKit
