/*
 * Handles the buttons on the default sign-up page. Each branch first builds analytics parameters
 * naming the button (log in, X, Facebook, Google or email), formats them into a message, and
 * writes it to the logger from AppHelpers.getCrashlytics(); only then does it act. classId 0 and
 * the default branch navigate with timing profile and isShowBack true to two different
 * destinations. 1 navigates up, and 2 and 3 start Facebook and Google login through the fragment's
 * social login view model.
 */
package app.compose;

import coil.request.StringFormatter;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import analytics.AnalyticsEventBuilder;
import app.util11.SharedUtils;
import app.login.LoginViewModel;
import androidx.navigation.NavController;
import app.ui2.ComposeUtils2;
import app.util8.AppHelpers;

import com.bumptech.glide.f_2;

import life.enerjoy.justfit.module.login.ThirdPartySignUpFragment;

public final class ThirdPartySignUpClickHandler implements Function0 {
    public final int classId;

    public final ThirdPartySignUpFragment fragment;

    public ThirdPartySignUpClickHandler(ThirdPartySignUpFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    public final Object invoke() {
        switch (classId) {
            case 0:
                {
                    // eventParams puts the button label under name for the event
                    // SignUp_Default_Page_Click. The label is the only value that changes between
                    // branches.
                    Map params = AnalyticsEventBuilder.eventParams("Btn", "log in", "SignUp_Default_Page_Click", "name");
                    // A null map is replaced by an empty LinkedHashMap, and a non-null map is
                    // copied with toMutableMap, so the formatter always receives a mutable map.
                    String message = StringFormatter.format("SignUp_Default_Page_Click",
                            params != null ? kotlin.collections.MapsKt.toMutableMap(params) : new LinkedHashMap<>(),
                            "event: ", "SignUp_Default_Page_Click", "message");
                    // The log entry is written before navigation, so the click is recorded even if
                    // navigation throws.
                    AppHelpers.getCrashlytics().log(message);
                    NavController navController = ComposeUtils2.findNavController(this.fragment);
                    Pair[] pairs = new Pair[2];
                    // timing is the literal profile and isShowBack is always true. The sign-in and
                    // sign-up handlers instead read both from their fragment.
                    pairs[0] = new Pair<>("timing", "profile");
                    Boolean showBack = Boolean.TRUE;
                    pairs[1] = new Pair<>("isShowBack", showBack);
                    // Navigates with this resource id, which differs from the one in the email
                    // branch.
                    f_2.K(navController, 2131361937, SharedUtils.toBundle(pairs));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Map params = AnalyticsEventBuilder.eventParams("Btn", "X", "SignUp_Default_Page_Click", "name");
                    String message = StringFormatter.format("SignUp_Default_Page_Click",
                            params != null ? kotlin.collections.MapsKt.toMutableMap(params) : new LinkedHashMap<>(),
                            "event: ", "SignUp_Default_Page_Click", "message");
                    AppHelpers.getCrashlytics().log(message);
                    // The X button logs the click and then closes the page by navigating up.
                    ComposeUtils2.findNavController(this.fragment).navigateUp();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Map params = AnalyticsEventBuilder.eventParams("Btn", "Facebook", "SignUp_Default_Page_Click", "name");
                    String message = StringFormatter.format("SignUp_Default_Page_Click",
                            params != null ? kotlin.collections.MapsKt.toMutableMap(params) : new LinkedHashMap<>(),
                            "event: ", "SignUp_Default_Page_Click", "message");
                    AppHelpers.getCrashlytics().log(message);
                    ThirdPartySignUpFragment fragment = this.fragment;
                    // Facebook login receives the fragment itself.
                    fragment.getSocialLoginViewModel().loginWithFacebook(fragment);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Map params = AnalyticsEventBuilder.eventParams("Btn", "Google", "SignUp_Default_Page_Click", "name");
                    String message = StringFormatter.format("SignUp_Default_Page_Click",
                            params != null ? kotlin.collections.MapsKt.toMutableMap(params) : new LinkedHashMap<>(),
                            "event: ", "SignUp_Default_Page_Click", "message");
                    AppHelpers.getCrashlytics().log(message);
                    // Google login takes the host activity and the fragment's login launcher.
                    ThirdPartySignUpFragment fragment = this.fragment;
                    fragment.getSocialLoginViewModel()
                            .loginWithGoogle(fragment.getActivity(), fragment.getLoginLauncher());
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The email button uses the same arguments as the log in button but leads to a
                    // different destination.
                    Map params = AnalyticsEventBuilder.eventParams("Btn", "email", "SignUp_Default_Page_Click", "name");
                    String message = StringFormatter.format("SignUp_Default_Page_Click",
                            params != null ? kotlin.collections.MapsKt.toMutableMap(params) : new LinkedHashMap<>(),
                            "event: ", "SignUp_Default_Page_Click", "message");
                    AppHelpers.getCrashlytics().log(message);
                    NavController navController = ComposeUtils2.findNavController(this.fragment);
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<>("timing", "profile");
                    Boolean showBack = Boolean.TRUE;
                    pairs[1] = new Pair<>("isShowBack", showBack);
                    // The destination id is the only difference from the log in branch's
                    // navigation.
                    f_2.K(navController, 2131361938, SharedUtils.toBundle(pairs));
                    return Unit.INSTANCE;
                }
        }
    }
}
