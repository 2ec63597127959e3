package agreement

import androidx.lifecycle.MutableLiveData

/** The sign-up's agreement events (SignUpFragment.acceptAgreement asks for the agreement before it opens that page). */
object AgreementEvents {
    @JvmField
    val agreementRequested = AgreementRequest()
}

/** Holds whether the agreement was asked for, for the page that shows it. */
class AgreementRequest : MutableLiveData<Boolean>() {
    fun send(requested: Boolean) = postValue(requested)
}
