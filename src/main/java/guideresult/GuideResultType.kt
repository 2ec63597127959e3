package guideresult

/**
 * How the web-sales guide page ended (account.login.MultiActionFunction's guide branch): accepted
 * (the guide closes and training starts), dismissed (it closes without), or a product picked
 * (the paywall opens for [GuidePurchase.productId]).
 */
sealed class GuideResultType

object GuideAccepted : GuideResultType()

object GuideDismissed : GuideResultType()

class GuidePurchase(@JvmField val productId: String) : GuideResultType()
