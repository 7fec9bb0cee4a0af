// Stand-in for com.badoo.mvicore.android.lifecycle (MVICore, JitPack only).
package com.badoo.mvicore.android.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.badoo.binder.lifecycle.Lifecycle
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject
import androidx.lifecycle.Lifecycle as AndroidLifecycle

/** BEGIN on [begin], END on [end] of an Android lifecycle; completes when it is destroyed. */
abstract class BaseAndroidBinderLifecycle(
    androidLifecycle: AndroidLifecycle,
    begin: AndroidLifecycle.Event,
    end: AndroidLifecycle.Event
) : Lifecycle {
    private val subject = BehaviorSubject.create<Lifecycle.Event>()

    init {
        androidLifecycle.addObserver(object : DefaultLifecycleObserver {
            private fun on(event: AndroidLifecycle.Event) {
                when (event) {
                    begin -> subject.onNext(Lifecycle.Event.BEGIN)
                    end -> subject.onNext(Lifecycle.Event.END)
                    else -> Unit
                }
                if (event == AndroidLifecycle.Event.ON_DESTROY) subject.onComplete()
            }

            override fun onCreate(owner: LifecycleOwner) = on(AndroidLifecycle.Event.ON_CREATE)
            override fun onStart(owner: LifecycleOwner) = on(AndroidLifecycle.Event.ON_START)
            override fun onResume(owner: LifecycleOwner) = on(AndroidLifecycle.Event.ON_RESUME)
            override fun onPause(owner: LifecycleOwner) = on(AndroidLifecycle.Event.ON_PAUSE)
            override fun onStop(owner: LifecycleOwner) = on(AndroidLifecycle.Event.ON_STOP)
            override fun onDestroy(owner: LifecycleOwner) = on(AndroidLifecycle.Event.ON_DESTROY)
        })
    }

    override fun subscribe(observer: Observer<in Lifecycle.Event>) {
        subject.subscribe(observer)
    }
}

class CreateDestroyBinderLifecycle(androidLifecycle: AndroidLifecycle) :
    BaseAndroidBinderLifecycle(androidLifecycle, AndroidLifecycle.Event.ON_CREATE, AndroidLifecycle.Event.ON_DESTROY)

class StartStopBinderLifecycle(androidLifecycle: AndroidLifecycle) :
    BaseAndroidBinderLifecycle(androidLifecycle, AndroidLifecycle.Event.ON_START, AndroidLifecycle.Event.ON_STOP)

class ResumePauseBinderLifecycle(androidLifecycle: AndroidLifecycle) :
    BaseAndroidBinderLifecycle(androidLifecycle, AndroidLifecycle.Event.ON_RESUME, AndroidLifecycle.Event.ON_PAUSE)
