// Library name: the font resolver's default-typeface function (FontFamilyResolverImpl.createDefaultTypeface) as a function type.
package common

typealias FontFallback = (font.FontRequest) -> Any?
