/*
 * Holds one profile config string as a data class value.
 */
package profile.ui

data class ProfileSubscribeItem(
    val profileConfig: String,
) {

}
