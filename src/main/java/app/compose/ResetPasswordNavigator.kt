/*
 * Reacts to an autologin result by opening AutologinConfirmFragment through
 * BaseDialogFragment.showDialog. It hands the dialog the email, token and account id from the
 * AutologinData as pairs given to SharedUtils.toBundle. kind chooses one of four numbered branches
 * or else, and all five build the same call with the same keys, so the dialog opened never depends
 * on kind.
 */
package app.compose

import app.deeplink.AutologinConfirmFragment
import app.deeplink.AutologinData
import app.deeplink.ResultListener
import app.dialog.BaseDialogFragment
import app.util11.SharedUtils

/**
 * kind is read only in the when inside onResult. Any Int is accepted, and values other than 0 to 3
 * fall to else.
 */
class ResetPasswordNavigator(val kind: Int): ResultListener {
    /**
     * Each call creates a fresh AutologinConfirmFragment, so the fragment instance itself carries
     * no state from an earlier result.
     */
    override fun onResult(data: AutologinData) {
        when(kind) {
            // The key "userId" carries data.accountId, not a field named userId, so the receiving
            // fragment must read the account id under "userId". Renaming a key on only one side
            // breaks the handoff.
            0 -> BaseDialogFragment.showDialog(
                AutologinConfirmFragment(),
                SharedUtils.toBundle(
                    Pair(
                        "email",
                        data.email
                    ),
                    Pair(
                        "token",
                        data.token
                    ),
                    Pair(
                        "userId",
                        data.accountId
                    )
                )
            )
            1 -> BaseDialogFragment.showDialog(
                AutologinConfirmFragment(),
                SharedUtils.toBundle(
                    Pair(
                        "email",
                        data.email
                    ),
                    Pair(
                        "token",
                        data.token
                    ),
                    Pair(
                        "userId",
                        data.accountId
                    )
                )
            )
            2 -> BaseDialogFragment.showDialog(
                AutologinConfirmFragment(),
                SharedUtils.toBundle(
                    Pair(
                        "email",
                        data.email
                    ),
                    Pair(
                        "token",
                        data.token
                    ),
                    Pair(
                        "userId",
                        data.accountId
                    )
                )
            )
            3 -> BaseDialogFragment.showDialog(
                AutologinConfirmFragment(),
                SharedUtils.toBundle(
                    Pair(
                        "email",
                        data.email
                    ),
                    Pair(
                        "token",
                        data.token
                    ),
                    Pair(
                        "userId",
                        data.accountId
                    )
                )
            )
            else -> BaseDialogFragment.showDialog(
                AutologinConfirmFragment(),
                SharedUtils.toBundle(
                    Pair(
                        "email",
                        data.email
                    ),
                    Pair(
                        "token",
                        data.token
                    ),
                    Pair(
                        "userId",
                        data.accountId
                    )
                )
            )
        }
    }
}
