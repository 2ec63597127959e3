// Stands in for the Compose runtime internal that DbQueryAction kind 16 (a merged snapshot lambda) is invoked with:
// the lambda only checks the argument's type.
package ui.fling

class DeepLinkDelivery
