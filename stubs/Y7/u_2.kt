// Library name: FIDO2's PublicKeyCredentialCreationOptions under its short name.
package Y7

typealias u_2 = com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
