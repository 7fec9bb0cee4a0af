/*
 * Koin module that builds SmsFeature. Each request creates a new feature from caller-supplied
 * arguments, pulls a fresh actor, reducer, news publisher and post-processor from the factories
 * below, and adds the feature to the given CompositeDisposable so that disposing the container
 * releases it.
 */
package com.garbetix.form.di

import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.mvi.sms.SmsFeature
import com.garbetix.form.providers.FormProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun smsFeatureModule(
	disposableContainer: CompositeDisposable
): Module = module {
	// Arguments must be passed as a parameter at resolve time.
	factory { (args: SmsFeature.Arguments) ->
		SmsFeature(
			args,
			actor = get(),
			reducer = get(),
			newsPublisher = get(),
			postProcessor = get()
		).also { disposableContainer.add(it) }
	}

	factory {
		SmsFeature.ActorImpl(
			formProvider = get(),
			exceptionParserProvider = get(),
			remoteScheduler = get(named(SchedulerNames.REMOTE)),
			mainScheduler = get(named(SchedulerNames.MAIN_THREAD))
		)
	}

	factory {
		SmsFeature.Reducer()
	}

	factory {
		SmsFeature.NewsPublisher()
	}

	factory {
		SmsFeature.PostProcessor()
	}
}
