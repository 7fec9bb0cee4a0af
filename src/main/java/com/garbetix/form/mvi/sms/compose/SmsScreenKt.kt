/*
 * Builds an SMS code entry screen in Jetpack Compose. SmsScreen gets the feature, logger and SMS
 * provider from the Koin scope, maps the feature's state stream to a SmsViewModel, and keeps the
 * pin text, focus flag and an invalidate counter as local state. User actions and codes read from
 * incoming SMS become SmsUiEvent values on one PublishSubject, which is handed to BindFeature.
 * Screen and Content hold no state of their own: they draw what they are given and report input
 * only through the lambdas passed down.
 */
package com.garbetix.form.mvi.sms.compose

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.garbetix.form.HierarchyLogger
import com.garbetix.form.R
import com.garbetix.form.SmsProvider
import com.garbetix.form.SmsUiEvent
import com.garbetix.form.core.compose.SmsRetrieverUserConsentBroadcast
import com.garbetix.form.core.compose.OnLifecycleEvent
import com.garbetix.form.core.compose.ui.Progress
import com.garbetix.form.core.compose.ui.Toolbar
import com.garbetix.form.core.compose.ui.PinView
import com.garbetix.form.di.FormTheme
import com.garbetix.form.di.LoggerNames
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.mvi.sms.SmsArgs
import com.garbetix.form.mvi.sms.SmsFeature
import com.garbetix.form.SmsViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

@ExperimentalComposeUiApi
@Composable
fun SmsScreen(
    args: SmsArgs,
    koin: Scope,
    navController: NavController,
    formTheme: FormTheme,
    buttonTextAllCaps: Boolean
) {
    // Remembered so every remembered lambda below and BindFeature share one subject; a fresh
    // subject per recomposition would leave the lambdas emitting into the one captured at first
    // composition.
    val uiEventSubject = remember { PublishSubject.create<SmsUiEvent>() }
    // Resolved by qualifier and used only by the consent broadcast below.
    val rootLogger = koin.get<HierarchyLogger>(named(LoggerNames.SMS))
    // The navigation args are packed into one SmsFeature.Arguments and handed to the Koin
    // definition through parametersOf.
    val smsFeature = koin.get<SmsFeature> {
        parametersOf(
            SmsFeature.Arguments(
                args.codeLength,
                args.expiresAt,
                args.requestType,
                args.action,
                args.sessionId,
                args.hint,
                args.fields,
                args.identifiers
            )
        )
    }
    val formFeature = koin.get<FormFeature>()
    val smsProvider = koin.get<SmsProvider>()
    // Remembering the mapped Observable keeps subscribeAsState on a single subscription. The
    // placeholder SmsViewModel, with empty title and timer and progress false, is shown until the
    // first mapped state arrives.
    val state = remember {
        Observable.wrap(smsFeature).map { SmsStateMapper().apply(it) }
    }.subscribeAsState(SmsViewModel("", "", false, 4, false))

    // Null means nothing entered, and it is shown as an empty string. rememberSaveable keeps the
    // text across recreation, but the plain remembered counter below restarts at 0.
    var pinFieldText by rememberSaveable { mutableStateOf<String?>(null) }
    // Each change is passed to PinView as invalidateCounter. It goes up on resend, on error dialog
    // dismissal and on every ON_RESUME.
    var pinFieldInvalidateCounter by remember { mutableStateOf(0) }
    // Starts focused and is only read here, being passed straight to PinView.
    var isPinFocused by rememberSaveable { mutableStateOf(true) }

    // Remembered lambdas keep the same identity across recompositions.
    val onClickToolbarBack = remember { { uiEventSubject.onNext(SmsUiEvent.Back) } }
    val onClickRepeat = remember {
        {
            // The field is cleared and redrawn before Resend is emitted, so the old code is not
            // left in the field.
            pinFieldText = null
            pinFieldInvalidateCounter++
            uiEventSubject.onNext(SmsUiEvent.Resend)
        }
    }
    // Every edit is stored, including partial input.
    val onPinFieldChange = remember {
        { value: String ->
            pinFieldText = value
        }
    }
    // Both manual entry and the SMS consent path submit through this lambda, so the feature
    // receives both as CodeEntered.
    val onPinFieldComplete = remember {
        { value: String ->
            uiEventSubject.onNext(SmsUiEvent.CodeEntered(value))
        }
    }
    // Forwards the activity result to the provider, which decides whether it holds a code.
    val extractSmsCode = remember {
        { resultCode: Int, intent: Intent? -> smsProvider.extract(resultCode, intent) }
    }

    // onPinCodeClear clears the entered code; onDismissErrorDialog only bumps the counter and keeps the text.
    BindFeature(
        uiEventSubject = uiEventSubject,
        smsFeature = smsFeature,
        formFeature = formFeature,
        navController = navController,
        onPinCodeClear = { pinFieldText = null },
        onDismissErrorDialog = { pinFieldInvalidateCounter++ }
    )

    // A code read from an SMS is first put into the field so the user sees it, then submitted as
    // if typed in full. No length check is done here.
    SmsRetrieverUserConsentBroadcast(
        logger = rootLogger,
        extractSmsCode = extractSmsCode,
        onSmsReceived = { consentCode ->
            pinFieldText = consentCode
            onPinFieldComplete(consentCode)
        }
    )

    // Only ON_RESUME is handled; it bumps the counter so PinView redraws after returning to the
    // screen.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> pinFieldInvalidateCounter += 1
            else -> {
            }
        }
    }

    // orEmpty turns the null "nothing entered" state into "" for PinView.
    Screen(
        viewModel = state.value,
        formTheme = formTheme,
        pinValue = pinFieldText.orEmpty(),
        pinIsFocused = isPinFocused,
        pinInvalidateCounter = pinFieldInvalidateCounter,
        onPinFieldChange = onPinFieldChange,
        onPinFieldComplete = onPinFieldComplete,
        onClickToolbarBack = onClickToolbarBack,
        onClickRepeat = onClickRepeat
    )
}

@ExperimentalComposeUiApi
@Composable
fun Screen(
    viewModel: SmsViewModel,
    formTheme: FormTheme,
    pinValue: String,
    pinIsFocused: Boolean,
    pinInvalidateCounter: Int,
    onPinFieldChange: (String) -> Unit,
    onPinFieldComplete: (String) -> Unit,
    onClickToolbarBack: () -> Unit,
    onClickRepeat: () -> Unit
) {
    // The toolbar close icon sends SmsUiEvent.Back through onClickToolbarBack.
    Scaffold(
        topBar = { Toolbar(viewModel.title, Icons.Filled.Close, onIconClick = onClickToolbarBack) }
    ) {
        // Content is placed first so the progress overlay drawn after it sits on top.
        Content(
            viewModel = viewModel,
            pinValue = pinValue,
            pinIsFocused = pinIsFocused,
            pinInvalidateCounter = pinInvalidateCounter,
            onPinFieldChange = onPinFieldChange,
            onPinFieldComplete = onPinFieldComplete,
            onRepeat = onClickRepeat
        )
        // While progress is true, PinView below is also disabled, so the code cannot be edited
        // during a request.
        if (viewModel.progress) {
            Progress(formTheme = formTheme)
        }
    }
}

@ExperimentalComposeUiApi
@Composable
fun Content(
    viewModel: SmsViewModel,
    pinValue: String,
    pinIsFocused: Boolean,
    pinInvalidateCounter: Int,
    onPinFieldChange: (String) -> Unit,
    onPinFieldComplete: (String) -> Unit,
    onRepeat: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // PinView may report a null value, and orEmpty maps it to "". When it reports complete,
        // for example ("1234", true), the text is stored first and then CodeEntered("1234") is
        // sent; with false only the text is stored.
        PinView(
            value = pinValue,
            onValueChange = { value, complete ->
                onPinFieldChange(value.orEmpty())
                if (complete) onPinFieldComplete(value.orEmpty())
            },
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = dimensionResource(id = R.dimen.l20)),
            isEnabled = !viewModel.progress,
            isFocused = pinIsFocused,
            invalidateCounter = pinInvalidateCounter,
            digitColor = colorResource(id = R.color.text),
            digitSize = 28.sp
        )
        // Bottom area: either the resend action or the countdown, chosen by repeatAvailable.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(dimensionResource(id = R.dimen.l15))
        ) {
            if (viewModel.repeatAvailable) {
                // Remembered inside the branch, so a new source is created each time the resend
                // button reappears.
                val interactionSource = remember { MutableInteractionSource() }
                val text = AnnotatedString(stringResource(id = R.string.form_repeat_sms_button))
                // Padding before clickable pads outside the ripple area; padding after
                // fillMaxWidth pads inside it, so the touch target spans the full width.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(bottom = dimensionResource(id = R.dimen.l15))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true),
                            onClick = onRepeat
                        )
                        .fillMaxWidth()
                        .padding(dimensionResource(id = R.dimen.l10)),
                    color = colorResource(id = R.color.accent),
                    style = MaterialTheme.typography.subtitle2.copy(textAlign = TextAlign.Center)
                )
            } else {
                // Shown while resending is not yet available: a title and the timer string from
                // the view model.
                Row(
                    modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.l15)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // alignByBaseline in both texts lines up their baselines within the Row.
                    Text(
                        text = stringResource(id = R.string.form_repeat_sms_title),
                        modifier = Modifier
                            .padding(
                                end = dimensionResource(id = R.dimen.l10),
                                bottom = dimensionResource(id = R.dimen.l10)
                            )
                            .alignByBaseline(),
                        color = colorResource(id = R.color.accent),
                        style = MaterialTheme.typography.subtitle2
                    )
                    // Timer text is already formatted in SmsViewModel and shown as is.
                    Text(
                        text = viewModel.timer,
                        modifier = Modifier
                            .padding(start = dimensionResource(id = R.dimen.l12))
                            .alignByBaseline(),
                        color = colorResource(id = R.color.text),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }
        }
    }
}
