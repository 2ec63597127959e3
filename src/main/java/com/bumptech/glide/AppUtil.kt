package com.bumptech.glide

import M0.callComposable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.background.OnboardingViewModel
import app.compose2.GuidePage
import app.compose2.StatementPicture

/** A guide page under this name (app.compose2.ComposableSwitchLambda kinds 21-23). */
object AppUtil {
    /** A statement with its picture (StatementPictureFirst/Second/Third): the picture, the statement's title, Continue. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun RouteScreen(
        modifier: Modifier?, flag: Boolean, viewModel: OnboardingViewModel, statement: StatementPicture, onNext: () -> Unit, composer: Composer, changed: Int,
    ) = composer.callComposable {
        GuidePage(modifier, stringResource(statement.titleRes), true, onNext) {
            Image(painterResource(statement.imageRes), null, Modifier.fillMaxWidth())
        }
    }
}
